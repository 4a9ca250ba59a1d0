/*
 * Receives the award-rule response and stores it on CreateRoomActivity. It builds the first award
 * list, and only then registers the activity as text watcher on the capacity, ticket and
 * award-setting views.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import com.dorvovex.shishiqiushi.bean.lineup.AwardRuleBean;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;

import org.json.JSONObject;

class AwardRuleCallback extends VolleyInterface {
    final CreateRoomActivity activity;

    AwardRuleCallback(CreateRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject result) {
        super.onSuccess(result);
        activity.awardRule = GsonTools.fromJson(result.toString(), AwardRuleBean.class);
        activity.hideLoading();
        // The watchers are attached only after awardRule is set, so afterTextChanged never
        // rebuilds the list while no rules are loaded.
        activity.raceCapacityView.addTextChangedListener(activity);
        activity.ticketView.addTextChangedListener(activity);
        activity.raceSettingView.addTextChangedListener(activity);
    }
}
