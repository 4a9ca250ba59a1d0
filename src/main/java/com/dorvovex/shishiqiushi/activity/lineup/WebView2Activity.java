/*
 * Shows a web page inside a jsbridge BridgeWebView under a toolbar whose title comes from the
 * launching intent. onCreate binds the views and then calls setupWebView. setupWebView reads the
 * page address, race and betting-group extras plus the stored user id, configures the web view,
 * and loads the address with those values as query parameters. The return button finishes the
 * activity, every pause reloads the page, and onDestroy tears the web view down before unbinding.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;

public class WebView2Activity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_title_return)
    Button btnTitleReturn;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.webView_protocol)
    BridgeWebView webViewProtocol;
    private String url, raceId,userId,bettingGroup;
    private Unbinder unbinder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view2);
        // Binding must happen before setupWebView, because that method dereferences every bound
        // view; the returned Unbinder is kept so onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this);
        setupWebView();
    }

    private void setupWebView() {
        btnTitleReturn.setOnClickListener(this);
        Intent intent = getIntent();
        toolbarTitle.setText("对战模式");
        url = intent.getStringExtra("url");
        raceId = intent.getStringExtra("raceId");
        bettingGroup=intent.getStringExtra("bettingGroup");
        userId = SharedPreferencesUtils.getString(BaseApplication.getContext(), "userId");
        String title=getIntent().getStringExtra("title");
        // The title extra overrides the fixed toolbar text set a few lines earlier.
        toolbarTitle.setText(title);

        webViewProtocol.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
        webViewProtocol.getSettings().setJavaScriptEnabled(true);
        webViewProtocol.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webViewProtocol.getSettings().setBlockNetworkImage(false);
        webViewProtocol.getSettings().setUseWideViewPort(true);
        // The initial scale is given in percent, so the page starts at a quarter of its size.
        webViewProtocol.setInitialScale(25);
        webViewProtocol.getSettings().setDomStorageEnabled(true);
        webViewProtocol.requestFocus();
        webViewProtocol.setDefaultHandler(new DefaultHandler());
        webViewProtocol.setWebChromeClient(new WebChromeClient());
        String url2=null;
        // bettingGroup is appended only when that extra exists; e.g. url "p", raceId "9" and
        // userId "4" give "p?raceId=9&userId=4", and a bettingGroup of "A" adds "&bettingGroup=A".
        if(bettingGroup==null){
             url2 = url+"?raceId="+raceId+"&userId="+userId;
        }else{
             url2 = url+"?raceId="+raceId+"&userId="+userId+"&bettingGroup="+bettingGroup;
        }

        System.out.println(url2);
        webViewProtocol.loadUrl(url2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_return:
                finish();
                break;
        }
    }
    @Override
    protected void onPause() {
        // Every pause reloads the current page, so the page is loaded again before the activity is
        // shown next.
        webViewProtocol.reload();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped and the web view destroyed while the bound field still refers to it,
        // and only then are the views unbound.
        webViewProtocol.stopLoading();
        webViewProtocol.destroy();
        webViewProtocol.setVisibility(View.GONE);
        unbinder.unbind();
        super.onDestroy();
    }
}
