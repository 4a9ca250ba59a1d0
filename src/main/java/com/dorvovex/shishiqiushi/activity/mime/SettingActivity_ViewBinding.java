/*
 * Connects SettingActivity's fields and click handling to its content view. The constructor finds
 * each view by id and casts it to the field's type. For the seven clickable rows it installs a
 * debounced listener that forwards to onViewClicked, and it keeps each of those views in its own
 * field. unbind throws if called twice; otherwise it nulls the activity's fields, then removes and
 * drops every listener.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.RippleView;
import com.dorvovex_common.extendedview.TitleBarView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * This reference exists only for unbind, so the listener can still be removed after the
   * activity's tvGerenziliao field has been nulled.
   */
  private View gerenziliaoView;

  private View mimaxiugaiView;

  private View zhuanjiaView;

  private View exitView;

  private View aboutView;

  private View pushView;

  private View rechargeView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
    // One local is reused for each lookup: findRequiredView fails on a missing id and castView on
    // a wrong type, and both failures name the field and method in the message.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_gerenziliao, "field 'tvGerenziliao' and method 'onViewClicked'");
    target.tvGerenziliao = Utils.castView(view, R.id.tv_gerenziliao, "field 'tvGerenziliao'", TextView.class);
    gerenziliaoView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks, so one tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method, which tells the rows apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mimaxiugai, "field 'tvMimaxiugai' and method 'onViewClicked'");
    target.tvMimaxiugai = Utils.castView(view, R.id.tv_mimaxiugai, "field 'tvMimaxiugai'", TextView.class);
    mimaxiugaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuanjiaxinxi, "field 'tvZhuanjiaxinxi' and method 'onViewClicked'");
    target.tvZhuanjiaxinxi = Utils.castView(view, R.id.tv_zhuanjiaxinxi, "field 'tvZhuanjiaxinxi'", TextView.class);
    zhuanjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", RippleView.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tv_about' and method 'onViewClicked'");
    target.tv_about = Utils.castView(view, R.id.tv_about, "field 'tv_about'", TextView.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_push, "field 'tvPush' and method 'onViewClicked'");
    target.tvPush = Utils.castView(view, R.id.tv_push, "field 'tvPush'", TextView.class);
    pushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw before any view is touched.
    this.target = null;

    target.tbv = null;
    target.tvGerenziliao = null;
    target.tvMimaxiugai = null;
    target.tvZhuanjiaxinxi = null;
    target.btnExit = null;
    target.tv_about = null;
    target.tvPush = null;
    target.tvRecharge = null;

    // Each listener holds the activity through the captured target, so removing the listeners
    // stops retained views from keeping the activity reachable.
    gerenziliaoView.setOnClickListener(null);
    gerenziliaoView = null;
    mimaxiugaiView.setOnClickListener(null);
    mimaxiugaiView = null;
    zhuanjiaView.setOnClickListener(null);
    zhuanjiaView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    pushView.setOnClickListener(null);
    pushView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
