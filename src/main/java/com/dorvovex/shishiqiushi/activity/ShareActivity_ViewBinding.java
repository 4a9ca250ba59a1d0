/*
 * Binds ShareActivity's five share buttons and two pop-up layouts, and routes clicks on the five
 * buttons through one shared listener to ShareActivity.onClick. The clickable views are kept in
 * clickViews so unbind can detach the listener from exactly those views. unbind can run only once
 * per instance, because it nulls both target and clickViews.
 */
package com.dorvovex.shishiqiushi.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View[] clickViews;

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    // DebouncingOnClickListener drops a click that follows an accepted one too closely, so a
    // double tap starts one share, not two.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    target.btnShareWechat = Utils.findRequiredViewAsType(source, R.id.btn_share_wechat, "field 'btnShareWechat' and method 'onClick'", TextView.class);
    target.btnSharePyq = Utils.findRequiredViewAsType(source, R.id.btn_share_pyq, "field 'btnSharePyq' and method 'onClick'", TextView.class);
    target.btnShareWeibo = Utils.findRequiredViewAsType(source, R.id.btn_share_weibo, "field 'btnShareWeibo' and method 'onClick'", TextView.class);
    target.btnShareQq = Utils.findRequiredViewAsType(source, R.id.btn_share_qq, "field 'btnShareQq' and method 'onClick'", TextView.class);
    target.btnShareQzone = Utils.findRequiredViewAsType(source, R.id.btn_share_qzone, "field 'btnShareQzone' and method 'onClick'", TextView.class);
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
    target.popLayout2 = Utils.findRequiredViewAsType(source, R.id.pop_layout2, "field 'popLayout2'", LinearLayout.class);
    // The two pop-up layouts are left out of this array, so they get no click listener here.
    clickViews = new View[]{target.btnShareWechat, target.btnSharePyq, target.btnShareWeibo, target.btnShareQq, target.btnShareQzone};
    for (View view : clickViews) {
      view.setOnClickListener(click);
    }
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnShareWechat = null;
    target.btnSharePyq = null;
    target.btnShareWeibo = null;
    target.btnShareQq = null;
    target.btnShareQzone = null;
    target.popLayout = null;
    target.popLayout2 = null;

    // Removing the listeners matters because the listener holds target; a view left holding it
    // would keep the activity reachable.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
