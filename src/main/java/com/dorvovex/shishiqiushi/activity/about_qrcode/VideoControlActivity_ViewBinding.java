/*
 * Connects VideoControlActivity to its layout. The constructor looks up each bound view in source,
 * casts it into the matching activity field, and routes clicks on btn_submit, card1 and card2 to
 * onViewClicked. The three clickable views are also kept here, so unbind can detach their
 * listeners after clearing the activity's fields. A missing or wrongly typed view makes the lookup
 * throw, with the field named in the message.
 */
package com.dorvovex.shishiqiushi.activity.about_qrcode;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.RippleView;
import com.dorvovex_common.extendedview.TitleBarView;

public class VideoControlActivity_ViewBinding implements Unbinder {
  private VideoControlActivity target;

  private View card1View;

  private View card2View;

  private View btnSubmitView;

  public VideoControlActivity_ViewBinding(final VideoControlActivity target, View source) {
    this.target = target;

    View view;
    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", RippleView.class);
    btnSubmitView = view;
    // DebouncingOnClickListener lets one click through and drops the clicks that arrive before its
    // re-enable, posted to the main thread, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.card1, "field 'card1' and method 'onViewClicked'");
    target.card1 = Utils.castView(view, R.id.card1, "field 'card1'", CardView.class);
    card1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.card2, "field 'card2' and method 'onViewClicked'");
    target.card2 = Utils.castView(view, R.id.card2, "field 'card2'", CardView.class);
    card2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Can run only once: the target reference is cleared first, so a second call throws.
    // Afterwards neither this binding nor the activity holds the bound views or their click
    // listeners.
    VideoControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbv = null;
    target.btnSubmit = null;
    target.etContent = null;
    target.ll1 = null;
    target.card1 = null;
    target.card2 = null;
    target.tvCenter = null;
    target.ll2 = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    card1View.setOnClickListener(null);
    card1View = null;
    card2View.setOnClickListener(null);
    card2View = null;
  }
}
