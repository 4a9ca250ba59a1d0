/*
 * Binds GoodDetails_Activity's views. The constructor looks up the radio group, the two page radio
 * buttons, the drag layout and five clickable views in the root view, and stores them in the
 * activity's @BindView fields. A click on any of the five goes to the activity's onClick(View),
 * which switches on the view id. The clickable views are kept privately so unbind() can remove
 * their listeners after it nulls the activity fields; a second call to unbind() throws
 * IllegalStateException.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.view.TaoBaoDragLayout;

public class GoodDetails_Activity_ViewBinding implements Unbinder {
  /**
   * unbind() clears this field, and a null here marks the binding as already released.
   */
  private GoodDetails_Activity target;

  private View viewTvShare;

  private View viewTvLeft;

  private View viewTvMid;

  private View viewTvRight;

  private View viewBtnTitleReturn;

  public GoodDetails_Activity_ViewBinding(final GoodDetails_Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an error naming the field if the id is absent or the view has
    // another type, so layout changes surface as soon as the activity binds.
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.draglayout = Utils.findRequiredViewAsType(source, R.id.draglayout, "field 'draglayout'", TaoBaoDragLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onClick'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mid, "field 'tv_mid' and method 'onClick'");
    // tv_mid is cast to RadioButton, unlike the other text views, because the activity calls
    // setChecked on it.
    target.tv_mid = Utils.castView(view, R.id.tv_mid, "field 'tv_mid'", RadioButton.class);
    viewTvMid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    // Debouncing keeps a quick double tap on the buy view from starting ConfirmOrder twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title_return, "field 'btnTitleReturn' and method 'onClick'");
    target.btnTitleReturn = Utils.castView(view, R.id.btn_title_return, "field 'btnTitleReturn'", TextView.class);
    viewBtnTitleReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodDetails_Activity target = this.target;
    // Rejects a second unbind, which would otherwise dereference the view fields after they have
    // been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;
    target.rb1 = null;
    target.rb2 = null;
    target.tvShare = null;
    target.draglayout = null;
    target.tv_left = null;
    target.tv_mid = null;
    target.tv_right = null;
    target.btnTitleReturn = null;

    // The listeners are removed last, through the private copies, because the activity fields are
    // already null at this point.
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvMid.setOnClickListener(null);
    viewTvMid = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewBtnTitleReturn.setOnClickListener(null);
    viewBtnTitleReturn = null;
  }
}
