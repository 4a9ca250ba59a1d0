/*
 * Binds WebViewActivity's view fields and click handlers to the views in its layout. The
 * constructor looks up each required view by id, assigns it to the activity's field and attaches a
 * debouncing listener to the return and share buttons that forwards clicks to the activity's
 * onClick. unbind reverses this once, clearing the fields and listeners.
 */
package com.dorvovex.shishiqiushi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View btnTitleReturnView;
  private View tvShareView;

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, so a
    // layout mismatch fails at bind time rather than later.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_title_return, "field 'btnTitleReturn' and method 'onClick'");
    target.btnTitleReturn = Utils.castView(view, R.id.btn_title_return, "field 'btnTitleReturn'", TextView.class);
    btnTitleReturnView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webViewProtocol = Utils.findRequiredViewAsType(source, R.id.webView_protocol, "field 'webViewProtocol'", BridgeWebView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // unbind works only once: the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.btnTitleReturn = null;
    target.tvShare = null;
    target.webViewProtocol = null;
    target.ivMsg = null;

    // The listeners are removed so the views no longer hold a reference back to the activity.
    btnTitleReturnView.setOnClickListener(null);
    btnTitleReturnView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
