/*
 * Binds the views of UserCenterActivity's layout to the activity's fields and routes clicks on
 * nineteen of them to the activity's single onClick method. The constructor looks up each view by
 * id, checks its class and stores it on the target. The clickable views are also kept in private
 * fields so that unbind can detach their listeners. unbind may run only once; afterwards the
 * activity's bound fields are null and none of the views call back into it.
 */
package com.dorvovex.shishiqiushi.activity;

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

/**
 * Implementing ButterKnife's Unbinder lets whoever holds this object after binding release the
 * activity's view references by calling unbind.
 */
public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a second call.
   */
  private UserCenterActivity target;

  /**
   * Each of these nineteen fields keeps one clickable view only so that unbind can clear its
   * listener; the activity's own field for the same view is cleared separately.
   */
  private View viewBtnTitleReturn;

  private View viewLl00;

  private View viewTvSetting;

  private View viewTvFabu;

  private View viewTvOrder;

  private View viewTvFollow;

  private View viewTvHomepage;

  private View viewTvRelease;

  private View viewTvBinddevice;

  private View viewTvOnlineservice;

  private View viewAccountInfo;

  private View viewTvRecord;

  private View viewTvMinemessage;

  private View viewIvIcon;

  private View viewTvMoh;

  private View viewTvGuanzhu;

  private View viewTvFans;

  private View viewTvWithdrawals;

  private View viewTvRecharge;

  /**
   * source is the root under which the ids are searched. A missing id throws from
   * findRequiredView, and a view of another class throws from castView, so the layout must contain
   * every view below with the class named here.
   */
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method so that a failure message points at
    // the broken binding; it does not affect the lookup.
    view = Utils.findRequiredView(source, R.id.btn_title_return, "field 'btn_title_return' and method 'onClick'");
    target.btn_title_return = Utils.castView(view, R.id.btn_title_return, "field 'btn_title_return'", TextView.class);
    viewBtnTitleReturn = view;
    // ButterKnife's DebouncingOnClickListener keeps its enabled flag in a static field and
    // re-enables it by posting to the view, so a tap on any bound view blocks taps on all of them
    // until that posted step runs; a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same target.onClick with the clicked view, so the activity has
        // to tell the views apart itself, for instance by id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll00, "field 'll00' and method 'onClick'");
    target.ll00 = Utils.castView(view, R.id.ll00, "field 'll00'", LinearLayout.class);
    viewLl00 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tv_setting' and method 'onClick'");
    // Bound as a RelativeLayout although the name suggests a text view; castView checks against
    // this class, so changing the layout element's type requires changing this class as well.
    target.tv_setting = Utils.castView(view, R.id.tv_setting, "field 'tv_setting'", RelativeLayout.class);
    viewTvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tv_fabu' and method 'onClick'");
    target.tv_fabu = Utils.castView(view, R.id.tv_fabu, "field 'tv_fabu'", TextView.class);
    viewTvFabu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id is tv_order but the field is tvOrder; the description strings use the field name, and
    // that name is what error messages report.
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    viewTvOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    viewTvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_homepage, "field 'tvHomepage' and method 'onClick'");
    target.tvHomepage = Utils.castView(view, R.id.tv_homepage, "field 'tvHomepage'", TextView.class);
    viewTvHomepage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onClick'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    viewTvRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_binddevice, "field 'tv_binddevice' and method 'onClick'");
    target.tv_binddevice = Utils.castView(view, R.id.tv_binddevice, "field 'tv_binddevice'", TextView.class);
    viewTvBinddevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_onlineservice, "field 'tvOnlineservice' and method 'onClick'");
    target.tvOnlineservice = Utils.castView(view, R.id.tv_onlineservice, "field 'tvOnlineservice'", TextView.class);
    viewTvOnlineservice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_info, "field 'account_info' and method 'onClick'");
    target.account_info = Utils.castView(view, R.id.account_info, "field 'account_info'", TextView.class);
    viewAccountInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which combines lookup and class
    // check, and they are not kept here because unbind has no listener to remove from them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserSigh = Utils.findRequiredViewAsType(source, R.id.tv_user_sigh, "field 'tvUserSigh'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onClick'");
    target.tv_record = Utils.castView(view, R.id.tv_record, "field 'tv_record'", TextView.class);
    viewTvRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_minemessage, "field 'tv_minemessage' and method 'onClick'");
    target.tv_minemessage = Utils.castView(view, R.id.tv_minemessage, "field 'tv_minemessage'", TextView.class);
    viewTvMinemessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'iv_icon' and method 'onClick'");
    // The cast requires the layout element to be the hdodenhof CircleImageView, not a plain
    // ImageView.
    target.iv_icon = Utils.castView(view, R.id.iv_icon, "field 'iv_icon'", CircleImageView.class);
    viewIvIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id is tv_moh while the field is tvMohe, so searching the layout for the field name finds
    // nothing.
    view = Utils.findRequiredView(source, R.id.tv_moh, "field 'tvMohe' and method 'onClick'");
    target.tvMohe = Utils.castView(view, R.id.tv_moh, "field 'tvMohe'", TextView.class);
    viewTvMoh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three are only looked up and typed; they get no click listener.
    target.lll = Utils.findRequiredViewAsType(source, R.id.lll, "field 'lll'", LinearLayout.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu' and method 'onClick'");
    target.tvGuanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    viewTvGuanzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onClick'");
    target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
    viewTvFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike ll00, ll01 is only looked up and does not forward clicks to the activity.
    target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll01, "field 'll01'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_withdrawals, "field 'tvWithdrawals' and method 'onClick'");
    target.tvWithdrawals = Utils.castView(view, R.id.tv_withdrawals, "field 'tvWithdrawals'", TextView.class);
    viewTvWithdrawals = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClick'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    viewTvRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The EditText is bound last with a plain lookup; any text or focus listeners it has are not
    // managed by this binding.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the lines below can still
    // reach the activity while the binding already counts as cleared.
    UserCenterActivity target = this.target;
    // A second call throws IllegalStateException here instead of failing later on the already-null
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all twenty-seven activity fields drops its references into the view tree; the
    // activity must not use these fields after unbind.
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
    target.tv_money = null;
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

    // Listeners are removed from the kept views because each anonymous listener captures target,
    // so a view that outlives the activity would otherwise still reach it.
    viewBtnTitleReturn.setOnClickListener(null);
    viewBtnTitleReturn = null;
    viewLl00.setOnClickListener(null);
    viewLl00 = null;
    viewTvSetting.setOnClickListener(null);
    viewTvSetting = null;
    viewTvFabu.setOnClickListener(null);
    viewTvFabu = null;
    viewTvOrder.setOnClickListener(null);
    viewTvOrder = null;
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
    viewTvHomepage.setOnClickListener(null);
    viewTvHomepage = null;
    viewTvRelease.setOnClickListener(null);
    viewTvRelease = null;
    viewTvBinddevice.setOnClickListener(null);
    viewTvBinddevice = null;
    viewTvOnlineservice.setOnClickListener(null);
    viewTvOnlineservice = null;
    viewAccountInfo.setOnClickListener(null);
    viewAccountInfo = null;
    viewTvRecord.setOnClickListener(null);
    viewTvRecord = null;
    viewTvMinemessage.setOnClickListener(null);
    viewTvMinemessage = null;
    viewIvIcon.setOnClickListener(null);
    viewIvIcon = null;
    viewTvMoh.setOnClickListener(null);
    viewTvMoh = null;
    viewTvGuanzhu.setOnClickListener(null);
    viewTvGuanzhu = null;
    viewTvFans.setOnClickListener(null);
    viewTvFans = null;
    viewTvWithdrawals.setOnClickListener(null);
    viewTvWithdrawals = null;
    // After this last pair every field of the binding is null, so the object holds no reference to
    // a view or to the activity.
    viewTvRecharge.setOnClickListener(null);
    viewTvRecharge = null;
  }
}
