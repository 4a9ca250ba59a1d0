/*
 * Drives one screen that serves three flows, chosen by the "tag" intent extra: phone registration,
 * password reset ("forget"), and binding a phone number to a third-party login ("thirdLogin").
 * onCreate reads the tag and the third-party extras into fields, and updateTitle then reshapes the
 * shared layout for that flow. The get-code tap validates the number and sends an SMS request
 * whose endpoint and form depend on the tag. The commit tap validates the fields, builds the
 * matching submit call into the request field, shows a blocking progress dialog and subscribes.
 * When errcode is "0", the register and bind flows store the returned user data under fixed
 * preference keys before closing.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.ThirdLoginResponseModel;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.view.Timer;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscriber;

/**
 * @props 注册
 */
public class RegistActivity extends BasicActivity implements View.OnClickListener {

    /**
     * The fields below are filled by RegistActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, and nulled again by its unbind, so they hold views only between those two calls.
     */
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.btn_regist)
    TextView btnRegist;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_regist_commit)
    Button btnRegistCommit;
    @BindView(R.id.ll_protocol_regist)
    LinearLayout llProtocolRegist;
    @BindView(R.id.iv_showPWD)
    ImageView ivShowPWD;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_delete_username)
    ImageView ivDeleteUsername;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.tv_password_text)
    TextView tvPasswordText;
    @BindView(R.id.iv_delete_password)
    ImageView ivDeletePassword;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.iv_delete_code)
    ImageView ivDeleteCode;
    @BindView(R.id.tv_code_text)
    TextView tvCodeText;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    @BindView(R.id.view2)
    View view2;
    /**
     * Flow selector read from the "tag" extra; updateTitle, both click handlers and the success
     * callback all branch on it, matching "regist", "forget" and "thirdLogin".
     */
    private String loginTag;
    private Timer codeTimer;
    /**
     * Tracks whether the password field currently shows plain text; it starts false (hidden) and
     * is flipped on every eye-icon tap.
     */
    private boolean passwordVisible = false;
    /**
     * Values passed in by the caller for the third-party flow; only the "thirdLogin" submit reads
     * them, copying each into the bind form.
     */
    private String thirdType, accessToken, openId, nickname, thirdHeadImage;
    private boolean returnValue;
    /**
     * Submit call prepared by onClick for the current flow; it is only subscribed at the end of
     * the commit branch, after the dialog is shown.
     */
    private Observable<ThirdLoginResponseModel> request;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        // Binding must happen before updateTitle, which writes to bound views such as toolbarTitle
        // and llProtocolRegist.
        ButterKnife.bind(this);

        loginTag = getIntent().getStringExtra("tag");
        thirdType = getIntent().getStringExtra("third_type");
        openId = getIntent().getStringExtra("third_openidString");
        accessToken = getIntent().getStringExtra("third_access_token");
        nickname = getIntent().getStringExtra("third_nickname");
        thirdHeadImage = getIntent().getStringExtra("third_headImage");
        returnValue = getIntent().getBooleanExtra("returnvalue", false);
        updateTitle();
    }

    /**
     * Handles the get-code, back, clear-field and eye-icon taps; btn_regist and iv_showPWD are
     * also routed to onClick by the binding, which calls onClick first.
     */
    @OnClick({R.id.back,
            R.id.btn_regist,
            R.id.tv_get_code,
            R.id.iv_showPWD,
            R.id.iv_delete_username,
            R.id.iv_delete_password,
            R.id.iv_delete_code,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                //获取验证码
                String phoneNumber = (etPhoneNumber.getText() + "").trim();
                // An empty number gets its own message and stops here, so checkPhone only ever
                // sees non-empty input from this path.
                if (phoneNumber.length() == 0) {
                    ToastUtils.showAppShortToast("手机号码不能为空");
                    break;
                }
                // checkPhone shows its own toast on a bad number, so a false result just skips the
                // timer and the send.
                if (checkPhone(phoneNumber)) {
                    // A new Timer tied to tvGetCode is created and started on each accepted tap,
                    // before the request is sent, so it runs whatever the server replies.
                    codeTimer = new Timer(60000, 1000, tvGetCode);
                    codeTimer.start();
                    Observable codeRequest;
                    // The bind flow sends only the phone to its own endpoint; every other tag
                    // takes the default branch, which adds fixed name and client-type fields.
                    switch (loginTag) {
                        case "thirdLogin":
                            ArrayMap<String, String> p3 = Retrofit_RequestUtils.getCommonHeaders();
                            p3.put("phone", phoneNumber);
                            codeRequest = Retrofit_RequestUtils.getApiService().sendBindUserSms(p3);
                            break;
                        default:
                            ArrayMap<String, String> p4 = Retrofit_RequestUtils.getCommonHeaders();
                            p4.put("name", "ssqs");
                            p4.put("phone", phoneNumber);
                            p4.put("_clientType", "ANDROID");
                            // flg is "2" for "forget" and "1" for any other tag that reaches this
                            // branch, such as "regist".
                            p4.put("flg", loginTag.equals("forget") ? "2" : "1");
                            codeRequest = Retrofit_RequestUtils.getApiService().sendPhoneCode(p4);
                            break;
                    }
                    Subscriber<ThirdLoginResponseModel> LoginSubscriber = new Subscriber<ThirdLoginResponseModel>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(ThirdLoginResponseModel o) {
                            // errcode "0" counts as success; any other value shows the server's
                            // errmsg instead. Putting the constant first means a null errcode
                            // falls to the else branch instead of throwing.
                            if ("0".equals(o.errcode)) {
                                Toast.makeText(RegistActivity.this, "验证码发送成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(RegistActivity.this, o.errmsg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    };
                    // Subscribing here is what sends the request; the resulting Subscription is
                    // handed to addToCompositeSubscription from BasicActivity.
                    addToCompositeSubscription(codeRequest
                            .compose(new Transformers<ThirdLoginResponseModel>())
                            .subscribe(LoginSubscriber));
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.iv_delete_username:
                etPhoneNumber.setText("");
                break;
            case R.id.iv_delete_password:
                etPassword.setText("");
                break;
            case R.id.iv_showPWD:
                //显示隐藏密码
                //图片状态
                if (!passwordVisible) {
                    ivShowPWD.setImageResource(R.drawable.btn_eye_pressed);
                    //显示密码
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivShowPWD.setImageResource(R.drawable.btn_eye_default);
                    //隐藏密码
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Flipped only after the swap, so the next tap takes the other branch.
                passwordVisible = passwordVisible ? false : true;
                break;
            case R.id.iv_delete_code:
                etCode.setText("");
                break;

        }
    }

    /**
     * @props 验证手机号码
     * @return 正确返回true ,错误返回false
     */
    private boolean checkPhone(String phoneNumber) {
        // Accepts exactly 11 digits that start with 1 and have 3 to 9 as the second digit; the ^
        // and $ anchors make find act as a whole-string match. For example, 13000000000 passes,
        // while 12000000000 (second digit 2) and 1300000000 (only 10 digits) fail.
        Pattern compile = Pattern.compile("^1[3456789]\\d{9}$");
        if (!compile.matcher(phoneNumber).find()) {
            ToastUtils.showAppShortToast("请输入正确的手机号!");
            return false;
        }
        return true;
    }

    /**
     * Validation for the bind flow, which asks for no password: empty phone, then number format,
     * then empty code. It stops at the first failure, shows one toast and returns false.
     */
    private boolean checkPhoneAndCode(String phone, String code) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showAppToastRes(R.string.phone_num_null);
        } else {
            if (checkPhone(phone)) {
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showAppToastRes(R.string.please_enter_code);
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same chain as checkPhoneAndCode, with empty-password and minimum-length checks added at the
     * end; each failure ends the chain, so at most one toast appears per call. Since onClick trims
     * first, "abcde" stops at the length check while "abcdef" passes.
     */
    private boolean checkPhoneCodeAndPassword(String phone, String code, String password) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showAppToastRes(R.string.phone_num_null);
        } else {
            if (checkPhone(phone)) {
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showAppToastRes(R.string.please_enter_code);
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.showAppToastRes(R.string.please_enter_password);
                } else if (password.length() < 6) {
                    ToastUtils.showAppToastRes(R.string.password_too_short);
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 查看协议
     */
    public void protocol(View view) {
        Intent intent = new Intent(RegistActivity.this, WebViewActivity.class);
        intent.putExtra("url", "file:///android_asset/protocol.html");
        intent.putExtra("title", "实时球市用户服务协议");
        RegistActivity.this.startActivity(intent);
    }

    /**
     * Adjusts the shared layout per flow. Register shows the agreement row. Forget clears the tip
     * and relabels the password as a new one. thirdLogin hides rl2 and view2. INVISIBLE keeps the
     * agreement row's space in the layout while GONE removes it; any other tag leaves the layout
     * as inflated.
     */
    protected void updateTitle() {
        if ("regist".equals(loginTag)) {
            toolbarTitle.setText("注册");
            llProtocolRegist.setVisibility(View.VISIBLE);
        } else if ("forget".equals(loginTag)) {
            toolbarTitle.setText("忘记密码");
            tv_tips.setText("");
            llProtocolRegist.setVisibility(View.INVISIBLE);
            tvPasswordText.setText("新密码");
        } else if ("thirdLogin".equals(loginTag)) {
            toolbarTitle.setText("绑定手机号");
            tv_tips.setText("");
            rl2.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            llProtocolRegist.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only btn_regist_commit has a case here; the other ids bound to this method reach it and pass
     * through the switch without doing anything.
     */
    @Override
    @OnClick({R.id.btn_regist,
            R.id.et_code,
            R.id.et_password,
            R.id.iv_showPWD,
            R.id.btn_regist_commit,
            R.id.ll_protocol_regist,
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_regist_commit:
                // Inputs are trimmed once here, so both the checks and the request form see values
                // without surrounding spaces.
                String phone = etPhoneNumber.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // In each case, failed validation returns before any dialog is shown; passing
                // validation leaves the flow's call in request.
                switch (loginTag) {
                    case "regist":
                        //注册
                        if (checkPhoneCodeAndPassword(phone, code, password)) {
                            ArrayMap<String, String> p1 = Retrofit_RequestUtils.getCommonHeaders();
                            p1.put("userPass", password);
                            p1.put("phone", phone);
                            p1.put("code", code);
                            // Adds the device's JPush registration id to the form alongside the
                            // new account's phone, password and code.
                            p1.put("jpushId", JPushInterface.getRegistrationID(this));
                            request = Retrofit_RequestUtils.getApiService().registerUser(p1);
                        } else {
                            return;
                        }
                        break;
                    case "forget":
                        if (checkPhoneCodeAndPassword(phone, code, password)) {
                            //忘记密码
                            ArrayMap<String, String> p2 = Retrofit_RequestUtils.getCommonHeaders();
                            p2.put("userPass", password);
                            p2.put("phone", phone);
                            p2.put("code", code);
                            p2.put("jpushId", JPushInterface.getRegistrationID(this));
                            request = Retrofit_RequestUtils.getApiService().recoverPassword(p2);
                        } else {
                            return;
                        }
                        break;
                    case "thirdLogin":
                        ArrayMap<String, String> p3 = Retrofit_RequestUtils.getCommonHeaders();
                        p3.put("oid", openId);
                        p3.put("type", thirdType);
                        p3.put("appToken", accessToken);
                        p3.put("phone", phone);
                        p3.put("nickname", nickname);
                        p3.put("_clientType", "ANDROID");
                        p3.put("code", code);
                        p3.put("third_headImage", thirdHeadImage);
                        // In this branch the call is built before validation; if checkPhoneAndCode
                        // fails, the method returns and that call is never subscribed.
                        request = Retrofit_RequestUtils.getApiService().bindUserInfo(p3);
                        if (!checkPhoneAndCode(phone, code)) {
                            return;
                        }
                        break;
                }
                // Created only after validation passes; setCancelable(false) keeps the back key
                // and outside taps from closing it, so only the subscriber's onNext or onError
                // dismisses it.
                SweetAlertDialog dialog = new SweetAlertDialog(RegistActivity.this, SweetAlertDialog.PROGRESS_TYPE);

                dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));

                dialog.setTitleText("数据正在加载...");
                dialog.setCancelable(false);
                dialog.show();

                // The anonymous subscriber captures this submit's dialog, which is effectively
                // final, so each submit cancels its own dialog.
                Subscriber<ThirdLoginResponseModel> registSubscriber = new Subscriber<ThirdLoginResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.cancel();
                        Toast.makeText(RegistActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ThirdLoginResponseModel o) {
                        dialog.cancel();
                        // On success, "regist" and "thirdLogin" write the same eight preference
                        // keys from o.data.data, mark the user as logged in with loginType
                        // "phone", and finish; "forget" only shows a toast and finishes.
                        if ("0".equals(o.errcode)) {
                            switch (loginTag) {
                                case "regist":
                                    SharedPreferencesUtils.putString2(BaseApplication.getInstance(), "phones", o.data.data.phone);
                                    SharedPreferencesUtils.putString2(BaseApplication.getInstance(), "token", o.data.data.accessToken);
                                    SharedPreferencesUtils.putString2(BaseApplication.getInstance(), "userName", o.data.data.userName);
                                    SharedPreferencesUtils.putString2(BaseApplication.getInstance(), "userId", o.data.data.userId);
                                    SharedPreferencesUtils.putString2(BaseApplication.getInstance(), "headImgUrl", o.data.data.headImgUrl);
                                    SharedPreferencesUtils.putString2(BaseApplication.getInstance(), "note", o.data.data.note);
                                    SharedPreferencesUtils.putString2(BaseApplication.getInstance(), "isLogin", "yes");
                                    SharedPreferencesUtils.putString2(BaseApplication.getInstance(), "loginType", "phone");
                                    RegistActivity.this.finish();
                                    break;
                                case "forget":
                                    Toast.makeText(RegistActivity.this, "重新设置密码成功", Toast.LENGTH_SHORT).show();
                                    RegistActivity.this.finish();
                                    break;
                                case "thirdLogin":
                                    SharedPreferencesUtils.putString2(BaseApplication.getInstance(), "phones", o.data.data.phone);
                                    SharedPreferencesUtils.putString2(BaseApplication.getInstance(), "token", o.data.data.accessToken);
                                    SharedPreferencesUtils.putString2(BaseApplication.getInstance(), "userName", o.data.data.userName);
                                    SharedPreferencesUtils.putString2(BaseApplication.getInstance(), "userId", o.data.data.userId);
                                    SharedPreferencesUtils.putString2(BaseApplication.getInstance(), "headImgUrl", o.data.data.headImgUrl);
                                    SharedPreferencesUtils.putString2(BaseApplication.getInstance(), "note", o.data.data.note);
                                    SharedPreferencesUtils.putString2(BaseApplication.getInstance(), "isLogin", "yes");
                                    SharedPreferencesUtils.putString2(BaseApplication.getInstance(), "loginType", "phone");
                                    // The bind flow also starts MainActivity with empty extras
                                    // before finishing, while registration only finishes.
                                    ActivityExtraUtils.startActivityWithExtra(RegistActivity.this, "", "", MainActivity.class);
                                    RegistActivity.this.finish();
                                    break;
                            }
                        } else {
                            Toast.makeText(RegistActivity.this, o.errmsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                };
                // The delay means each reply reaches the subscriber two seconds after it arrives,
                // so a successful submit keeps the progress dialog up for the network time plus
                // two seconds.
                addToCompositeSubscription(request
                        .delay(2, TimeUnit.SECONDS)
                        .compose(new Transformers<ThirdLoginResponseModel>())
                        .subscribe(registSubscriber));
                break;
        }
    }
}
