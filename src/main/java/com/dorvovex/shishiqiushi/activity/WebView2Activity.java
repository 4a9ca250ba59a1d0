/*
 * Shows a web page inside the app. The page URL, toolbar title and share data come from intent
 * extras, while the user id and idfa are read from shared preferences. onCreate sets the layout,
 * binds the views and then runs initWebView, which configures the WebView and starts loading. The
 * share button is visible only for content types "2", "3" and "5", and it hands the collected
 * fields to ShareActivity. Results for request codes 3301 and 3302 re-read the user id and log it.
 * Pausing reloads the page, and destruction stops and destroys the WebView.
 */
package com.dorvovex.shishiqiushi.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内置webView
 */
public class WebView2Activity extends BasicActivity implements View.OnClickListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_title_return)
    Button btnTitleReturn;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.webView_protocol)
    WebView webViewProtocol;
    Bitmap shareBitmap = null;

    /**
     * When present, replaces imgUrl as the image passed to the share screen.
     */
    private String shareLogoUrl;

    private String contentTitle;
    private String shareUrl;
    private String desc;
    private String url;
    private String contentId;
    private String contentType;
    private String imgUrl;
    /**
     * Read from preferences and only forwarded to the share screen.
     */
    private String idfa;

    private String userId;


    /**
     * Uses the views bound by ButterKnife, so it must run after bind in onCreate. JavaScript is
     * enabled, and scripts may open windows without a user gesture.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    protected void initWebView() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");//获取url
        contentTitle = intent.getStringExtra("contentTitle");
        contentId = intent.getStringExtra("contentId");
        contentType = intent.getStringExtra("contentType");
        desc = intent.getStringExtra("desc");
        imgUrl = intent.getStringExtra("imgUrl");
        shareUrl = intent.getStringExtra("shareUrl");
        shareLogoUrl = intent.getStringExtra("shareLogoUrl");
        //从共享参数中获取userId
        userId = SharedPreferencesUtils.getString2(BaseApplication.getInstance(), "userId");
        idfa = SharedPreferencesUtils.getString2(BaseApplication.getInstance(), "idfa");
        //如果shareLogoUrl 不为空，imgUrl的赋值为shareLogoUrl
        if (shareLogoUrl != null) {
            imgUrl = shareLogoUrl;
            System.out.println(imgUrl);
        }
        //控制是否显示分享按钮
        if ("2".equals(contentType) || "3".equals(contentType) || "5".equals(contentType) ) {
            //contentType为2或3或5  显示分享按钮

        } else {//其他 隐藏分享
            tvShare.setVisibility(View.GONE);
        }


        // The title comes from its own "title" extra, separate from contentTitle, which is used
        // only for sharing.
        toolbarTitle.setText(getIntent().getStringExtra("title"));
        // SMALLER scales the page text down, and setBlockNetworkImage(false) lets images load from
        // the network.
        webViewProtocol.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
        webViewProtocol.getSettings().setJavaScriptEnabled(true);
        webViewProtocol.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webViewProtocol.getSettings().setBlockNetworkImage(false);
        webViewProtocol.setWebChromeClient(new WebChromeClient());
        webViewProtocol.loadUrl(url);

        JSONObject returnParams = new JSONObject();
        try {
            returnParams.put("userId", userId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println(requestCode);
        // Request codes other than 3301 and 3302 are ignored. Both known codes do the same thing:
        // they read the stored userId again and log it as {"userId": ...}. If the lookup returns
        // null, put removes the key and the log shows {}.
        switch (requestCode) {
            case 3301:
                //从共享参数中获取userId
                String loggedInUserId = SharedPreferencesUtils.getString2(BaseApplication.getInstance(), "userId");
                JSONObject returnParams = new JSONObject();
                try {
                    returnParams.put("userId", loggedInUserId);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtils.logInfo(returnParams.toString());
                break;
            case 3302:
                //从共享参数中获取userId
                String registeredUserId = SharedPreferencesUtils.getString2(BaseApplication.getInstance(), "userId");
                JSONObject returnParams1 = new JSONObject();
                try {
                    returnParams1.put("userId", registeredUserId);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtils.logInfo(returnParams1.toString());
                break;
            default:
                break;
        }
    }

    /**
     * Taps on the return and share views reach this method through the generated binder.
     */
    @OnClick({R.id.btn_title_return, R.id.tv_share})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_return:
                finish();
                break;
            case R.id.tv_share:
                //分享
                Intent intentShare = new Intent(WebView2Activity.this, ShareActivity.class);
                // The "url" key carries shareUrl, not the page URL loaded here, and imgUrl may
                // already have been replaced by the share logo.
                intentShare.putExtra("type", 2);
                intentShare.putExtra("contentTitle", contentTitle);
                intentShare.putExtra("url", shareUrl);
                intentShare.putExtra("desc", desc);
                intentShare.putExtra("imgUrl", imgUrl);
                intentShare.putExtra("contentId", contentId);
                intentShare.putExtra("contentType", contentType);
                intentShare.putExtra("userId", userId);
                intentShare.putExtra("idfa", idfa);
                startActivity(intentShare);
                break;
            default:
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // The layout must exist before bind can find views, and bind must finish before
        // initWebView touches them.
        ButterKnife.bind(this);
        //初始化webView
        initWebView();
    }


    @Override
    protected void onDestroy() {
        //销毁时
        webViewProtocol.stopLoading(); //停止加载网页
        webViewProtocol.destroy();
        webViewProtocol.setVisibility(View.GONE);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Reloads the current page every time the activity pauses, before the superclass handles
        // the pause.
        webViewProtocol.reload();
        super.onPause();

    }


}
