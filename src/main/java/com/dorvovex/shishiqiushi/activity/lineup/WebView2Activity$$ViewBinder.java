package com.dorvovex.shishiqiushi.activity.lineup;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class WebView2Activity$$ViewBinder<T extends WebView2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.btn_title_return, "field 'btnTitleReturn'");
    target.btnTitleReturn = finder.castView(view, R.id.btn_title_return, "field 'btnTitleReturn'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view = finder.findRequiredView(source, R.id.webView_protocol, "field 'webViewProtocol'");
    target.webViewProtocol = finder.castView(view, R.id.webView_protocol, "field 'webViewProtocol'");
  }

  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.btnTitleReturn = null;
    target.tvShare = null;
    target.webViewProtocol = null;
  }
}
