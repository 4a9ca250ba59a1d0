/*
 * Connects the order details screen's views to fields on its activity and routes clicks on three
 * buttons to the activity's onClick; unbind undoes both. The constructor looks up each required
 * view by id, and ButterKnife throws if one is missing, naming the field in the description
 * string. It keeps the button views so that unbind can remove their listeners. Call unbind at most
 * once, because a second call finds target cleared and throws.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

public class OrderDetails_Activity_ViewBinding implements Unbinder {
  private OrderDetails_Activity target;

  /**
   * These button views are kept only so unbind can detach their listeners.
   */
  private View titleReturnView;

  private View leftButtonView;

  private View rightButtonView;

  public OrderDetails_Activity_ViewBinding(final OrderDetails_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_title_return, "field 'btn_title_return' and method 'onClick'");
    target.btn_title_return = Utils.castView(view, R.id.btn_title_return, "field 'btn_title_return'", Button.class);
    titleReturnView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, shared across all such listeners,
    // before forwarding to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // findRequiredViewAsType finds the view and casts it to the given class in one step, failing
    // with the field description if either step fails.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_left, "field 'btLeft' and method 'onClick'");
    target.btLeft = Utils.castView(view, R.id.bt_left, "field 'btLeft'", Button.class);
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onClick'");
    target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", Button.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv_9, "field 'tv9'", TextView.class);
  }

  /**
   * Nulls every bound field and detaches the three listeners. Because target is cleared first, a
   * second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    OrderDetails_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_title_return = null;
    target.ivProduct = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.btLeft = null;
    target.btRight = null;
    target.tv9 = null;

    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
