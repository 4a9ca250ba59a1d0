/*
 * Wires LoginActivity's layout to its fields and click handling. The constructor looks up each
 * view by id in the given root, stores typed references in the activity's fields, and routes every
 * clickable view to the activity's single onViewClicked(View), which has to tell them apart by id.
 * References to the clickable views are kept here so that unbind can later detach their listeners.
 * The binding is one-shot: construct it once the layout holds all these ids, and call unbind once
 * when the activity is torn down; a second unbind throws.
 */
package com.dorvovex.shishiqiushi.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.TitleBarView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared first thing in unbind, so a
   * null value marks a binding that has already been released.
   */
  private LoginActivity target;

  /**
   * Each of these fields holds one view that received a click listener, so that unbind can remove
   * it. Views bound only as fields (checkbox, tbv, the edit texts, the two LinearLayouts) have no
   * entry here because nothing was attached to them.
   */
  private View viewLoginStyle;

  private View viewDeleteUsername;

  private View viewDeletePassword;

  private View viewDisplayPassword;

  private View viewRegist;

  private View viewGetCode;

  private View viewForget;

  private View viewLogin;

  private View viewLoginQq;

  private View viewLoginWx;

  private View viewLoginWb;

  private View viewTips;

  /**
   * source is the root searched for every id, and target must declare all the assigned fields and
   * an accessible onViewClicked(View). Lookups happen in a fixed order, so the first missing or
   * wrongly typed view aborts the constructor and leaves the earlier fields assigned and their
   * listeners attached.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source. The
    // description string names the field and the method only to make that message readable; it
    // does not affect the lookup.
    view = Utils.findRequiredView(source, R.id.tv_loginStyle, "field 'tv_loginStyle' and method 'onViewClicked'");
    // castView checks the found view against TextView and throws with the same kind of message
    // when the layout declares a different widget type under this id.
    target.tv_loginStyle = Utils.castView(view, R.id.tv_loginStyle, "field 'tv_loginStyle'", TextView.class);
    viewLoginStyle = view;
    // DebouncingOnClickListener drops further clicks, across all such listeners, until its
    // re-enable runnable runs on the main thread, so a rapid double tap normally reaches
    // onViewClicked only once. The anonymous listener captures target, which is why unbind must
    // remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain field binding: the checkbox is looked up and type-checked in one call, and no listener
    // is attached.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_username, "field 'iv_delete_username' and method 'onViewClicked'");
    target.iv_delete_username = Utils.castView(view, R.id.iv_delete_username, "field 'iv_delete_username'", ImageView.class);
    viewDeleteUsername = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_password, "field 'iv_delete_password' and method 'onViewClicked'");
    target.iv_delete_password = Utils.castView(view, R.id.iv_delete_password, "field 'iv_delete_password'", ImageView.class);
    viewDeletePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_displayPassword, "field 'iv_displayPassword' and method 'onViewClicked'");
    target.iv_displayPassword = Utils.castView(view, R.id.iv_displayPassword, "field 'iv_displayPassword'", ImageView.class);
    viewDisplayPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
    target.tv_loginInfo = Utils.findRequiredViewAsType(source, R.id.tv_loginInfo, "field 'tv_loginInfo'", TextView.class);
    // The field name btnRegist differs from the id btn_regist. The description strings follow the
    // field name, so failure messages point at the Java field.
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'onViewClicked'");
    target.btnRegist = Utils.castView(view, R.id.btn_regist, "field 'btnRegist'", TextView.class);
    viewRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.tvPasswordText = Utils.findRequiredViewAsType(source, R.id.tv_password_text, "field 'tvPasswordText'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    viewForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_qq, "field 'btnLoginQq' and method 'onViewClicked'");
    target.btnLoginQq = Utils.castView(view, R.id.btn_login_qq, "field 'btnLoginQq'", TextView.class);
    viewLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_wx, "field 'btnLoginWx' and method 'onViewClicked'");
    target.btnLoginWx = Utils.castView(view, R.id.btn_login_wx, "field 'btnLoginWx'", TextView.class);
    viewLoginWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_wb, "field 'btnLoginWb' and method 'onViewClicked'");
    target.btnLoginWb = Utils.castView(view, R.id.btn_login_wb, "field 'btnLoginWb'", TextView.class);
    viewLoginWb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llstyle1 = Utils.findRequiredViewAsType(source, R.id.llstyle1, "field 'llstyle1'", LinearLayout.class);
    target.llstyle2 = Utils.findRequiredViewAsType(source, R.id.llstyle2, "field 'llstyle2'", LinearLayout.class);
    // tv_tips is bound for its click only. No activity field receives it, so unbind has no target
    // field to null for it and only clears its listener.
    view = Utils.findRequiredView(source, R.id.tv_tips, "method 'onViewClicked'");
    viewTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing the field before anything else means that a second
    // call meets the null check and throws instead of repeating the release.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the layout's views, and any
    // activity code that reads these fields after unbind will see null.
    target.tv_loginStyle = null;
    target.checkbox = null;
    target.iv_delete_username = null;
    target.iv_delete_password = null;
    target.iv_displayPassword = null;
    target.tbv = null;
    target.tv_loginInfo = null;
    target.btnRegist = null;
    target.etUsername = null;
    target.tvPasswordText = null;
    target.etPassword = null;
    target.tvGetCode = null;
    target.tvForget = null;
    target.tv_login = null;
    target.btnLoginQq = null;
    target.btnLoginWx = null;
    target.btnLoginWb = null;
    target.llstyle1 = null;
    target.llstyle2 = null;

    // Each clickable view has its listener removed before the reference is dropped, because the
    // listener holds target and would otherwise keep the activity reachable from the view tree.
    // The pairs can run in any order, but each setOnClickListener(null) must come before nulling
    // its field.
    viewLoginStyle.setOnClickListener(null);
    viewLoginStyle = null;
    viewDeleteUsername.setOnClickListener(null);
    viewDeleteUsername = null;
    viewDeletePassword.setOnClickListener(null);
    viewDeletePassword = null;
    viewDisplayPassword.setOnClickListener(null);
    viewDisplayPassword = null;
    viewRegist.setOnClickListener(null);
    viewRegist = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewForget.setOnClickListener(null);
    viewForget = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewLoginQq.setOnClickListener(null);
    viewLoginQq = null;
    viewLoginWx.setOnClickListener(null);
    viewLoginWx = null;
    viewLoginWb.setOnClickListener(null);
    viewLoginWb = null;
    viewTips.setOnClickListener(null);
    viewTips = null;
  }
}
