/*
 * Connects the activity's fields to its inflated layout, looking each view up by id and failing if
 * it is missing or of the wrong type. The return button and the submit button both get a
 * debouncing click listener that calls the same onViewClicked, so rapid repeat taps are not
 * delivered twice. The two button views are kept in their own fields so unbind() can remove their
 * listeners as well as null the activity's fields. unbind() may run only once; a second call
 * throws IllegalStateException.
 */
package com.dorvovex.shishiqiushi.activity.about_qrcode;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.RippleView;

public class LotteryTypeDisplayActivity2_ViewBinding implements Unbinder {
  private LotteryTypeDisplayActivity2 target;

  private View btnTitleReturnView;
  private View btnSubmitView;

  public LotteryTypeDisplayActivity2_ViewBinding(final LotteryTypeDisplayActivity2 target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_title_return, "field 'btn_title_return' and method 'onViewClicked'");
    target.btn_title_return = Utils.castView(view, R.id.btn_title_return, "field 'btn_title_return'", TextView.class);
    btnTitleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", RippleView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LotteryTypeDisplayActivity2 target = this.target;
    // Nulling target first makes any later unbind() call fail here rather than touch cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_title_return = null;
    target.btnSubmit = null;
    target.recyclerview = null;

    btnTitleReturnView.setOnClickListener(null);
    btnTitleReturnView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
