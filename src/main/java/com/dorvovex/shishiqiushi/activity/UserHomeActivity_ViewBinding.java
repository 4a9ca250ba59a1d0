/*
 * ButterKnife view binder for UserHomeActivity. The constructor looks up each annotated view in
 * the given root by id and assigns it into the matching activity field, and unbind releases those
 * references. Every lookup is required, so a missing id or a view of another class throws during
 * binding, and the quoted field name appears in the error message. No click listeners are attached
 * here, because the activity wires its rank link itself. Binding must follow layout inflation, and
 * unbind may run only once.
 */
package com.dorvovex.shishiqiushi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.view.SingleLineChat;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null so that a second unbind can be
   * detected.
   */
  private UserHomeActivity target;

  /**
   * source is the root view that is searched. Each line below casts the view it finds to the
   * declared field type.
   */
  public UserHomeActivity_ViewBinding(UserHomeActivity target, View source) {
    this.target = target;

    // The string argument is used only to build the error message when the id is missing or the
    // view has the wrong class.
    target.mUserhomeIcon = Utils.findRequiredViewAsType(source, R.id.iv_userhome_icon, "field 'mUserhomeIcon'", CircleImageView.class);
    target.mUserhomeName = Utils.findRequiredViewAsType(source, R.id.tv_userhome_name, "field 'mUserhomeName'", TextView.class);
    target.mUserhomeScore = Utils.findRequiredViewAsType(source, R.id.tv_userhome_score, "field 'mUserhomeScore'", TextView.class);
    target.mUserhomeNote = Utils.findRequiredViewAsType(source, R.id.tv_userhome_note, "field 'mUserhomeNote'", TextView.class);
    target.mUserhomeSigh = Utils.findRequiredViewAsType(source, R.id.btn_userhome_sigh, "field 'mUserhomeSigh'", Button.class);
    target.mCircleAccuracy = Utils.findRequiredViewAsType(source, R.id.progress_circle_accuracy, "field 'mCircleAccuracy'", CircularProgressBar.class);
    target.mAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'mAccuracy'", TextView.class);
    target.mAccuracyDes = Utils.findRequiredViewAsType(source, R.id.tv_accuracy_des, "field 'mAccuracyDes'", TextView.class);
    target.mCircleAccuracyWeek = Utils.findRequiredViewAsType(source, R.id.progress_circle_accuracy_week, "field 'mCircleAccuracyWeek'", CircularProgressBar.class);
    target.mAccuracyWeek = Utils.findRequiredViewAsType(source, R.id.tv_accuracy_week, "field 'mAccuracyWeek'", TextView.class);
    target.mAccuracyWeekDes = Utils.findRequiredViewAsType(source, R.id.tv_accuracy_week_des, "field 'mAccuracyWeekDes'", TextView.class);
    target.mCircleAccuracyMonth = Utils.findRequiredViewAsType(source, R.id.progress_circle_accuracy_month, "field 'mCircleAccuracyMonth'", CircularProgressBar.class);
    target.mAccuracyMonth = Utils.findRequiredViewAsType(source, R.id.tv_accuracy_month, "field 'mAccuracyMonth'", TextView.class);
    target.mAccuracyMonthDes = Utils.findRequiredViewAsType(source, R.id.tv_accuracy_month_des, "field 'mAccuracyMonthDes'", TextView.class);
    target.mWinRate = Utils.findRequiredViewAsType(source, R.id.tv_userhome_winRate, "field 'mWinRate'", TextView.class);
    target.mConcedeOddRate = Utils.findRequiredViewAsType(source, R.id.tv_userhome_concedeOddRate, "field 'mConcedeOddRate'", TextView.class);
    target.mSizeBallRate = Utils.findRequiredViewAsType(source, R.id.tv_userhome_sizeBallRate, "field 'mSizeBallRate'", TextView.class);
    target.mScoreRate = Utils.findRequiredViewAsType(source, R.id.tv_userhome_scoreRate, "field 'mScoreRate'", TextView.class);
    target.mTv_MyRank = Utils.findRequiredViewAsType(source, R.id.tv_my_rank, "field 'mTv_MyRank'", TextView.class);
    // SingleLineChat is a custom view, so the layout must declare chart_user with that class, or
    // binding throws.
    target.mSingleLineChat = Utils.findRequiredViewAsType(source, R.id.chart_user, "field 'mSingleLineChat'", SingleLineChat.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the field can be cleared first. A second call then sees null
    // and throws instead of clearing fields that are already cleared.
    UserHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views. Any use of these fields
    // after this point gets null.
    target.mUserhomeIcon = null;
    target.mUserhomeName = null;
    target.mUserhomeScore = null;
    target.mUserhomeNote = null;
    target.mUserhomeSigh = null;
    target.mCircleAccuracy = null;
    target.mAccuracy = null;
    target.mAccuracyDes = null;
    target.mCircleAccuracyWeek = null;
    target.mAccuracyWeek = null;
    target.mAccuracyWeekDes = null;
    target.mCircleAccuracyMonth = null;
    target.mAccuracyMonth = null;
    target.mAccuracyMonthDes = null;
    target.mWinRate = null;
    target.mConcedeOddRate = null;
    target.mSizeBallRate = null;
    target.mScoreRate = null;
    target.mTv_MyRank = null;
    target.mSingleLineChat = null;
  }
}
