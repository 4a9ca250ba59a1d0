/*
 * Binds fourteen views of the pay-result screen into the activity's fields and attaches click
 * listeners to four of the buttons, each forwarding to the activity's single onClick. The four
 * clickable views are also kept in fields of this class, so unbind can remove their listeners
 * after clearing the activity's fields. Each required lookup throws if its id is missing from the
 * layout, and each cast throws if the view has the wrong type.
 */
package com.dorvovex.shishiqiushi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null value marks the bindings as already cleared.
   */
  private PayResultActivity target;

  /**
   * Kept only so that unbind can detach this view's listener.
   */
  private View btnBackView;

  private View lookProgrammerView;

  private View continueBuyView;

  private View btnPayAgainView;

  public PayResultActivity_ViewBinding(PayResultActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Looked up and cast in two steps because the same view also receives a listener; the
    // description text names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // ButterKnife's debouncing wrapper drops a click that arrives before the previous one has been
    // handled, then calls the activity's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Refers to the constructor parameter, so the listener keeps the activity reachable until
        // unbind removes it.
        target.onClick(clickedView);
      }
    });
    target.payWaySuccess = Utils.findRequiredViewAsType(source, R.id.pay_way_success, "field 'payWaySuccess'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderDetail = Utils.findRequiredViewAsType(source, R.id.order_detail, "field 'orderDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.look_programmer, "field 'lookProgrammer' and method 'onClick'");
    target.lookProgrammer = Utils.castView(view, R.id.look_programmer, "field 'lookProgrammer'", Button.class);
    lookProgrammerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_buy, "field 'continueBuy' and method 'onClick'");
    target.continueBuy = Utils.castView(view, R.id.continue_buy, "field 'continueBuy'", Button.class);
    continueBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
    target.payWayFail = Utils.findRequiredViewAsType(source, R.id.pay_way_fail, "field 'payWayFail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_again, "field 'btnPayAgain' and method 'onClick'");
    target.btnPayAgain = Utils.castView(view, R.id.btn_pay_again, "field 'btnPayAgain'", Button.class);
    btnPayAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlFail = Utils.findRequiredViewAsType(source, R.id.rl_fail, "field 'rlFail'", RelativeLayout.class);
    target.payPieceSuccess = Utils.findRequiredViewAsType(source, R.id.pay_piece_success, "field 'payPieceSuccess'", TextView.class);
    target.payPieceFail = Utils.findRequiredViewAsType(source, R.id.pay_piece_fail, "field 'payPieceFail'", TextView.class);
  }

  /**
   * May run only once; the second call throws because target is already null.
   */
  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, so the activity no longer holds its views.
    target.toolbarTitle = null;
    target.btnBack = null;
    target.payWaySuccess = null;
    target.orderNumber = null;
    target.orderTime = null;
    target.orderDetail = null;
    target.lookProgrammer = null;
    target.continueBuy = null;
    target.llSuccess = null;
    target.payWayFail = null;
    target.btnPayAgain = null;
    target.rlFail = null;
    target.payPieceSuccess = null;
    target.payPieceFail = null;

    // The listeners capture the activity, so they are detached before the view references are
    // dropped.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    lookProgrammerView.setOnClickListener(null);
    lookProgrammerView = null;
    continueBuyView.setOnClickListener(null);
    continueBuyView = null;
    btnPayAgainView.setOnClickListener(null);
    btnPayAgainView = null;
  }
}
