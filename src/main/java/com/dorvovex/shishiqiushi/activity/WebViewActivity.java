/*
 * Shows one page passed in by Intent extras, either as a JavaScript-enabled bridge web view or,
 * when "msg" is "1", as an image loaded with Glide into ivMsg. The page talks back through the JS
 * bridge: its "redirect2Recommendation" call opens LookProgrammerActivity or shows a toast
 * according to the "matchStatus" extra, and then always closes this screen. Going the other way,
 * onActivityResult pushes the stored userId into the page through named JavaScript handlers.
 * onCreate must bind views before setupWebView runs, because setupWebView reads and rewires those
 * bound fields.
 */
package com.dorvovex.shishiqiushi.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.single_lotteryticket.LookProgrammerActivity;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.StringUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载Web网页的Activity
 */

public class WebViewActivity extends BasicActivity implements View.OnClickListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_title_return)
    TextView btnTitleReturn;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.webView_protocol)
    BridgeWebView webViewProtocol;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    /**
     * Address from the "url" extra; it is loaded into the web view (and into ivMsg in image mode)
     * and later forwarded to ShareActivity from onClick.
     */
    private String url;
    Bitmap bitmap = null;
    private String userId, idfa;
    private String matchStatus;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    protected void setupWebView() {

        Intent intent = getIntent();
        String msg = "";
        // The share button starts hidden unless the "type" extra is exactly "history"; the "web"
        // check below can still turn it on.
        if ("history".equals(intent.getStringExtra("type"))) {
            tvShare.setVisibility(View.VISIBLE);
        } else {
            tvShare.setVisibility(View.GONE);
        }

        String web = intent.getStringExtra("web");

        // This listener replaces the one ButterKnife attached, because setupWebView runs after
        // bind; when "web" is "1", tapping tvShare opens the QQ chat and never reaches the share
        // branch of onClick.
        if ("1".equals(web)) {
            tvShare.setVisibility(View.VISIBLE);
            tvShare.setBackgroundResource(R.drawable.nav_services_qq_nor);
            tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityExtraUtils.openQqChat(WebViewActivity.this);
                }
            });
        }
        url = intent.getStringExtra("url");
        msg = intent.getStringExtra("msg");

        // Image mode hides the web view and loads the same url into ivMsg, but the web view still
        // receives loadUrl further down.
        if ("1".equals(msg)) {
            webViewProtocol.setVisibility(View.GONE);
            ivMsg.setVisibility(View.VISIBLE);
            findViewById(R.id.scollview).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            System.out.println(url + "~~~");
            Glide.with(this).load(url).into(ivMsg);
        }

        userId = SharedPreferencesUtils.getString2(BaseApplication.getInstance(), "userId");
        idfa = SharedPreferencesUtils.getString2(BaseApplication.getInstance(), "idfa");
        toolbarTitle.setText(getIntent().getStringExtra("title"));
        webViewProtocol.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        webViewProtocol.getSettings().setJavaScriptEnabled(true);
        webViewProtocol.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webViewProtocol.getSettings().setBlockNetworkImage(false);
        // The DefaultHandler receives bridge messages that the page sends without naming a
        // registered handler.
        webViewProtocol.setDefaultHandler(new DefaultHandler());
        webViewProtocol.setWebChromeClient(new WebChromeClient());
        webViewProtocol.getSettings().setPluginState(WebSettings.PluginState.ON);
        // The settings above are applied before this first load, so they take effect for the
        // initial page.
        webViewProtocol.loadUrl(url);


        webViewProtocol.registerHandler("redirect2Recommendation", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // The extras are read when the page makes the call, not at setup, so they reflect
                // the Intent current at that moment.
                matchStatus = getIntent().getStringExtra("matchStatus");
                boolean hasAdvice = getIntent().getBooleanExtra("hasAdvice", false);

                // A null status is mapped to "" because switching on a null String throws
                // NullPointerException; any value other than "0", "1" or "2" matches no case and
                // does nothing.
                switch (matchStatus == null ? "" : matchStatus) {
                    case "1"://已结束的比赛跳转第四道方案(赛果和赔率)
                        ActivityExtraUtils.startActivityWithIntAndStringExtras(WebViewActivity.this, "type", 4, "matchId", getIntent().getStringExtra("matchId"), LookProgrammerActivity.class);
                        break;
                    case "0"://还未开始跳推荐答案
                        Intent intent = new Intent(WebViewActivity.this, LookProgrammerActivity.class);
                        intent.putExtra("homeTeamName", getIntent().getStringExtra("homeTeamName"));
                        intent.putExtra("guestTeamName", getIntent().getStringExtra("guestTeamName"));
                        intent.putExtra("matchDate", getIntent().getStringExtra("matchDate"));
                        intent.putExtra("matchId", getIntent().getStringExtra("matchId"));
                        startActivity(intent);
                        break;
                    case "2"://正在进行
                        Toast.makeText(WebViewActivity.this, "比赛正在进行中", Toast.LENGTH_SHORT).show();
                        break;
                }

                // Runs after every branch, including the toast for "2" and the unmatched case, so
                // the web screen always closes once the page calls this handler.
                finish();

            }


        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        JSONObject jsonObject = null;
        String userId;
        System.out.println(requestCode);
        switch (requestCode) {
            case 3301:
                // The userId is read again from preferences at result time instead of reusing the
                // field that setupWebView filled in.
                userId = SharedPreferencesUtils
                        .getString2(BaseApplication.getInstance(), "userId");

                jsonObject = new JSONObject();
                try {
                    jsonObject.put("userId", userId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtils.logInfo(jsonObject.toString());

                // The page's reply is only logged, so nothing here depends on its content.
                webViewProtocol.callHandler("testJavascriptHandler", jsonObject
                                .toString(),
                        new CallBackFunction() {

                            @Override
                            public void onCallBack(String data) {
                                LogUtils.logInfo("回调1");

                            }
                        });
                break;
            case 3302:
                userId = SharedPreferencesUtils
                        .getString2(BaseApplication.getInstance(), "userId");
                jsonObject = new JSONObject();
                try {
                    jsonObject.put("userId", userId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtils.logInfo(jsonObject.toString());

                webViewProtocol.callHandler("testJavascriptHandler2", jsonObject
                                .toString(),
                        new CallBackFunction() {

                            @Override
                            public void onCallBack(String data) {
                                LogUtils.logInfo("回调1");

                            }
                        });
                break;
        }

    }

    @OnClick({R.id.btn_title_return, R.id.tv_share})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_return:
                finish();
                break;
            case R.id.tv_share:
                StringUtils.reportTrackingPoint(WebViewActivity.this, "分享按钮");
                Intent intent = new Intent(WebViewActivity.this, ShareActivity.class);
                // ShareActivity receives the int 2 as "type" together with the current page
                // address.
                intent.putExtra("type", 2);
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Binding must happen before setupWebView, which dereferences the bound views immediately.
        ButterKnife.bind(this);
        setupWebView();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The web view is stopped and destroyed before super.onDestroy so it releases its
        // resources while the activity is still being torn down.
        webViewProtocol.stopLoading();
        webViewProtocol.destroy();
        webViewProtocol.setVisibility(View.GONE);
        super.onDestroy();
    }
}
