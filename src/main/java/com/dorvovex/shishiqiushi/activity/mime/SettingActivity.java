/*
 * Settings screen. onCreate reads the userId and phoneFlag extras, and onResume sends the user to
 * the main screen and closes whenever no userId is stored. One click handler dispatches each bound
 * row by view id. The exit row opens a dialog whose onCancel action erases the stored login keys,
 * resets the in-memory name and token, opens login and stops push. If a Weibo session is valid, it
 * also sends a Weibo logout, whose listener clears the saved Weibo token on success. The other
 * rows open the password change, contact edit, withdrawal, message settings or about screens.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.AboutActivity;
import com.dorvovex.shishiqiushi.activity.ApplicationForWithdrawalActivity;
import com.dorvovex.shishiqiushi.activity.LoginActivity;
import com.dorvovex.shishiqiushi.activity.MainActivity;
import com.dorvovex.shishiqiushi.activity.UpdatePasswordActivity;
import com.dorvovex.shishiqiushi.activity.display.DisPlayActivity;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.common.Constants;
import com.dorvovex.shishiqiushi.somethingaboutthird.AccessTokenKeeper;
import com.dorvovex.shishiqiushi.somethingaboutthird.LogoutAPI;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.view.MyDialog;
import com.dorvovex_common.extendedview.RippleView;
import com.dorvovex_common.extendedview.TitleBarView;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置
 */
public class SettingActivity extends AppCompatActivity {

    @BindView(R.id.tbv)
    TitleBarView tbv;
    @BindView(R.id.tv_gerenziliao)
    TextView tvGerenziliao;
    @BindView(R.id.tv_mimaxiugai)
    TextView tvMimaxiugai;
    @BindView(R.id.tv_zhuanjiaxinxi)
    TextView tvZhuanjiaxinxi;
    @BindView(R.id.btn_exit)
    RippleView btnExit;
    @BindView(R.id.tv_about)
    TextView tv_about;
    @BindView(R.id.tv_push)
    TextView tvPush;

    private MyDialog dialog;
    private String userId;
    private String phoneFlag;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // Either extra is null if the launching intent omits it; phoneFlag is only compared with
        // "1" later, so a null phoneFlag just blocks password change.
        userId = getIntent().getStringExtra("userId");
        phoneFlag = getIntent().getStringExtra("phoneFlag");
        tbv.setTitle("设置");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, so if the stored userId is removed while the
        // screen is in the background, coming back redirects to the main screen.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getString2(this,"userId"))){
            ActivityExtraUtils.startActivityWithExtra(this, "", "", MainActivity.class);
            finish();
        }
    }

    /**
     * Every id listed here is also wired in SettingActivity_ViewBinding, which calls this method
     * from a debounced click listener.
     */
    @OnClick({R.id.btn_exit, R.id.tv_gerenziliao, R.id.tv_mimaxiugai, R.id.tv_zhuanjiaxinxi,R.id.tv_recharge,R.id.tv_push,R.id.tv_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_exit:
                dialog = new MyDialog(this, "确定要退出吗？", "再看一会儿", "去意已决");
                dialog.show();
                // The listener is attached after show(). The logout work sits in onCancel and
                // onConfirm only closes the dialog, so which button fires each callback is decided
                // inside MyDialog.
                dialog.setClickListener(new MyDialog.ClickListenerInterface() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                    }
                    @Override
                    public void onCancel() {
                        // 清空sp
                        Constants.userName="";
                        SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "userId");
                        SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "isLogin");
                        SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "loginType");
                        SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "token");
                        SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "note");
                        SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "headImgUrl");
                        SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "userName");
                        SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "phones");
                        SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "bankCardNumber");
                        SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "bankCardUserName");
                        SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "identityCard");
                        SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "UserCenterActivityPhone");
                        BaseApplication.token="";
                        // Login is started before finish(), so the user lands on the login screen
                        // rather than on whatever lies below this activity.
                        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                        startActivity(intent);
                        JPushInterface.stopPush(SettingActivity.this);  //停止推送
                        // The token is reread into the field that logOutListener later nulls once
                        // the server confirms the logout.
                        accessToken = AccessTokenKeeper.readAccessToken(SettingActivity.this);
                        if (null != accessToken && accessToken.isSessionValid() && null != accessToken && accessToken.isSessionValid()) {
                            LogoutAPI logoutAPI = new LogoutAPI(SettingActivity.this,
                                    "YOUR_WEIBO_APP_KEY", accessToken);
                            // The request completes later through logOutListener, which can run
                            // after this activity has already finished.
                            logoutAPI.logout(logOutListener);    //执行退出
                        }
                        dialog.dismiss();
                        finish();
                    }
                });
                break;
            case R.id.tv_zhuanjiaxinxi: //编辑联系方式
                ActivityExtraUtils.startActivityWithExtra(this, "", "", EditExpertContactInformationActivity.class);
                break;
            case R.id.tv_mimaxiugai:
                // Password change needs both the stored isLogin value "yes" and the phoneFlag
                // extra "1"; for example, a missing phoneFlag shows the toast instead.
                if ("yes".equals(SharedPreferencesUtils.getString2(BaseApplication.getInstance(), "isLogin"))&&"1".equals(phoneFlag)) {
                    Intent intent = new Intent(this, UpdatePasswordActivity.class);
                    intent.putExtra("userId",userId);
                    startActivity(intent);
                }else{
                    ToastUtils.showAppShortToast("无法修改密码！");
                }
                break;
            case R.id.tv_recharge: //提现
                ActivityExtraUtils.startActivityWithExtra(this, "", "", ApplicationForWithdrawalActivity.class);
                break;
            case R.id.tv_push:
                // Only this row passes a non-empty key and value, sending the message-management
                // label under displayValue.
                ActivityExtraUtils.startActivityWithExtra(this, "displayValue", "用户消息管理", DisPlayActivity.class);
                break;
            case R.id.tv_about:
                ActivityExtraUtils.startActivityWithExtra(this, "", "", AboutActivity.class);
                break;
            default:
                break;
        }
    }
    private Oauth2AccessToken accessToken;
    /**
     * The listener is created once per activity, so every logout request made from this screen
     * reports to the same instance.
     */
    private LogOutRequestListener logOutListener = new LogOutRequestListener();


    private class LogOutRequestListener implements RequestListener {
        @Override
        public void onComplete(String response) {
            // A null or empty response leaves the saved token in place, and Weibo errors are
            // ignored. Only a JSON body whose result equals "true", in any letter case, clears the
            // token.
            if (!TextUtils.isEmpty(response)) {
                try {
                    JSONObject obj = new JSONObject(response);
                    String value = obj.getString("result");

                    if ("true".equalsIgnoreCase(value)) {
                        AccessTokenKeeper.clearAccessToken(SettingActivity.this);
                        accessToken = null;
                    }

                } catch (JSONException e) {
                    // A body without a result field throws here; the error is only printed and the
                    // token stays.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
        }
    }

}
