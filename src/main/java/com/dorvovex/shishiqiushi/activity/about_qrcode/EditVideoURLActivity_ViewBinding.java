/*
 * Wires EditVideoURLActivity's four annotated views and sends clicks on the submit button and the
 * copy label to its single onViewClicked handler. Both listeners are DebouncingOnClickListener
 * instances, so rapid repeat taps are filtered before reaching the activity. The two clickable
 * views are kept in fields so that unbind can detach their listeners as well as null the
 * activity's fields.
 */
package com.dorvovex.shishiqiushi.activity.about_qrcode;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.RippleView;
import com.dorvovex_common.extendedview.TitleBarView;

public class EditVideoURLActivity_ViewBinding implements Unbinder {
  private EditVideoURLActivity target;

  /**
   * Kept only so unbind can remove the listener set on it; the same holds for tvCopyView.
   */
  private View btnSubmitView;

  private View tvCopyView;

  public EditVideoURLActivity_ViewBinding(final EditVideoURLActivity target, View source) {
    this.target = target;

    View view;
    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // Fetched first as a plain View so one reference serves both the typed field cast and the
    // listener registration.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", RippleView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onViewClicked'");
    target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditVideoURLActivity target = this.target;
    // The target is nulled on the first unbind, so calling it twice throws rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbv = null;
    target.etContent = null;
    target.btnSubmit = null;
    target.tv_copy = null;

    // Detaching the listeners drops their captured reference to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
