/*
 * ButterKnife binder for WebView2Activity. It assigns the four view fields and, for the return and
 * share views, installs debouncing click listeners that forward to the activity's onClick. It
 * keeps its own references to those two views so that unbind can remove the listeners after
 * clearing the fields.
 */
package com.dorvovex.shishiqiushi.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

public class WebView2Activity_ViewBinding implements Unbinder {
  private WebView2Activity target;

  private View btnTitleReturnView;
  private View tvShareView;

  public WebView2Activity_ViewBinding(final WebView2Activity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The view is looked up once and reused for both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_title_return, "field 'btnTitleReturn' and method 'onClick'");
    target.btnTitleReturn = Utils.castView(view, R.id.btn_title_return, "field 'btnTitleReturn'", Button.class);
    btnTitleReturnView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has finished with the first one, so a rapid double tap opens the share screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.webViewProtocol = Utils.findRequiredViewAsType(source, R.id.webView_protocol, "field 'webViewProtocol'", WebView.class);
  }

  @Override
  public void unbind() {
    WebView2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.btnTitleReturn = null;
    target.tvShare = null;
    target.webViewProtocol = null;

    // The listeners are removed through the kept view references because the activity's fields
    // were already set to null above.
    btnTitleReturnView.setOnClickListener(null);
    btnTitleReturnView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
