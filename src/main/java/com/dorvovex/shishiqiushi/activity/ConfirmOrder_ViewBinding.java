/*
 * Connects ConfirmOrder's annotated view fields and its onClick handler to the inflated layout,
 * and undoes that on unbind. The constructor looks up each id under source, failing when a
 * required view is missing or has the wrong type. Both buttons are routed through
 * DebouncingOnClickListener to target.onClick. unbind clears the fields and both listeners and may
 * run only once.
 */
package com.dorvovex.shishiqiushi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

public class ConfirmOrder_ViewBinding implements Unbinder {
  private ConfirmOrder target;

  private View backView;
  private View payView;

  public ConfirmOrder_ViewBinding(final ConfirmOrder target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The back and pay views are also kept in backView and payView so unbind can detach their
    // listeners after the target fields are nulled.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    backView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeName = Utils.findRequiredViewAsType(source, R.id.home_name, "field 'homeName'", TextView.class);
    target.guestName = Utils.findRequiredViewAsType(source, R.id.guest_name, "field 'guestName'", TextView.class);
    target.recommendName = Utils.findRequiredViewAsType(source, R.id.recommend_name, "field 'recommendName'", TextView.class);
    target.orderPiece = Utils.findRequiredViewAsType(source, R.id.order_piece, "field 'orderPiece'", TextView.class);
    target.payPiece = Utils.findRequiredViewAsType(source, R.id.pay_piece, "field 'payPiece'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmOrder target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.btnBack = null;
    target.btnPay = null;
    target.homeName = null;
    target.guestName = null;
    target.recommendName = null;
    target.orderPiece = null;
    target.payPiece = null;
    target.orderTime = null;

    backView.setOnClickListener(null);
    backView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
