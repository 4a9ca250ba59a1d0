/*
 * Binds the title bar, the username and signature fields and the commit button from a source view
 * onto an EditInformationActivity's fields, and sends commit clicks to the target's onClick
 * through a debouncing listener. unbind undoes this by nulling those fields and detaching the
 * listener, and a second call throws because the target reference is already cleared.
 */
package com.dorvovex.shishiqiushi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.TitleBarView;

public class EditInformationActivity_ViewBinding implements Unbinder {
  private EditInformationActivity target;

  private View commitView;

  public EditInformationActivity_ViewBinding(final EditInformationActivity target, View source) {
    this.target = target;

    View view;
    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etSignature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'etSignature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    // Kept apart from target.btCommit so that unbind can still detach the listener after the
    // target's fields have been nulled.
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditInformationActivity target = this.target;
    // The target reference doubles as the bound flag, so a second unbind fails here before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbv = null;
    target.etUsername = null;
    target.etSignature = null;
    target.btCommit = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
