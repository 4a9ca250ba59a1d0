/*
 * Binds the title bar, the three text fields and the save button of
 * EditExpertContactInformationActivity from the given view, and sends button clicks to
 * onViewClicked. unbind clears the activity's fields and removes the click listener, and it throws
 * if called a second time.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.RippleView;
import com.dorvovex_common.extendedview.TitleBarView;

public class EditExpertContactInformationActivity_ViewBinding implements Unbinder {
  private EditExpertContactInformationActivity target;

  /**
   * Kept so that unbind can remove the listener after the activity's btnExit field has been
   * nulled.
   */
  private View btnExitView;

  public EditExpertContactInformationActivity_ViewBinding(final EditExpertContactInformationActivity target, View source) {
    this.target = target;

    View view;
    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etWx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'etWx'", EditText.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    // One lookup serves both the field and the click handler, so the error message names both.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", RippleView.class);
    btnExitView = view;
    // DebouncingOnClickListener ignores further clicks that come in quick succession after the
    // first, which limits repeat update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EditExpertContactInformationActivity target = this.target;
    // target is nulled on the first call, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbv = null;
    target.etPhone = null;
    target.etWx = null;
    target.etQq = null;
    target.btnExit = null;

    // Removing the listener stops the button from calling into the activity after unbinding.
    btnExitView.setOnClickListener(null);
    btnExitView = null;
  }
}
