/*
 * Attaches WebView2Activity's title text, return button, share text and BridgeWebView to its
 * fields by id, with no click handling of its own. unbind nulls the four fields after rejecting a
 * repeated call.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class WebView2Activity_ViewBinding implements Unbinder {
  private WebView2Activity target;

  public WebView2Activity_ViewBinding(WebView2Activity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.btnTitleReturn = Utils.findRequiredViewAsType(source, R.id.btn_title_return, "field 'btnTitleReturn'", Button.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    // The web view with id webView_protocol goes into webViewProtocol and must be a BridgeWebView,
    // or the lookup throws.
    target.webViewProtocol = Utils.findRequiredViewAsType(source, R.id.webView_protocol, "field 'webViewProtocol'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    WebView2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.toolbarTitle = null;
    target.btnTitleReturn = null;
    target.tvShare = null;
    target.webViewProtocol = null;
  }
}
