/*
 * Hosts a web page in a BridgeWebView for following a plan. It passes the stored token and the
 * user and plan JSON from the intent to page script, and reacts to calls coming back from the
 * page. onCreate reads the intent extras, configures the WebView, loads the page for productId,
 * registers the handlers the page can invoke, and calls handlers on the page side. goScreen sends
 * the user to another screen based on a keyword, and goApp parses the order JSON and opens
 * DocumentaryStatusActivity with order, product and contact details. Both handlers then finish
 * this activity, and onDestroy stops and destroys the WebView.
 */
package com.dorvovex.shishiqiushi.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.about_qrcode.DeviceListActivity;
import com.dorvovex.shishiqiushi.activity.documentary.DocumentaryStatusActivity;
import com.dorvovex.shishiqiushi.bean.OrderBackBean;
import com.dorvovex.shishiqiushi.bean.UserInfo;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex_common.extendedview.TitleBarView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;

public class FollowPlanActivity extends AppCompatActivity {

    /**
     * Log tag shared by every bridge handler in this class.
     */
    private final String TAG = "MainActivity";
    /**
     * Filled by ButterKnife.bind through FollowPlanActivity_ViewBinding, which assigns these
     * fields directly, so they cannot be private.
     */
    @BindView(R.id.webView)
    BridgeWebView webView;
    @BindView(R.id.tbv)
    TitleBarView tbv;
    /**
     * userInfo and planInfo are JSON strings passed to the page; userInfo2 is parsed into UserInfo
     * for contact fields, and planInfo is also parsed to read productId.
     */
    private String userInfo;
    private String planInfo;
    private String productId;
    private String userInfo2;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_plan);
        // Must run right after setContentView, because tbv and webView are null until binding
        // assigns them.
        ButterKnife.bind(this);


        tbv.setTitle("跟单");
        productId = getIntent().getStringExtra("productId");
        userInfo = getIntent().getStringExtra("userInfo");
        userInfo2 = getIntent().getStringExtra("userInfo2");
        planInfo = getIntent().getStringExtra("planInfo");
        tbv.setVisibility(View.VISIBLE);
        // JavaScript has to be enabled for the bridge handlers to be called in either direction.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//js允许打开窗口
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);   //设置 缓存模式
        // 开启 DOM storage API 功能
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);//设置缓冲大小为8M

        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(cacheDirPath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        // The default handler deals with page messages that name no registered handler.
        webView.setDefaultHandler(new DefaultHandler());
        webView.setWebChromeClient(new WebChromeClient() {
        });

        // productId is appended without encoding; if the extra is absent, Java string
        // concatenation appends the text "null".
        webView.loadUrl("https://m.app.example/#/order/detail?productId="+productId);


        // setToken, getToken and "native:" all reply to the page with the token stored in shared
        // preferences; getUserInfo sends the received data straight back.
        webView.registerHandler("setToken", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "handler = submitFromWeb, data from web = " + data);
                function.onCallBack(SharedPreferencesUtils.getString2(FollowPlanActivity.this, "token"));

            }

        });
        webView.registerHandler("getToken", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "handler = submitFromWeb, data from web = " + data);
                function.onCallBack(SharedPreferencesUtils.getString2(FollowPlanActivity.this, "token"));

            }

        });
        webView.registerHandler("getUserInfo", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "handler = submitFromWeb, data from web = " + data);
                function.onCallBack(data);

            }

        });
        webView.registerHandler("native:", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "handler = submitFromWeb, data from web = " + data);
                function.onCallBack(SharedPreferencesUtils.getString2(FollowPlanActivity.this, "token"));

            }

        });


        // Calls handlers on the page side with the token, userInfo and planInfo; each reply is
        // shown as a toast with "callHandler" appended.
        webView.callHandler("setToken", SharedPreferencesUtils.getString2(this, "token"), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Toast.makeText(FollowPlanActivity.this, data + "callHandler", Toast.LENGTH_SHORT).show();
            }

        });
        System.out.println(userInfo);
        System.out.println(planInfo);
        webView.callHandler("getUserInfo", userInfo, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Toast.makeText(FollowPlanActivity.this, data + "callHandler", Toast.LENGTH_SHORT).show();
            }

        });
        webView.callHandler("getProductInfo", planInfo, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Toast.makeText(FollowPlanActivity.this, data + "callHandler", Toast.LENGTH_SHORT).show();
            }

        });

        // Replies to the page first and then chooses a target by substring. "screen" goes to
        // DeviceListActivity, "app" opens nothing, "login" goes to LoginActivity, and anything
        // else goes to DeviceListActivity. The checks run in order, so "login_screen" ends up at
        // DeviceListActivity. Every branch finishes this activity.
        webView.registerHandler("goScreen", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "handler = submitFromWeb, data from web = " + data);
                function.onCallBack("submitFromWeb exe, response data 中文 from Java");

                if (data.contains("screen")) {
                    ActivityExtraUtils.startActivityWithExtra(FollowPlanActivity.this, "", "", DeviceListActivity.class);
                } else if (data.contains("app")) {

                } else if (data.contains("login")) {

                    ActivityExtraUtils.startActivityWithExtra(FollowPlanActivity.this, "", "", LoginActivity.class);
                } else {
                    ActivityExtraUtils.startActivityWithExtra(FollowPlanActivity.this, "", "", DeviceListActivity.class);
                }
                finish();
            }

        });

        webView.registerHandler("goApp", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "handler = submitFromWeb, data from web = " + data);
                function.onCallBack("submitFromWeb exe, response data 中文 from Java");


                // The page's data is parsed as the order, userInfo2 supplies the contact fields,
                // and planInfo is parsed as a UserInfo only to read its productId.
                OrderBackBean orderBackBean = GsonTools.fromJson(data, OrderBackBean.class);

                Intent intent = new Intent(FollowPlanActivity.this, DocumentaryStatusActivity.class);
                UserInfo userInfo = new Gson().fromJson(userInfo2, UserInfo.class);
                UserInfo planInfoBean = new Gson().fromJson(planInfo, UserInfo.class);

                intent.putExtra("IndentData", orderBackBean.orderId);
                intent.putExtra("productId", planInfoBean.productId);
                intent.putExtra("inputmoney", orderBackBean.principal);
                // outputmoney is always sent empty from this screen.
                intent.putExtra("outputmoney", "");

                intent.putExtra("contactQQ", userInfo.contactQq);
                intent.putExtra("contactWeiChat", userInfo.contactWechat);
                intent.putExtra("contactPhone", userInfo.contactPhone);

                intent.putExtra("storeName", orderBackBean.shopName);
                intent.putExtra("shopkeeperWeixin", orderBackBean.shopkeeperWeixin);
                intent.putExtra("shopkeeperAlipay", orderBackBean.shopkeeperAlipay);

                startActivity(intent);

                finish();

            }

        });
        // Sends a message through the bridge to the page's default handler.
        webView.send("hello");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is stopped and destroyed here so it does not outlive the activity.
        webView.stopLoading();
        webView.destroy();
    }
}
