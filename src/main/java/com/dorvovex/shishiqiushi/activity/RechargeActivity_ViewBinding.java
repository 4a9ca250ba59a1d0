/*
 * Binds the recharge screen's views. The constructor finds tbv and webView in the given view by id
 * and assigns them to the activity's fields, failing if either is missing or of the wrong type.
 * unbind nulls those fields and throws on any second call, because it clears target on the first.
 */
package com.dorvovex.shishiqiushi.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.TitleBarView;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbv = null;
    target.webView = null;
  }
}
