/*
 * Wires the withdrawal form's views into ApplicationForWithdrawalActivity, routes taps on the
 * get-code view and the commit button to its onClick, and undoes all of it in unbind. The
 * constructor looks up each required view in source, failing if one is missing or of the wrong
 * type. It keeps the two clickable views so their listeners can be removed later.
 */
package com.dorvovex.shishiqiushi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.TitleBarView;

public class ApplicationForWithdrawalActivity_ViewBinding implements Unbinder {
  private ApplicationForWithdrawalActivity target;

  private View getCodeView;

  private View commitView;

  public ApplicationForWithdrawalActivity_ViewBinding(final ApplicationForWithdrawalActivity target,
      View source) {
    this.target = target;

    View view;
    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etBankname = Utils.findRequiredViewAsType(source, R.id.et_bankname, "field 'etBankname'", EditText.class);
    target.etBanknumber = Utils.findRequiredViewAsType(source, R.id.et_banknumber, "field 'etBanknumber'", EditText.class);
    target.etBankaccount = Utils.findRequiredViewAsType(source, R.id.et_Bankaccount, "field 'etBankaccount'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    // The description names both the field and the method, so an error for a missing view mentions
    // both of them.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    getCodeView = view;
    // The debounced listener forwards the tapped view itself, because onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etVerificationcode = Utils.findRequiredViewAsType(source, R.id.et_verificationcode, "field 'etVerificationcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_regist_commit, "field 'btnRegistCommit' and method 'onClick'");
    target.btnRegistCommit = Utils.castView(view, R.id.btn_regist_commit, "field 'btnRegistCommit'", Button.class);
    // The commit view is kept for the same reason as getCodeView: unbind must reach it to detach
    // its listener.
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ApplicationForWithdrawalActivity target = this.target;
    // unbind works only once: a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbv = null;
    target.etName = null;
    target.etBankname = null;
    target.etBanknumber = null;
    target.etBankaccount = null;
    target.etPhoneNumber = null;
    target.tvGetCode = null;
    target.etVerificationcode = null;
    target.btnRegistCommit = null;

    // Listeners are detached so the views no longer hold a reference back to the activity through
    // target.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
