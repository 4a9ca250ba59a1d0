/*
 * Loads the plan-publishing web page in a BridgeWebView with JavaScript and DOM storage on and
 * caching off, and answers the page's token requests from the stored login. Settings, the default
 * handler, the chrome client and both bridge handlers are set up before loadUrl, so they are in
 * place before the page starts loading.
 */
package com.dorvovex.shishiqiushi.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex_common.extendedview.TitleBarView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

/**
 * 发布方案: a plan is published through the H5 publish page (the address the user centre shows on
 * a long press of its settings button); the app has no publish call of its own. As in the other
 * H5 screens (FollowPlanActivity, RechargeActivity), the page asks the app for the login token
 * through the bridge handlers "getToken" / "setToken".
 */
public class ReleasePlanActivity extends BasicActivity {

    private static final String PUBLISH_URL = "http://api.example/webapp/product_publish.html";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_plan);
        TitleBarView tbv = (TitleBarView) findViewById(R.id.tbv);
        tbv.setTitle("发布方案");
        BridgeWebView webView = (BridgeWebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes each visit fetch the page again instead of showing a stored copy.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setDefaultHandler(new DefaultHandler());
        webView.setWebChromeClient(new WebChromeClient());
        // One handler serves both names: it ignores the page's data and replies with the value
        // stored under "token", read at the moment of each call.
        BridgeHandler tokenHandler = new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack(SharedPreferencesUtils.getString2(ReleasePlanActivity.this, "token"));
            }
        };
        webView.registerHandler("getToken", tokenHandler);
        webView.registerHandler("setToken", tokenHandler);
        webView.loadUrl(PUBLISH_URL);
    }
}
