package com.dorvovex.shishiqiushi.activity.lineup;

import com.android.volley.VolleyError;
import com.dorvovex.shishiqiushi.bean.lineup.ExchangeModel;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.view.SingleButtonDialog;

import org.json.JSONObject;

class ExchangeActivity$1 extends VolleyInterface {
    final ExchangeActivity activity;

    ExchangeActivity$1(ExchangeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject result) {
        super.onSuccess(result);
        LogUtils.info(result.toString());
        activity.exchangeModel = GsonTools.fromJson(result.toString(), ExchangeModel.class);
        activity.button.setClickable(true);
        if (activity.isFinishing()) {
            return;
        }
        if("0".equals(this.activity.exchangeModel.errcode)) {
            SingleButtonDialog dialog = new SingleButtonDialog(activity, "兑换码:" + activity.exchangeModel.data.exchangeCode + "\n积分:" + activity.exchangeModel.data.point + "\n充值成功!", "确定");
            dialog.show();
        } else {
            SingleButtonDialog dialog = new SingleButtonDialog(activity, activity.exchangeModel.errmsg, "确定");
            dialog.show();
        }

    }

    @Override
    public void onError(VolleyError volleyError) {
        SingleButtonDialog dialog = new SingleButtonDialog(activity, "请检查网络\n充值中心", "确定");
        activity.button.setClickable(true);
        if (activity.isFinishing()) {
            return;
        }
        dialog.show();
    }
}
