/*
 * Signs users in with either a username and password or a phone number and SMS code, or through
 * QQ, WeChat or Weibo. tv_loginStyle's label is the mode switch: while it reads "动态密码登录", password
 * login is active; any other label means code login. login() picks the endpoint from that label.
 * On success it stores the session fields in SharedPreferences, copies the token into
 * BaseApplication.token, opens MainActivity and finishes. Third-party sign-in results come back
 * through onActivityResult (QQ, Weibo) or through the WeChat broadcast receiver registered in
 * onCreate and unregistered in onDestroy.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.UserLoginInfoResponseModel;
import com.dorvovex.shishiqiushi.broadcast.WXSccessReceiver;
import com.dorvovex.shishiqiushi.somethingaboutthird.AuthListener_QQ;
import com.dorvovex.shishiqiushi.somethingaboutthird.AuthListener_SINA;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.view.Timer;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.List;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscriber;

public class LoginActivity extends BasicActivity {
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.iv_delete_username)
    ImageView iv_delete_username;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_password_text)
    TextView tvPasswordText;

    @BindView(R.id.tbv)
    TitleBarView tbv;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.iv_displayPassword)  //密码是否可见
    ImageView iv_displayPassword;
    @BindView(R.id.iv_delete_password)   //清空密码
    ImageView iv_delete_password;//清空密码
    @BindView(R.id.llstyle1)
    LinearLayout llstyle1;
    @BindView(R.id.llstyle2)
    LinearLayout llstyle2;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.btn_regist)
    TextView btnRegist;
    @BindView(R.id.tv_loginStyle)
    TextView tv_loginStyle;
    @BindView(R.id.tv_loginInfo)
    TextView tv_loginInfo;
    private long lastTime=0;
@BindView(R.id.btn_login_qq)
TextView btnLoginQq;
@BindView(R.id.btn_login_wb)
TextView btnLoginWb;
@BindView(R.id.btn_login_wx)
TextView btnLoginWx;
@BindView(R.id.tv_get_code)
TextView tvGetCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setupViews();

        // The receiver gets the WeChat login broadcast. From SDK 26 up it is registered with
        // RECEIVER_NOT_EXPORTED, which keeps it from taking broadcasts sent by other apps.
        IntentFilter filter = new IntentFilter("com.dorvovex.shishiqiushi.action.wx.login");
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(wxLoginReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wxLoginReceiver, filter);
        }
    }
    /**
     * Walks the installed package list and returns true on the first package named
     * "com.tencent.mm". A null list or no match gives false.
     */
    public static boolean isWeChatInstalled(Context context) {
        boolean installed = false;
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> packageInfos = packageManager
                .getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                if (packageName.equals("com.tencent.mm")) {
                    installed = true;
                    break;
                }
            }
        }
        return installed;
    }
    private Timer codeTimer;
    /**
     * Created once with the activity so that the same instance is registered in onCreate and
     * unregistered in onDestroy.
     */
    private final WXSccessReceiver wxLoginReceiver = new WXSccessReceiver();
    private AuthListener_QQ qqAuthListener;
    private IWXAPI wxApi;
    private AuthInfo weiboAuthInfo;  //微博
    private SsoHandler ssoHandler; //微博
    private Tencent tencentApi;   //腾讯 API 实例
    /**
     * Holds whichever request login() built last: the password login or the code login.
     */
    private Observable<UserLoginInfoResponseModel> loginObservable;

    /**
     * Returns false, after showing a toast, when the pattern finds no match anywhere in phone; the
     * caller then only has to return.
     */
    private boolean isPhoneValid(String phone) {
        boolean isValid = true;
        Pattern pattern = Pattern.compile("");
        if (!pattern.matcher(phone).find()) {
            isValid = false;
            ToastUtils.showAppShortToast("请输入正确的手机号!");
        }
        return isValid;
    }
    private void sendVerifyCode() {
        // Concatenating the Editable turns it into a String; an empty field stops here with its
        // own toast.
        String phone = "" + etUsername.getText() + "";
        if (phone.length() == 0) {
            ToastUtils.showAppShortToast("手机号码不能为空");
            return;
        } else if (!isPhoneValid(phone)) {

            return;
        }
        // 倒数计时器
        codeTimer = new Timer(1000 * 60l, 1000l, tvGetCode);
        codeTimer.start();

        ArrayMap<String, String> params = Retrofit_RequestUtils.getCommonHeaders();
        params.put("phone", etUsername.getText().toString());

        Retrofit_RequestUtils.getApiService()
                .sendSms(params)
               .compose(new Transformers<UserLoginInfoResponseModel>())
               .subscribe(new Subscriber<UserLoginInfoResponseModel>() {
                   @Override
                   public void onCompleted() {

                   }

                   @Override
                   public void onError(Throwable e) {

                   }

                   @Override
                   public void onNext(UserLoginInfoResponseModel userLoginInfoResponseModel) {
                       // errcode "0" counts as success; any other code shows the failure toast.
                       if("0".equals(userLoginInfoResponseModel.errcode)){
                           Toast.makeText(LoginActivity.this,"验证码发送成功",Toast.LENGTH_SHORT).show();
                       }else{
                           Toast.makeText(LoginActivity.this,"验证码发送失败",Toast.LENGTH_SHORT).show();
                       }
                   }
               });
    }

    protected void setupViews() {
        // The listener is set before the initial setChecked below, so restoring a checked state
        // writes "login_check" again, and the stored flag always follows the box.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPreferencesUtils.putString2(LoginActivity.this,"login_check","check");
                } else {
                    SharedPreferencesUtils.remove2(LoginActivity.this,"login_check");
                }
            }
        });
        //初始化时的一些控制
        if(!TextUtils.isEmpty(SharedPreferencesUtils.getString2(LoginActivity.this,"login_check"))){
            checkbox.setChecked(true);
        }else{
            checkbox.setChecked(false);
        }
        // Fills both fields only when a username and a password are both stored; one without the
        // other restores nothing.
        if(!TextUtils.isEmpty(SharedPreferencesUtils.getString2(LoginActivity.this, "login_userName"))&&!TextUtils.isEmpty(SharedPreferencesUtils.getString2(LoginActivity.this, "login_passWord"))){
           etUsername.setText(SharedPreferencesUtils.getString2(LoginActivity.this, "login_userName"));
            etPassword.setText(SharedPreferencesUtils.getString2(LoginActivity.this, "login_passWord"));
       }
        // The login button's colour marks a ready form: an 11-character username and a password of
        // at least 6 characters. Both watchers below apply the same rule on each edit.
        if (etUsername.length() == 11 && etPassword.length()>= 6) {
            tv_login.setBackgroundColor(Color.parseColor(""));
        }
        //titleBar初始化
        tbv.setTitle("");
        tbv.setReturnVis(false);

        wxApi = WXAPIFactory.createWXAPI(this, "", true);
        wxApi.registerApp("");
        tencentApi = Tencent.createInstance("", LoginActivity.this);//參数1为申请的APPID。

        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            // s is the username's new text here, and etPassword is read directly, so either
            // field's edit re-evaluates both lengths.
            if(s.length() == 11 && etPassword.length()>= 6){
                tv_login.setBackgroundColor(Color.parseColor(""));
            }else{
                tv_login.setBackgroundColor(Color.parseColor(""));
            }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
             if(etUsername.length()==11 && etPassword.length()>= 6 ){
                 tv_login.setBackgroundColor(Color.parseColor(""));
             }else{
                 tv_login.setBackgroundColor(Color.parseColor(""));
             }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }

    /*登录按钮点击*/
    public void login(){
        String userPwd, userName;
        userName = etUsername.getText().toString().trim();
        userPwd = etPassword.getText().toString().trim();
        // Both trimmed fields must be non-empty; otherwise only the error label below is set.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userPwd)) {
            // Initialises JPush before reading the registration id, so the id can be sent as
            // jpushId with the login request.
            JPushInterface.init(LoginActivity.this);
            // The label naming the other mode means password login is active: send
            // userName/userPass to login. Otherwise send phone/code to dynamicLogin.
            if (tv_loginStyle.getText().equals("动态密码登录")) {
                ArrayMap<String, String> params = Retrofit_RequestUtils.getCommonHeaders();
                params.put("userName", userName);
                params.put("userPass", userPwd);
                params.put("_clientType","ANDROID");
                params.put("jpushId",JPushInterface.getRegistrationID(this));
                loginObservable = Retrofit_RequestUtils.getApiService()
                        .login(params)
                        .compose(new Transformers<UserLoginInfoResponseModel>());
            } else {
                ArrayMap<String, String> params = Retrofit_RequestUtils.getCommonHeaders();
                params.put("phone", etUsername.getText().toString().trim());
                params.put("code", etPassword.getText().toString().trim());
                params.put("_clientType","ANDROID");
                params.put("jpushId",JPushInterface.getRegistrationID(this));
                loginObservable = Retrofit_RequestUtils.getApiService()
                        .dynamicLogin(params)
                        .compose(new Transformers<UserLoginInfoResponseModel>());
            }
                loginObservable.subscribe(new Subscriber<UserLoginInfoResponseModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(LoginActivity.this,e.toString(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(final UserLoginInfoResponseModel userLoginInfoResponseModel) {
                        if ("0".equals(userLoginInfoResponseModel.errcode) ) {
                            // Session fields come from the nested data.data object; "isLogin" =
                            // "yes" and "loginType" = "phone" mark a phone-based session.
                            SharedPreferencesUtils.putString2(BaseApplication.getInstance(), "phones",userLoginInfoResponseModel.data.data.phone);
                            SharedPreferencesUtils.putString2(BaseApplication.getInstance(), "token", userLoginInfoResponseModel.data.data.accessToken);
                            SharedPreferencesUtils.putString2(BaseApplication.getInstance(), "userName", userLoginInfoResponseModel.data.data.userName);
                            SharedPreferencesUtils.putString2(BaseApplication.getInstance(), "userId", userLoginInfoResponseModel.data.data.userId);
                            // headImgUrl and note are written only when non-empty, so an empty
                            // value leaves any earlier stored value in place.
                            if(!TextUtils.isEmpty(userLoginInfoResponseModel.data.data.headImgUrl)){
                                SharedPreferencesUtils.putString2(BaseApplication.getInstance(), "headImgUrl", userLoginInfoResponseModel.data.data.headImgUrl);
                            }
                            if(!TextUtils.isEmpty(userLoginInfoResponseModel.data.data.note)){
                                SharedPreferencesUtils.putString2(BaseApplication.getInstance(), "note", userLoginInfoResponseModel.data.data.note);
                            }
                            SharedPreferencesUtils.putString2(BaseApplication.getInstance(), "isLogin", "yes");
                            SharedPreferencesUtils.putString2(BaseApplication.getInstance(), "loginType","phone");
                            // Reads the token just stored back into the static
                            // BaseApplication.token, so later requests in the process can use it
                            // without reading preferences.
                            BaseApplication.token = SharedPreferencesUtils.getString2(LoginActivity.this,"token");
                            ActivityExtraUtils.startActivityWithExtra(LoginActivity.this, "", "", MainActivity.class);
                            LoginActivity.this.finish();
                        } else {
                            SharedPreferencesUtils.remove2(LoginActivity.this, "login_userName");//登录失败就要清空登录成功后保存的用户名和密码
                            SharedPreferencesUtils.remove2(LoginActivity.this, "login_passWord");
                            etPassword.setText("");
                            // Shows the server's errmsg both in the inline label and as a toast.
                            tv_loginInfo.setVisibility(View.VISIBLE);
                            tv_loginInfo.setText(userLoginInfoResponseModel.errmsg);
                            Toast.makeText(LoginActivity.this,userLoginInfoResponseModel.errmsg,Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        }else{
            // The "普通方式登录" label means code mode is active, so the empty-field message mentions
            // the verification code instead of the password.
            if(tv_loginStyle.getText().toString().equals("普通方式登录"))
            {
                tv_loginInfo.setText("用户名或验证码不能为空");
            }else{
                tv_loginInfo.setText("用户名或密码不能为空");
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ results go to qqAuthListener. Weibo results are forwarded only once a Weibo login has
        // created ssoHandler.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqAuthListener);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in onCreate.
        unregisterReceiver(wxLoginReceiver);
        // Non-null only after the QQ button was pressed; onCancel is called on that listener as
        // the activity goes away.
        if (qqAuthListener != null) {
            qqAuthListener.onCancel();
        }
    }

    /**
     * 监听手机的返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key on key-down and closes the screen; other keys fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_get_code, R.id.iv_delete_username, R.id.tv_login, R.id.iv_displayPassword, R.id.iv_delete_password, R.id.tv_forget, R.id.btn_regist,R.id.tv_loginStyle,R. id.tv_tips,R.id.btn_login_qq,R.id.btn_login_wx,R.id.btn_login_wb})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_get_code:  //发送验证码
                sendVerifyCode();
                break;
            case R.id.iv_delete_username://清空用户名
                etUsername.setText("");
                break;
            case R.id.iv_displayPassword:
                // 144 equals 0x90, the visible-password input type. When the password is shown,
                // switch to 0x81 (hidden) with the default eye icon; otherwise show it with the
                // pressed icon.
                if (etPassword.getInputType() == 144) {
                    etPassword.setInputType(0x81);
                    iv_displayPassword.setBackgroundResource(R.drawable.btn_eye_default);
                } else {
                    iv_displayPassword.setBackgroundResource(R.drawable.btn_eye_pressed);
                   etPassword.setInputType(0x90);
                }
                break;
            case R.id.iv_delete_password:   //清空密码
                etPassword.setText("");
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_loginStyle:
                // Password mode to code mode: the label changes to "普通方式登录", the field takes
                // visible input and is cleared, the remember box is hidden, and llstyle2 replaces
                // llstyle1.
                if(tv_loginStyle.getText().toString().trim().equals("动态密码登录")){
                    tv_loginStyle.setText("普通方式登录");
                    etPassword.setInputType(0x90);

                    checkbox.setVisibility(View.INVISIBLE);
                    tvPasswordText.setText("");
                    etPassword.setHint("");
                  etPassword.setText("");
                    tv_loginInfo.setText("");
                    llstyle2.setVisibility(View.VISIBLE);
                    llstyle1.setVisibility(View.GONE);
                }else{
                    tv_loginInfo.setText("");
                    // Returning to password mode refills the stored password only when the
                    // remember box is checked and a password is saved; otherwise the field is
                    // cleared.
                    if(checkbox.isChecked() && !TextUtils.isEmpty(SharedPreferencesUtils.getString2(LoginActivity.this,"login_passWord"))){
                        etPassword.setText(SharedPreferencesUtils.getString2(LoginActivity.this, "login_passWord"));
                    }else{
                        etPassword.setText("");
                    }
                    checkbox.setVisibility(View.VISIBLE);
                    etPassword .setHint("");
                      tv_loginStyle.setText("动态密码登录");
                    etPassword.setInputType(0x81);
                      iv_displayPassword.setBackgroundResource(R.drawable.btn_eye_default);
                    llstyle1.setVisibility(View.VISIBLE);
                    llstyle2.setVisibility(View.GONE);
                    tvPasswordText.setText("");
                }
                break;
            case R.id.tv_forget:  //忘记密码
                intent = new Intent(this, RegistActivity.class);
                intent.putExtra("tag", "forget");
                startActivity(intent);
                break;
            case R.id.btn_regist:   //注册
                intent = new Intent(this, RegistActivity.class);
                intent.putExtra("tag", "regist");
                startActivity(intent);
                break;
            case R.id.tv_tips://提示为登录提供帮助
                ActivityExtraUtils.openQqChat(LoginActivity.this);
                break;
            case R.id.btn_login_qq://QQ登录
                // The listener gets the login URL with the current BaseApplication.token appended
                // at the time of the click; results arrive through onActivityResult.
                qqAuthListener = new AuthListener_QQ(this, tencentApi,
                        "https://api.example//users/oLogin?appId=android_ssqs&accessToken=" + BaseApplication.token);
                tencentApi.login(LoginActivity.this, "", qqAuthListener);
                break;
            case R.id.btn_login_wx://微信登录
                // Stops with a toast when WeChat is missing; this break leaves the switch without
                // sending the request.
                if (!isWeChatInstalled(LoginActivity.this)) {
                    Toast.makeText(LoginActivity.this, "没有安装微信", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Stores the URL prefix in BaseApplication.cachedString for the WeChat result
                // path; no token is appended here, unlike the QQ and Weibo branches.
                BaseApplication.cachedString = "https://api.example//users/oLogin?appId=android_ssqs&accessToken=";
                SendAuth.Req req = new SendAuth.Req();
                //授权读取用户信息
                req.scope = "snsapi_userinfo";
                //自定义信息
                req.state = "none";
                //像微信客户端发送请求
                wxApi.sendReq(req);
                break;
            case R.id.btn_login_wb://微博登录
                // A new AuthInfo and SsoHandler on each click; the handler is kept so that
                // onActivityResult can forward the Weibo result to it.
                weiboAuthInfo = new AuthInfo(this, "", "http://www.weibo.com", "");
                ssoHandler = new SsoHandler(this, weiboAuthInfo);
                ssoHandler.authorize(new AuthListener_SINA(LoginActivity.this,
                        "https://api.example//users/oLogin?appId=android_ssqs&accessToken=" + BaseApplication.token));
                break;
        }
    }
}
