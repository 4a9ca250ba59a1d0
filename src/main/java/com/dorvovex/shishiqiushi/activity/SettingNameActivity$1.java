package com.dorvovex.shishiqiushi.activity;

import android.content.Intent;

import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;

import org.json.JSONObject;

class SettingNameActivity$1 extends VolleyInterface {
    final SettingNameActivity activity;
    final String name;

    SettingNameActivity$1(SettingNameActivity activity, String name) {
        super();
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        LogUtils.info(jsonObject.toString());
        if(jsonObject.toString().contains("\"result\":\"1\"")) {
            ToastUtils.show("修改成功");
            Intent intent = new Intent();
            intent.putExtra("name", name);
            SharedPreferencesUtils.putString(BaseApplication.getContext(), "userName", name);
            activity.setResult(-3, intent);
            activity.finish();
        } else {
            ToastUtils.show("不能包括特殊字符");
        }

    }
}
