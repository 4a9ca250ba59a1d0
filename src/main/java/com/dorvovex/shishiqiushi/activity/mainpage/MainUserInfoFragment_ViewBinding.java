/*
 * Binds the views of a MainUserInfoFragment: the constructor looks up each view by id under the
 * given source view, casts it to the type of the matching target field and stores it there. For
 * the views that respond to taps it also attaches a debouncing click listener that forwards the
 * clicked View to target.onClick. It keeps its own reference to each of those clickable views.
 * unbind uses those references to remove the listeners, and it also clears every target field. The
 * constructor must run first, and unbind may run only once: a second call throws.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainUserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the fragment's fields; unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private MainUserInfoFragment target;

  /**
   * Each of the *View fields below keeps the raw View that received a click listener, so unbind
   * can detach that listener later; views bound without a listener get no such field.
   */
  private View btnTitleReturnView;

  private View ll00View;

  private View tvSettingView;

  private View tvFabuView;

  private View tvOrderView;

  private View tvFollowView;

  private View tvHomepageView;

  private View tvReleaseView;

  private View tvBinddeviceView;

  private View tvOnlineserviceView;

  private View accountInfoView;

  private View tvRecordView;

  private View tvMinemessageView;

  private View ivIconView;

  private View tvMoheView;

  private View tvGuanzhuView;

  private View tvWithdrawalsView;

  private View tvRechargeView;

  private View tvFansView;

  /**
   * Views are looked up under source, not under the fragment. findRequiredView throws if an id is
   * absent from that hierarchy, and castView throws if the view is not of the requested class, so
   * the layout must match every binding below for construction to succeed.
   */
  public MainUserInfoFragment_ViewBinding(final MainUserInfoFragment target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so a missing-view error
    // message says which binding needed it.
    view = Utils.findRequiredView(source, R.id.btn_title_return, "field 'btn_title_return' and method 'onClick'");
    target.btn_title_return = Utils.castView(view, R.id.btn_title_return, "field 'btn_title_return'", TextView.class);
    btnTitleReturnView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the re-enable posted
    // by the previous click has run. That flag is shared, so the rule spans all of the views bound
    // here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All listeners call the same target.onClick with the clicked View, so that method has to
        // tell the sources apart itself, for example by id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll00, "field 'll00' and method 'onClick'");
    target.ll00 = Utils.castView(view, R.id.ll00, "field 'll00'", LinearLayout.class);
    ll00View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tv_setting' and method 'onClick'");
    // The class passed here comes from the field's declared type, so this id must hold a
    // RelativeLayout or a subclass even though its name starts with tv_.
    target.tv_setting = Utils.castView(view, R.id.tv_setting, "field 'tv_setting'", RelativeLayout.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tv_fabu' and method 'onClick'");
    target.tv_fabu = Utils.castView(view, R.id.tv_fabu, "field 'tv_fabu'", TextView.class);
    tvFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here the field names differ from the resource ids (tvOrder for tv_order); the
    // description strings use the field name.
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_homepage, "field 'tvHomepage' and method 'onClick'");
    target.tvHomepage = Utils.castView(view, R.id.tv_homepage, "field 'tvHomepage'", TextView.class);
    tvHomepageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onClick'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    tvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_binddevice, "field 'tv_binddevice' and method 'onClick'");
    target.tv_binddevice = Utils.castView(view, R.id.tv_binddevice, "field 'tv_binddevice'", TextView.class);
    tvBinddeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_onlineservice, "field 'tvOnlineservice' and method 'onClick'");
    target.tvOnlineservice = Utils.castView(view, R.id.tv_onlineservice, "field 'tvOnlineservice'", TextView.class);
    tvOnlineserviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_info, "field 'account_info' and method 'onClick'");
    target.account_info = Utils.castView(view, R.id.account_info, "field 'account_info'", TextView.class);
    accountInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one step for views that only need a field
    // and no listener, which is why no *View reference is kept for them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserSigh = Utils.findRequiredViewAsType(source, R.id.tv_user_sigh, "field 'tvUserSigh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onClick'");
    target.tv_record = Utils.castView(view, R.id.tv_record, "field 'tv_record'", TextView.class);
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_minemessage, "field 'tv_minemessage' and method 'onClick'");
    target.tv_minemessage = Utils.castView(view, R.id.tv_minemessage, "field 'tv_minemessage'", TextView.class);
    tvMinemessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'iv_icon' and method 'onClick'");
    // The avatar view is a CircleImageView from the hdodenhof library and is clickable like the
    // text entries.
    target.iv_icon = Utils.castView(view, R.id.iv_icon, "field 'iv_icon'", CircleImageView.class);
    ivIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Resource id tv_moh is bound to the field tvMohe; the two spellings differ, so renaming one
    // does not rename the other.
    view = Utils.findRequiredView(source, R.id.tv_moh, "field 'tvMohe' and method 'onClick'");
    target.tvMohe = Utils.castView(view, R.id.tv_moh, "field 'tvMohe'", TextView.class);
    tvMoheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lll = Utils.findRequiredViewAsType(source, R.id.lll, "field 'lll'", LinearLayout.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu' and method 'onClick'");
    target.tvGuanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    tvGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onClick'");
    target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
    tvFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll01, "field 'll01'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_withdrawals, "field 'tvWithdrawals' and method 'onClick'");
    target.tvWithdrawals = Utils.castView(view, R.id.tv_withdrawals, "field 'tvWithdrawals'", TextView.class);
    tvWithdrawalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClick'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The only EditText bound here; it has no listener, so unbind just clears the field.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", EditText.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and then nulled before any other work, so a second unbind
    // finds null and throws instead of clearing twice.
    MainUserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to these views, so after unbind the
    // fragment holds none of them.
    target.btn_title_return = null;
    target.ll00 = null;
    target.tv_setting = null;
    target.tv_fabu = null;
    target.tvOrder = null;
    target.tvFollow = null;
    target.tvHomepage = null;
    target.tvRelease = null;
    target.tv_binddevice = null;
    target.tvOnlineservice = null;
    target.account_info = null;
    target.tvName = null;
    target.tvUserSigh = null;
    target.tv_record = null;
    target.tv_minemessage = null;
    target.iv_icon = null;
    target.tvMohe = null;
    target.lll = null;
    target.textView8 = null;
    target.textView9 = null;
    target.tvGuanzhu = null;
    target.tvFans = null;
    target.ll01 = null;
    target.tvWithdrawals = null;
    target.tvRecharge = null;
    target.text = null;

    // Each listener is removed before its reference is dropped. All of these fields were set in
    // the constructor, so they are non-null here as long as construction completed and unbind has
    // not already run.
    btnTitleReturnView.setOnClickListener(null);
    btnTitleReturnView = null;
    ll00View.setOnClickListener(null);
    ll00View = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvFabuView.setOnClickListener(null);
    tvFabuView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvHomepageView.setOnClickListener(null);
    tvHomepageView = null;
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
    tvBinddeviceView.setOnClickListener(null);
    tvBinddeviceView = null;
    tvOnlineserviceView.setOnClickListener(null);
    tvOnlineserviceView = null;
    accountInfoView.setOnClickListener(null);
    accountInfoView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    tvMinemessageView.setOnClickListener(null);
    tvMinemessageView = null;
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    tvMoheView.setOnClickListener(null);
    tvMoheView = null;
    tvGuanzhuView.setOnClickListener(null);
    tvGuanzhuView = null;
    tvFansView.setOnClickListener(null);
    tvFansView = null;
    tvWithdrawalsView.setOnClickListener(null);
    tvWithdrawalsView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
  }
}
