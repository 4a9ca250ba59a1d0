/*
 * Copies view references from a root view into the activity's fields and attaches debounced click
 * listeners that forward to the activity's onClick, then later undoes both. The constructor does
 * all the work. Each lookup resolves an id against source, checks the view's class and writes the
 * result straight into a target field. The seven clickable views also pass through a shared
 * scratch variable into this binding's own fields. State is split between the activity, whose
 * fields hold the typed views, and this object, which holds the activity and the untyped clickable
 * views; unbind may run once, and only after the constructor has returned.
 */
package com.dorvovex.shishiqiushi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.view.DonutProgress;
import com.dorvovex.shishiqiushi.view.DoubleOrientationSeekBar;
import com.dorvovex.shishiqiushi.view.HalfCircleProgress;
import com.dorvovex.shishiqiushi.view.PreLoadViewPager;

/**
 * Binds every view field MatchDetailActivity uses and wires seven click targets to its single
 * onClick; unbind reverses both. Each field set in the constructor needs a matching null
 * assignment in unbind. Each clickable view needs a stored reference, or its listener is never
 * removed.
 */
public class MatchDetailActivityOther_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its being null is the only record that unbind has
   * run. The click listeners do not read this field; they use the captured constructor parameter.
   */
  private MatchDetailActivity target;

  /**
   * Same object as target.minusDxq. It is held here because unbind nulls target.minusDxq before it
   * removes the listener, and this field is then the remaining way to reach the button.
   */
  private View minusDxqView;

  /**
   * Holds the add_dxq button for listener removal in unbind, as minusDxqView does.
   */
  private View addDxqView;

  /**
   * Holds the minus_rq button for listener removal in unbind.
   */
  private View minusRqView;

  /**
   * Holds the add_rq button for listener removal in unbind.
   */
  private View addRqView;

  /**
   * Holds the btn_title_personal view, which is bound as a TextView rather than a Button, for
   * listener removal.
   */
  private View btnTitlePersonalView;

  /**
   * Holds the rl_progress0 layout, a container rather than a button, for listener removal.
   */
  private View rlProgress0View;

  /**
   * Holds the rl_progress1 layout for listener removal; unbind sets it to null after clearing the
   * listener.
   */
  private View rlProgress1View;

  /**
   * Lookups run in order, and a missing id or wrong type throws at once. Fields already set stay
   * set and listeners already attached stay active. Because the constructor then never returns,
   * unbind cannot be called to clean them up.
   */
  public MatchDetailActivityOther_ViewBinding(final MatchDetailActivity target, View source) {
    // Saved for unbind. The anonymous listeners below capture the final parameter, not this field,
    // so nulling this.target in unbind does not stop them from calling the activity; only removing
    // the listeners does.
    this.target = target;

    // Scratch reference reused by each clickable block. Within a block, the store into the binding
    // field and the setOnClickListener call must follow that block's own findRequiredView, because
    // the next block overwrites it.
    View view;
    // The third argument only feeds the error message. It must name the field so that a failed
    // lookup points at the right declaration.
    target.match_rand = Utils.findRequiredViewAsType(source, R.id.match_rand, "field 'match_rand'", TextView.class);
    target.match_leagueName = Utils.findRequiredViewAsType(source, R.id.match_leagueName, "field 'match_leagueName'", TextView.class);
    // The field name and the id differ here, so a missing R.id.match_time is reported as field
    // 'mMatchTime', the declaration to look for.
    target.mMatchTime = Utils.findRequiredViewAsType(source, R.id.match_time, "field 'mMatchTime'", TextView.class);
    target.mMatchSorce = Utils.findRequiredViewAsType(source, R.id.match_sorce, "field 'mMatchSorce'", TextView.class);
    target.mMatchStatu = Utils.findRequiredViewAsType(source, R.id.match_statu, "field 'mMatchStatu'", TextView.class);
    target.match_attention = Utils.findRequiredViewAsType(source, R.id.match_attention, "field 'match_attention'", TextView.class);
    target.mTvMatchTeamName1 = Utils.findRequiredViewAsType(source, R.id.tv_match_team_name1, "field 'mTvMatchTeamName1'", TextView.class);
    target.mTvMatchTeamName2 = Utils.findRequiredViewAsType(source, R.id.tv_match_team_name2, "field 'mTvMatchTeamName2'", TextView.class);
    // The layout must declare PreLoadViewPager, DonutProgress, HalfCircleProgress and
    // DoubleOrientationSeekBar (or subclasses) at these ids, because each cast is checked against
    // that class.
    target.mViewPagerPre = Utils.findRequiredViewAsType(source, R.id.view_pager_pre, "field 'mViewPagerPre'", PreLoadViewPager.class);
    target.relativePre = Utils.findRequiredViewAsType(source, R.id.relative_pre, "field 'relativePre'", RelativeLayout.class);
    target.donutProgress = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'donutProgress'", DonutProgress.class);
    target.donutProgress1 = Utils.findRequiredViewAsType(source, R.id.donut_progress1, "field 'donutProgress1'", DonutProgress.class);
    // The iv, tv and tvNote groups each bind the same eleven suffixes, 11 through 43 with no 42. A
    // view added for another slot needs its own lookup here and its own null in unbind.
    target.iv11 = Utils.findRequiredViewAsType(source, R.id.iv_11, "field 'iv11'", ImageView.class);
    target.iv21 = Utils.findRequiredViewAsType(source, R.id.iv_21, "field 'iv21'", ImageView.class);
    target.iv31 = Utils.findRequiredViewAsType(source, R.id.iv_31, "field 'iv31'", ImageView.class);
    target.iv41 = Utils.findRequiredViewAsType(source, R.id.iv_41, "field 'iv41'", ImageView.class);
    target.iv12 = Utils.findRequiredViewAsType(source, R.id.iv_12, "field 'iv12'", ImageView.class);
    target.iv22 = Utils.findRequiredViewAsType(source, R.id.iv_22, "field 'iv22'", ImageView.class);
    target.iv32 = Utils.findRequiredViewAsType(source, R.id.iv_32, "field 'iv32'", ImageView.class);
    target.iv13 = Utils.findRequiredViewAsType(source, R.id.iv_13, "field 'iv13'", ImageView.class);
    target.iv23 = Utils.findRequiredViewAsType(source, R.id.iv_23, "field 'iv23'", ImageView.class);
    target.iv33 = Utils.findRequiredViewAsType(source, R.id.iv_33, "field 'iv33'", ImageView.class);
    target.iv43 = Utils.findRequiredViewAsType(source, R.id.iv_43, "field 'iv43'", ImageView.class);
    target.llJinqiuzhi = Utils.findRequiredViewAsType(source, R.id.ll_jinqiuzhi, "field 'llJinqiuzhi'", LinearLayout.class);
    target.relativeMatch = Utils.findRequiredViewAsType(source, R.id.relative_match, "field 'relativeMatch'", RelativeLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    target.homeLogo = Utils.findRequiredViewAsType(source, R.id.home_logo, "field 'homeLogo'", ImageView.class);
    target.guestLogo = Utils.findRequiredViewAsType(source, R.id.guest_logo, "field 'guestLogo'", ImageView.class);
    target.homeName = Utils.findRequiredViewAsType(source, R.id.home_name, "field 'homeName'", TextView.class);
    target.guestName = Utils.findRequiredViewAsType(source, R.id.guest_name, "field 'guestName'", TextView.class);
    // Lookup order does not need to follow layout order. It only decides which missing or mistyped
    // id is reported first, since the first failure ends the constructor.
    target.tvLeftDown = Utils.findRequiredViewAsType(source, R.id.tv_left_down, "field 'tvLeftDown'", TextView.class);
    target.tvLeftUp = Utils.findRequiredViewAsType(source, R.id.tv_left_up, "field 'tvLeftUp'", TextView.class);
    target.tvRightUp = Utils.findRequiredViewAsType(source, R.id.tv_right_up, "field 'tvRightUp'", TextView.class);
    target.tvRightDown = Utils.findRequiredViewAsType(source, R.id.tv_right_down, "field 'tvRightDown'", TextView.class);
    target.homeJqz = Utils.findRequiredViewAsType(source, R.id.home_jqz, "field 'homeJqz'", TextView.class);
    target.guestJqz = Utils.findRequiredViewAsType(source, R.id.guest_jqz, "field 'guestJqz'", TextView.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv_11, "field 'tv11'", TextView.class);
    target.tv21 = Utils.findRequiredViewAsType(source, R.id.tv_21, "field 'tv21'", TextView.class);
    target.tv31 = Utils.findRequiredViewAsType(source, R.id.tv_31, "field 'tv31'", TextView.class);
    target.tv41 = Utils.findRequiredViewAsType(source, R.id.tv_41, "field 'tv41'", TextView.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv_12, "field 'tv12'", TextView.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv_22, "field 'tv22'", TextView.class);
    target.tv32 = Utils.findRequiredViewAsType(source, R.id.tv_32, "field 'tv32'", TextView.class);
    target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv_13, "field 'tv13'", TextView.class);
    target.tv23 = Utils.findRequiredViewAsType(source, R.id.tv_23, "field 'tv23'", TextView.class);
    target.tv33 = Utils.findRequiredViewAsType(source, R.id.tv_33, "field 'tv33'", TextView.class);
    target.tv43 = Utils.findRequiredViewAsType(source, R.id.tv_43, "field 'tv43'", TextView.class);
    target.tvNote11 = Utils.findRequiredViewAsType(source, R.id.tv_note_11, "field 'tvNote11'", TextView.class);
    target.tvNote21 = Utils.findRequiredViewAsType(source, R.id.tv_note_21, "field 'tvNote21'", TextView.class);
    target.tvNote31 = Utils.findRequiredViewAsType(source, R.id.tv_note_31, "field 'tvNote31'", TextView.class);
    target.tvNote41 = Utils.findRequiredViewAsType(source, R.id.tv_note_41, "field 'tvNote41'", TextView.class);
    target.tvNote12 = Utils.findRequiredViewAsType(source, R.id.tv_note_12, "field 'tvNote12'", TextView.class);
    target.tvNote22 = Utils.findRequiredViewAsType(source, R.id.tv_note_22, "field 'tvNote22'", TextView.class);
    target.tvNote32 = Utils.findRequiredViewAsType(source, R.id.tv_note_32, "field 'tvNote32'", TextView.class);
    target.tvNote13 = Utils.findRequiredViewAsType(source, R.id.tv_note_13, "field 'tvNote13'", TextView.class);
    target.tvNote23 = Utils.findRequiredViewAsType(source, R.id.tv_note_23, "field 'tvNote23'", TextView.class);
    target.tvNote33 = Utils.findRequiredViewAsType(source, R.id.tv_note_33, "field 'tvNote33'", TextView.class);
    target.tvNote43 = Utils.findRequiredViewAsType(source, R.id.tv_note_43, "field 'tvNote43'", TextView.class);
    // dxqN gets a field only; of the dxq views, only the minus and add buttons below also get
    // listeners.
    target.dxqN = Utils.findRequiredViewAsType(source, R.id.dxq_n, "field 'dxqN'", TextView.class);
    // Clickable views use findRequiredView and then castView as separate steps. The untyped View
    // is also kept in a field so that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.minus_dxq, "field 'minusDxq' and method 'onClick'");
    // findRequiredView above checks only that the id exists. castView then checks the class, so a
    // present view of the wrong type fails here with the field-only message.
    target.minusDxq = Utils.castView(view, R.id.minus_dxq, "field 'minusDxq'", Button.class);
    minusDxqView = view;
    // All seven listeners call the same target.onClick, which has to branch on the view it is
    // given. The debouncing base class ignores clicks that follow another too closely. Quick
    // repeated taps on the minus/add buttons may therefore not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // doClick runs only for clicks the debouncing base class lets through.
      @Override
      public void doClick(View v) {
        // v is the clicked view itself, here the minus_dxq button, so onClick receives a view
        // whose id tells which of the seven targets fired.
        target.onClick(v);
      }
    });
    // Same sequence as minus_dxq: find, cast to Button, store in the binding field, then attach
    // the listener.
    view = Utils.findRequiredView(source, R.id.add_dxq, "field 'addDxq' and method 'onClick'");
    target.addDxq = Utils.castView(view, R.id.add_dxq, "field 'addDxq'", Button.class);
    addDxqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ivMoney1 sits between the two button pairs in lookup order only; it gets no listener.
    target.ivMoney1 = Utils.findRequiredViewAsType(source, R.id.iv_money_1, "field 'ivMoney1'", ImageView.class);
    target.rqN = Utils.findRequiredViewAsType(source, R.id.rq_n, "field 'rqN'", TextView.class);
    view = Utils.findRequiredView(source, R.id.minus_rq, "field 'minusRq' and method 'onClick'");
    target.minusRq = Utils.castView(view, R.id.minus_rq, "field 'minusRq'", Button.class);
    minusRqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_rq, "field 'addRq' and method 'onClick'");
    target.addRq = Utils.castView(view, R.id.add_rq, "field 'addRq'", Button.class);
    addRqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivMoney2 = Utils.findRequiredViewAsType(source, R.id.iv_money_2, "field 'ivMoney2'", ImageView.class);
    target.ivMoney3 = Utils.findRequiredViewAsType(source, R.id.iv_money_3, "field 'ivMoney3'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // The message names both the field and method 'onClick', so a missing id points at the
    // listener binding as well as the field.
    view = Utils.findRequiredView(source, R.id.btn_title_personal, "field 'btnTitlePersonal' and method 'onClick'");
    // btnTitlePersonal is typed TextView, so a Button or any other TextView subclass in the layout
    // also passes the cast.
    target.btnTitlePersonal = Utils.castView(view, R.id.btn_title_personal, "field 'btnTitlePersonal'", TextView.class);
    btnTitlePersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Layout containers get click listeners too. Setting a listener makes a view clickable, so
    // these RelativeLayouts accept taps even without being marked clickable in the layout.
    view = Utils.findRequiredView(source, R.id.rl_progress0, "field 'rlProgress0' and method 'onClick'");
    // The element at rl_progress0 must be a RelativeLayout or a subclass. A LinearLayout there
    // would be found and then fail this cast.
    target.rlProgress0 = Utils.castView(view, R.id.rl_progress0, "field 'rlProgress0'", RelativeLayout.class);
    rlProgress0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last clickable view; every lookup after it is a plain field again.
    view = Utils.findRequiredView(source, R.id.rl_progress1, "field 'rlProgress1' and method 'onClick'");
    target.rlProgress1 = Utils.castView(view, R.id.rl_progress1, "field 'rlProgress1'", RelativeLayout.class);
    rlProgress1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // dxqType, rqType and spfType are three TextViews bound in sequence, and none of them is
    // clickable.
    target.dxqType = Utils.findRequiredViewAsType(source, R.id.dxq_type, "field 'dxqType'", TextView.class);
    target.rqType = Utils.findRequiredViewAsType(source, R.id.rq_type, "field 'rqType'", TextView.class);
    target.spfType = Utils.findRequiredViewAsType(source, R.id.spf_type, "field 'spfType'", TextView.class);
    // A data container and a nodata image are bound in pairs for jqz, knx and tj. dxqz below has
    // llDxqzUp, llDxqzDown and dxqzNodata instead.
    target.llJqzData = Utils.findRequiredViewAsType(source, R.id.ll_jqz_data, "field 'llJqzData'", LinearLayout.class);
    target.jqzNodata = Utils.findRequiredViewAsType(source, R.id.jqz_nodata, "field 'jqzNodata'", ImageView.class);
    target.llKnxData = Utils.findRequiredViewAsType(source, R.id.ll_knx_data, "field 'llKnxData'", LinearLayout.class);
    target.knxNodata = Utils.findRequiredViewAsType(source, R.id.knx_nodata, "field 'knxNodata'", ImageView.class);
    target.llTjData = Utils.findRequiredViewAsType(source, R.id.ll_tj_data, "field 'llTjData'", LinearLayout.class);
    target.tjNodata = Utils.findRequiredViewAsType(source, R.id.tj_nodata, "field 'tjNodata'", ImageView.class);
    target.scLl = Utils.findRequiredViewAsType(source, R.id.sc_ll, "field 'scLl'", ScrollView.class);
    target.llJqz = Utils.findRequiredViewAsType(source, R.id.ll_jqz, "field 'llJqz'", LinearLayout.class);
    target.llDxqz = Utils.findRequiredViewAsType(source, R.id.ll_dxqz, "field 'llDxqz'", LinearLayout.class);
    target.halfProgress = Utils.findRequiredViewAsType(source, R.id.half_progress, "field 'halfProgress'", HalfCircleProgress.class);
    target.tvNumLeft = Utils.findRequiredViewAsType(source, R.id.tv_num_left, "field 'tvNumLeft'", TextView.class);
    target.tvNumRight = Utils.findRequiredViewAsType(source, R.id.tv_num_right, "field 'tvNumRight'", TextView.class);
    target.tvNumTarget = Utils.findRequiredViewAsType(source, R.id.tv_num_target, "field 'tvNumTarget'", TextView.class);
    target.homeAbleValue = Utils.findRequiredViewAsType(source, R.id.home_able_value, "field 'homeAbleValue'", TextView.class);
    target.guestAbleValue = Utils.findRequiredViewAsType(source, R.id.guest_able_value, "field 'guestAbleValue'", TextView.class);
    // Typed as ProgressBar, so any ProgressBar subclass placed at progress_horizontal passes the
    // cast.
    target.progressHorizontal = Utils.findRequiredViewAsType(source, R.id.progress_horizontal, "field 'progressHorizontal'", ProgressBar.class);
    target.numCondition = Utils.findRequiredViewAsType(source, R.id.num_condition, "field 'numCondition'", TextView.class);
    target.doubleOrientationSeekbar = Utils.findRequiredViewAsType(source, R.id.double_orientation_seekbar, "field 'doubleOrientationSeekbar'", DoubleOrientationSeekBar.class);
    target.llDxqzUp = Utils.findRequiredViewAsType(source, R.id.ll_dxqz_up, "field 'llDxqzUp'", LinearLayout.class);
    // llDxqzDown is declared as RelativeLayout. The element at R.id.ll_dxqz_down must be one, or
    // binding throws.
    target.llDxqzDown = Utils.findRequiredViewAsType(source, R.id.ll_dxqz_down, "field 'llDxqzDown'", RelativeLayout.class);
    // Final lookup. The constructor returns only after this succeeds, and only then can unbind be
    // called.
    target.dxqzNodata = Utils.findRequiredViewAsType(source, R.id.dxqz_nodata, "field 'dxqzNodata'", ImageView.class);
  }

  /**
   * Clears in two phases, activity fields first and listeners second. The second phase relies on
   * this binding's own View fields, because the first phase has already nulled the typed ones.
   */
  @Override
  public void unbind() {
    // The local copy lets the rest of the method keep using the activity after this.target is
    // cleared.
    MatchDetailActivity target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind throw
    // IllegalStateException rather than clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so a throw later in this method still leaves the
    // binding marked as unbound.
    this.target = null;

    // Once cleared, any access to these fields from the activity gets null. Code that runs after
    // unbind, such as posted callbacks or late async results, must check for that.
    target.match_rand = null;
    // Nulling only drops the activity's reference. The views stay in their hierarchy with their
    // text, images and adapters untouched.
    target.match_leagueName = null;
    target.mMatchTime = null;
    target.mMatchSorce = null;
    target.mMatchStatu = null;
    target.match_attention = null;
    target.mTvMatchTeamName1 = null;
    target.mTvMatchTeamName2 = null;
    target.mViewPagerPre = null;
    target.relativePre = null;
    target.donutProgress = null;
    target.donutProgress1 = null;
    target.iv11 = null;
    target.iv21 = null;
    target.iv31 = null;
    target.iv41 = null;
    target.iv12 = null;
    target.iv22 = null;
    target.iv32 = null;
    target.iv13 = null;
    target.iv23 = null;
    target.iv33 = null;
    target.iv43 = null;
    target.llJinqiuzhi = null;
    target.relativeMatch = null;
    target.frameLayout = null;
    target.titleInfo = null;
    target.homeLogo = null;
    target.guestLogo = null;
    target.homeName = null;
    target.guestName = null;
    target.tvLeftDown = null;
    target.tvLeftUp = null;
    target.tvRightUp = null;
    target.tvRightDown = null;
    target.homeJqz = null;
    target.guestJqz = null;
    target.tv11 = null;
    target.tv21 = null;
    target.tv31 = null;
    target.tv41 = null;
    target.tv12 = null;
    target.tv22 = null;
    target.tv32 = null;
    target.tv13 = null;
    target.tv23 = null;
    target.tv33 = null;
    target.tv43 = null;
    target.tvNote11 = null;
    target.tvNote21 = null;
    target.tvNote31 = null;
    target.tvNote41 = null;
    target.tvNote12 = null;
    target.tvNote22 = null;
    target.tvNote32 = null;
    target.tvNote13 = null;
    target.tvNote23 = null;
    target.tvNote33 = null;
    target.tvNote43 = null;
    target.dxqN = null;
    // The typed fields of clickable views are cleared here with the rest, but their listeners stay
    // attached until the block below.
    target.minusDxq = null;
    target.addDxq = null;
    target.ivMoney1 = null;
    target.rqN = null;
    target.minusRq = null;
    target.addRq = null;
    target.ivMoney2 = null;
    target.ivMoney3 = null;
    target.tv = null;
    target.btnTitlePersonal = null;
    target.rlProgress0 = null;
    target.rlProgress1 = null;
    target.dxqType = null;
    target.rqType = null;
    target.spfType = null;
    target.llJqzData = null;
    target.jqzNodata = null;
    target.llKnxData = null;
    target.knxNodata = null;
    target.llTjData = null;
    target.tjNodata = null;
    target.scLl = null;
    target.llJqz = null;
    target.llDxqz = null;
    target.halfProgress = null;
    target.tvNumLeft = null;
    target.tvNumRight = null;
    target.tvNumTarget = null;
    target.homeAbleValue = null;
    target.guestAbleValue = null;
    target.progressHorizontal = null;
    target.numCondition = null;
    target.doubleOrientationSeekbar = null;
    target.llDxqzUp = null;
    target.llDxqzDown = null;
    // This list follows constructor order, so comparing the two side by side shows any field that
    // is missing its null.
    target.dxqzNodata = null;

    // The anonymous listeners capture target. Clearing them lets the activity be collected even if
    // these views outlive it. Nulling the stored views then releases them from this binding.
    minusDxqView.setOnClickListener(null);
    // Removal comes before the null. Swapping these two lines would call setOnClickListener on
    // null and throw NullPointerException, leaving the remaining listeners attached.
    minusDxqView = null;
    // The same remove-then-null order repeats for each of the other six views.
    addDxqView.setOnClickListener(null);
    addDxqView = null;
    minusRqView.setOnClickListener(null);
    minusRqView = null;
    addRqView.setOnClickListener(null);
    addRqView = null;
    btnTitlePersonalView.setOnClickListener(null);
    btnTitlePersonalView = null;
    // setOnClickListener(null) does not reset clickability, so this container stays clickable
    // after unbind and still takes taps, with no action.
    rlProgress0View.setOnClickListener(null);
    rlProgress0View = null;
    rlProgress1View.setOnClickListener(null);
    // Afterwards every reference this binding held is null. Nothing in it can rebind, so a new
    // view needs a new binding.
    rlProgress1View = null;
  }
}
