package com.dorvovex.shishiqiushi.activity;

import android.content.Intent;

import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;

import org.json.JSONObject;

class SettingNameActivity$2 extends VolleyInterface {
    final SettingNameActivity activity;
    final String note;

    SettingNameActivity$2(SettingNameActivity activity, String note) {
        super();
        this.activity = activity;
        this.note = note;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        LogUtils.info(jsonObject.toString());
        if(jsonObject.toString().contains("\"result\":\"1\"")) {
            ToastUtils.show("修改成功");
            Intent intent = new Intent();
            intent.putExtra("note", note);
            activity.setResult(-4, intent);
            activity.finish();
        } else {
            ToastUtils.show("不能包括特殊字符");
        }

    }
}
