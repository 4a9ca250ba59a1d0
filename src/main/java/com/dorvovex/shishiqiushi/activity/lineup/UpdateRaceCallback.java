/*
 * Handles the updateRace reply the same way the create callback handles createRace. On errcode "0"
 * it reopens SelectMatchesActivity with the raw JSON and tag "update"; otherwise it shows errmsg
 * as a toast. Every path dismisses a showing loading dialog and makes the next button clickable
 * again.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.content.Intent;

import com.android.volley.VolleyError;
import com.dorvovex.shishiqiushi.bean.lineup.CreateRaceReturnBean;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;

import org.json.JSONObject;

class UpdateRaceCallback extends VolleyInterface {
    final CreateRoomActivity activity;

    UpdateRaceCallback(CreateRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject result) {
        super.onSuccess(result);
        LogUtils.log("/updateRace" + result.toString());
        // Replacing raceReturn here means the next update reads raceId, season and round from this
        // reply.
        activity.raceReturn = GsonTools.fromJson(result.toString(), CreateRaceReturnBean.class);
        if ("0".equals(activity.raceReturn.errcode)) {
            Intent intent = new Intent(activity, SelectMatchesActivity.class);
            intent.putExtra("raceInfo", result.toString());
            intent.putExtra("tag", "update");
            activity.nextButton.setClickable(true);
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
            // The same request code 3301 is used, so onActivityResult again keeps update mode on
            // result code 0 and finishes the screen on any other code.
            activity.startActivityForResult(intent, 3301);
        } else {
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
            ToastUtils.show(activity.raceReturn.errmsg);
        }
        activity.nextButton.setClickable(true);
    }

    @Override
    public void onError(VolleyError error) {
        // A network failure shows no message; it only restores the loading dialog and the button
        // state.
        super.onError(error);
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        activity.nextButton.setClickable(true);
    }
}
