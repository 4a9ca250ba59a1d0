/*
 * Redeems a points exchange code for the stored user. A click disables the button, checks for
 * empty input, then posts userId and code through Volley; ExchangePointCallback parses the reply
 * into an ExchangeModel kept on the activity. The button is made clickable again on every path
 * (empty input, success, network error), so one request at a time is in flight per click. Replies
 * are shown in a single-button dialog unless the activity is already finishing.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.lineup.ExchangeModel;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.dorvovex.shishiqiushi.view.SingleButtonDialog;
import com.dorvovex_common.extendedview.TitleBarView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 兑换积分
 */
public class ExchangeActivity extends BasicActivity implements View.OnClickListener {


    @BindView(R.id.titlebarview)
    TitleBarView titlebarview;
    @BindView(R.id.et_exchange)
    EditText editText;
    @BindView(R.id.btn_exchange)
    Button button;
    private JSONObject requestJson;
    private String userId;
    private String exchangeCode;
    /**
     * Last parsed server reply; written by the callback and read right after to build the dialog.
     */
    ExchangeModel exchangeModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The user id comes from shared preferences rather than the intent, so it reflects
        // whatever login was last saved.
        userId = SharedPreferencesUtils.getString(ExchangeActivity.this,"userId");
        titlebarview.setTitle("积分兑换");
        titlebarview.init();
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Disabled first so repeated taps cannot send the same code twice while a request is
        // pending.
        button.setClickable(false);
        exchangeCode = editText.getText().toString();
        // Empty input never reaches the server, and the button is released at once so the user can
        // retry.
        if(TextUtils.isEmpty(exchangeCode)){
            Toast.makeText(this,"兑换码不能为空",Toast.LENGTH_SHORT).show();
            button.setClickable(true);
        }else{
            requestJson = new JSONObject();
            try {
                requestJson.put("userId",userId);
                requestJson.put("exchangeCode",exchangeCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.info(requestJson.toString());
            JsonObjectRequest request = VolleyUtils.createJsonRequest("https://api.example//exchangePoint?appId=YOUR_APP_ID&accessToken=" + BaseApplication.token, requestJson, new ExchangePointCallback(this));
            VolleyUtils.getInstance(this).addRequest(request);
        }
    }

    /**
     * Turns the exchange reply into a dialog; the activity reference gives it the model field, the
     * button and a dialog context.
     */
    private static class ExchangePointCallback extends VolleyInterface {
        final ExchangeActivity activity;

        ExchangePointCallback(ExchangeActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onSuccess(JSONObject result) {
            super.onSuccess(result);
            LogUtils.info(result.toString());
            activity.exchangeModel = GsonTools.fromJson(result.toString(), ExchangeModel.class);
            // Re-enabled before the finishing check, so the button state is restored even when no
            // dialog is shown.
            activity.button.setClickable(true);
            // Stops before showing a dialog over an activity that is closing.
            if (activity.isFinishing()) {
                return;
            }
            // errcode "0" means the redemption worked, e.g. the dialog lists the code and the
            // points added; any other code shows the server's errmsg instead.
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
            // Any Volley failure, such as a timeout or HTTP error, ends up here with a generic
            // network message.
            SingleButtonDialog dialog = new SingleButtonDialog(activity, "请检查网络\n充值中心", "确定");
            activity.button.setClickable(true);
            if (activity.isFinishing()) {
                return;
            }
            dialog.show();
        }
    }
}
