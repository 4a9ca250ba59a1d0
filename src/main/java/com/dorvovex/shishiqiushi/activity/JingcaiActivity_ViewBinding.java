/*
 * Connects JingcaiActivity to its inflated layout. The constructor looks up views by id in source,
 * checks and casts each one to the type the activity expects, and stores it in the activity's
 * fields. It also gives 22 views a debounced click listener that forwards to the single
 * target.onClick. Each clickable view is kept in a private field here so unbind can detach its
 * listener. Calls must come in a fixed order: construct once after the views exist, let the
 * activity use its fields, then unbind once; a second unbind throws.
 */
package com.dorvovex.shishiqiushi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.MyGridView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class JingcaiActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value here is how a repeated unbind
   * is detected.
   */
  private JingcaiActivity target;

  /**
   * Each of these fields holds a view that got a click listener, and is kept only so unbind can
   * remove that listener.
   */
  private View winOupeiView;
  private View pinOupeiView;
  private View loseOupeiView;
  private View oupeiSelectScoreTextView;
  private View oupeiScorePlusView;
  private View winYapanView;
  private View loseYapanView;
  private View yapanSelectScoreTextView;
  private View winBallSizeView;
  private View loseBallSizeView;
  private View ballSizeSelectScoreTextView;
  private View winScoreView;
  private View pinScoreView;
  private View loseScoreView;
  private View scoreSelectScoreTextView;
  /**
   * From here down, none of these views has a matching activity field; the activity sees them only
   * as the argument passed to onClick.
   */
  private View btnOupeiSureView;
  private View btnYapanSureView;
  private View btnBallSizeSureView;
  private View btnScoreSureView;
  private View oupeiScoreReduceView;
  private View scoreScorePlusView;
  private View scoreScoreReduceView;

  /**
   * source must already contain every id looked up below. If a lookup fails, the exception escapes
   * partway through: fields assigned before it stay set and their listeners stay attached, and no
   * Unbinder comes back to clear them.
   */
  public JingcaiActivity_ViewBinding(JingcaiActivity target, View source) {
    // Kept for unbind only; the listeners below capture the constructor parameter target directly,
    // not this field.
    this.target = target;

    // The quoted text is used only in the error message thrown when the id is absent or the view
    // is of another type.
    target.oupei_title = Utils.findRequiredViewAsType(source, R.id.oupei_title, "field 'oupei_title'", TextView.class);
    // Reused for every view that also needs a listener, so each one is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // The description names both the field and the method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.win_oupei, "field 'win_oupei' and method 'onClick'");
    // The type check here fails with the id and field named in the message, instead of a bare
    // ClassCastException at some later use.
    target.win_oupei = Utils.castView(view, R.id.win_oupei, "field 'win_oupei'", TextView.class);
    winOupeiView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and turns it back
    // on with a post to the main thread. A second tap on any bound view before that post runs is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All 22 listeners call this same onClick, so the activity has to tell them apart by
        // clickedView's id.
        target.onClick(clickedView);
      }
    });
    // Same steps as above: look up, cast, store in the activity, keep a reference here, attach the
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.pin_oupei, "field 'pin_oupei' and method 'onClick'");
    target.pin_oupei = Utils.castView(view, R.id.pin_oupei, "field 'pin_oupei'", TextView.class);
    pinOupeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lose_oupei, "field 'lose_oupei' and method 'onClick'");
    target.lose_oupei = Utils.castView(view, R.id.lose_oupei, "field 'lose_oupei'", TextView.class);
    loseOupeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views with no click handling go straight through findRequiredViewAsType and get no field in
    // this class.
    target.win_oupei_bili = Utils.findRequiredViewAsType(source, R.id.win_oupei_bili, "field 'win_oupei_bili'", TextView.class);
    target.pin_oupei_bili = Utils.findRequiredViewAsType(source, R.id.pin_oupei_bili, "field 'pin_oupei_bili'", TextView.class);
    target.lose_oupei_bili = Utils.findRequiredViewAsType(source, R.id.lose_oupei_bili, "field 'lose_oupei_bili'", TextView.class);
    // An EditText bound to a field and to a click listener, so onClick must handle its id
    // alongside the buttons.
    view = Utils.findRequiredView(source, R.id.oupei_select_score_text, "field 'oupei_select_score_text' and method 'onClick'");
    target.oupei_select_score_text = Utils.castView(view, R.id.oupei_select_score_text, "field 'oupei_select_score_text'", EditText.class);
    oupeiSelectScoreTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.oupei_progress_text = Utils.findRequiredViewAsType(source, R.id.oupei_progress_text, "field 'oupei_progress_text'", TextView.class);
    target.match_time = Utils.findRequiredViewAsType(source, R.id.match_time, "field 'match_time'", TextView.class);
    target.match_sorce = Utils.findRequiredViewAsType(source, R.id.match_sorce, "field 'match_sorce'", TextView.class);
    target.match_statu = Utils.findRequiredViewAsType(source, R.id.match_statu, "field 'match_statu'", TextView.class);
    target.tv_match_team_name1 = Utils.findRequiredViewAsType(source, R.id.tv_match_team_name1, "field 'tv_match_team_name1'", TextView.class);
    target.tv_match_team_name2 = Utils.findRequiredViewAsType(source, R.id.tv_match_team_name2, "field 'tv_match_team_name2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.oupei_score_plus, "field 'oupei_score_plus' and method 'onClick'");
    // Bound both as a field and for clicks; oupei_score_reduce further down is bound for clicks
    // only.
    target.oupei_score_plus = Utils.castView(view, R.id.oupei_score_plus, "field 'oupei_score_plus'", ImageView.class);
    oupeiScorePlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The view at this id must be a CircularProgressBar or a subclass of it, or the type check
    // throws during construction.
    target.progress_circle_data_oupei = Utils.findRequiredViewAsType(source, R.id.progress_circle_data_oupei, "field 'progress_circle_data_oupei'", CircularProgressBar.class);
    target.lay_right_oupei = Utils.findRequiredViewAsType(source, R.id.lay_right_oupei, "field 'lay_right_oupei'", LinearLayout.class);
    target.btn_oupei_sure_gray = Utils.findRequiredViewAsType(source, R.id.btn_oupei_sure_gray, "field 'btn_oupei_sure_gray'", TextView.class);
    target.lay_oupei = Utils.findRequiredViewAsType(source, R.id.lay_oupei, "field 'lay_oupei'", LinearLayout.class);
    target.yapan_title = Utils.findRequiredViewAsType(source, R.id.yapan_title, "field 'yapan_title'", TextView.class);
    // This group looks up only win and lose views; unlike the first group, no pin view is bound
    // for it.
    view = Utils.findRequiredView(source, R.id.win_yapan, "field 'win_yapan' and method 'onClick'");
    target.win_yapan = Utils.castView(view, R.id.win_yapan, "field 'win_yapan'", TextView.class);
    winYapanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lose_yapan, "field 'lose_yapan' and method 'onClick'");
    target.lose_yapan = Utils.castView(view, R.id.lose_yapan, "field 'lose_yapan'", TextView.class);
    loseYapanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.win_yapan_bili = Utils.findRequiredViewAsType(source, R.id.win_yapan_bili, "field 'win_yapan_bili'", TextView.class);
    target.lose_yapan_bili = Utils.findRequiredViewAsType(source, R.id.lose_yapan_bili, "field 'lose_yapan_bili'", TextView.class);
    // Same EditText-plus-listener binding as oupei_select_score_text, for the second group.
    view = Utils.findRequiredView(source, R.id.yapan_select_score_text, "field 'yapan_select_score_text' and method 'onClick'");
    target.yapan_select_score_text = Utils.castView(view, R.id.yapan_select_score_text, "field 'yapan_select_score_text'", EditText.class);
    yapanSelectScoreTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.yapan_progress_text = Utils.findRequiredViewAsType(source, R.id.yapan_progress_text, "field 'yapan_progress_text'", TextView.class);
    target.progress_circle_data_yapan = Utils.findRequiredViewAsType(source, R.id.progress_circle_data_yapan, "field 'progress_circle_data_yapan'", CircularProgressBar.class);
    target.lay_right_yapan = Utils.findRequiredViewAsType(source, R.id.lay_right_yapan, "field 'lay_right_yapan'", LinearLayout.class);
    target.btn_yapan_sure_gray = Utils.findRequiredViewAsType(source, R.id.btn_yapan_sure_gray, "field 'btn_yapan_sure_gray'", TextView.class);
    target.ball_size_title = Utils.findRequiredViewAsType(source, R.id.ball_size_title, "field 'ball_size_title'", TextView.class);
    // The third group follows the two-view pattern of the second.
    view = Utils.findRequiredView(source, R.id.win_ball_size, "field 'win_ball_size' and method 'onClick'");
    target.win_ball_size = Utils.castView(view, R.id.win_ball_size, "field 'win_ball_size'", TextView.class);
    winBallSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lose_ball_size, "field 'lose_ball_size' and method 'onClick'");
    target.lose_ball_size = Utils.castView(view, R.id.lose_ball_size, "field 'lose_ball_size'", TextView.class);
    loseBallSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.win_ball_size_bili = Utils.findRequiredViewAsType(source, R.id.win_ball_size_bili, "field 'win_ball_size_bili'", TextView.class);
    target.lose_ball_size_bili = Utils.findRequiredViewAsType(source, R.id.lose_ball_size_bili, "field 'lose_ball_size_bili'", TextView.class);
    // The EditText in this group also forwards its clicks to onClick.
    view = Utils.findRequiredView(source, R.id.ball_size_select_score_text, "field 'ball_size_select_score_text' and method 'onClick'");
    target.ball_size_select_score_text = Utils.castView(view, R.id.ball_size_select_score_text, "field 'ball_size_select_score_text'", EditText.class);
    ballSizeSelectScoreTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ball_size_progress_text = Utils.findRequiredViewAsType(source, R.id.ball_size_progress_text, "field 'ball_size_progress_text'", TextView.class);
    target.progress_circle_data_ball_size = Utils.findRequiredViewAsType(source, R.id.progress_circle_data_ball_size, "field 'progress_circle_data_ball_size'", CircularProgressBar.class);
    target.lay_right_ball_size = Utils.findRequiredViewAsType(source, R.id.lay_right_ball_size, "field 'lay_right_ball_size'", LinearLayout.class);
    target.btn_ball_size_sure_gray = Utils.findRequiredViewAsType(source, R.id.btn_ball_size_sure_gray, "field 'btn_ball_size_sure_gray'", TextView.class);
    // The fourth group binds win, pin and lose views, like the first.
    target.score_title = Utils.findRequiredViewAsType(source, R.id.score_title, "field 'score_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.win_score, "field 'win_score' and method 'onClick'");
    target.win_score = Utils.castView(view, R.id.win_score, "field 'win_score'", TextView.class);
    winScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pin_score, "field 'pin_score' and method 'onClick'");
    target.pin_score = Utils.castView(view, R.id.pin_score, "field 'pin_score'", TextView.class);
    pinScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lose_score, "field 'lose_score' and method 'onClick'");
    target.lose_score = Utils.castView(view, R.id.lose_score, "field 'lose_score'", TextView.class);
    loseScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The last EditText to receive a click listener.
    view = Utils.findRequiredView(source, R.id.score_select_score_text, "field 'score_select_score_text' and method 'onClick'");
    target.score_select_score_text = Utils.castView(view, R.id.score_select_score_text, "field 'score_select_score_text'", EditText.class);
    scoreSelectScoreTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.score_progress_text = Utils.findRequiredViewAsType(source, R.id.score_progress_text, "field 'score_progress_text'", TextView.class);
    target.progress_circle_data_score = Utils.findRequiredViewAsType(source, R.id.progress_circle_data_score, "field 'progress_circle_data_score'", CircularProgressBar.class);
    target.lay_right_score = Utils.findRequiredViewAsType(source, R.id.lay_right_score, "field 'lay_right_score'", LinearLayout.class);
    target.btn_score_sure_gray = Utils.findRequiredViewAsType(source, R.id.btn_score_sure_gray, "field 'btn_score_sure_gray'", TextView.class);
    // The view at this id must be a MyGridView or a subclass of it, or construction stops here.
    target.score_gridView = Utils.findRequiredViewAsType(source, R.id.score_gridView, "field 'score_gridView'", MyGridView.class);
    // This is the last binding into an activity field; everything below is bound for clicks only.
    target.jingcai_amount = Utils.findRequiredViewAsType(source, R.id.jingcai_amount, "field 'jingcai_amount'", TextView.class);
    // The description mentions only the method, since no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_oupei_sure, "method 'onClick'");
    btnOupeiSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yapan_sure, "method 'onClick'");
    btnYapanSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ball_size_sure, "method 'onClick'");
    btnBallSizeSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Like the other three confirm buttons, this view is reachable later only through
    // btnScoreSureView.
    view = Utils.findRequiredView(source, R.id.btn_score_sure, "method 'onClick'");
    btnScoreSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Unlike oupei_score_plus above, this view is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.oupei_score_reduce, "method 'onClick'");
    oupeiScoreReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // score_score_plus and score_score_reduce are also click-only bindings with no activity field.
    view = Utils.findRequiredView(source, R.id.score_score_plus, "method 'onClick'");
    scoreScorePlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The last of the 22 listeners; every one of them gets a matching detach in unbind.
    view = Utils.findRequiredView(source, R.id.score_score_reduce, "method 'onClick'");
    scoreScoreReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears target before any other step, so a second call fails at the null check below instead of
   * repeating the work.
   */
  @Override
  public void unbind() {
    JingcaiActivity target = this.target;
    // The owner may call unbind at most once for each binding it creates.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any use of a bound field by the activity throws
    // NullPointerException, so the activity must stop using them once unbind has run.
    target.oupei_title = null;
    target.win_oupei = null;
    target.pin_oupei = null;
    target.lose_oupei = null;
    target.win_oupei_bili = null;
    target.pin_oupei_bili = null;
    target.lose_oupei_bili = null;
    target.oupei_select_score_text = null;
    target.oupei_progress_text = null;
    target.match_time = null;
    target.match_sorce = null;
    target.match_statu = null;
    target.tv_match_team_name1 = null;
    target.tv_match_team_name2 = null;
    target.oupei_score_plus = null;
    target.progress_circle_data_oupei = null;
    target.lay_right_oupei = null;
    target.btn_oupei_sure_gray = null;
    target.lay_oupei = null;
    target.yapan_title = null;
    target.win_yapan = null;
    target.lose_yapan = null;
    target.win_yapan_bili = null;
    target.lose_yapan_bili = null;
    target.yapan_select_score_text = null;
    target.yapan_progress_text = null;
    target.progress_circle_data_yapan = null;
    target.lay_right_yapan = null;
    target.btn_yapan_sure_gray = null;
    target.ball_size_title = null;
    target.win_ball_size = null;
    target.lose_ball_size = null;
    target.win_ball_size_bili = null;
    target.lose_ball_size_bili = null;
    target.ball_size_select_score_text = null;
    target.ball_size_progress_text = null;
    target.progress_circle_data_ball_size = null;
    target.lay_right_ball_size = null;
    target.btn_ball_size_sure_gray = null;
    target.score_title = null;
    target.win_score = null;
    target.pin_score = null;
    target.lose_score = null;
    target.score_select_score_text = null;
    target.score_progress_text = null;
    target.progress_circle_data_score = null;
    target.lay_right_score = null;
    target.btn_score_sure_gray = null;
    target.score_gridView = null;
    target.jingcai_amount = null;

    // Removing each listener is needed because the anonymous listeners hold the activity through
    // the captured constructor parameter; clearing this.target alone would leave every clickable
    // view still referencing it.
    winOupeiView.setOnClickListener(null);
    // Clearing the field means this class no longer keeps the view reachable.
    winOupeiView = null;
    pinOupeiView.setOnClickListener(null);
    pinOupeiView = null;
    loseOupeiView.setOnClickListener(null);
    loseOupeiView = null;
    oupeiSelectScoreTextView.setOnClickListener(null);
    oupeiSelectScoreTextView = null;
    oupeiScorePlusView.setOnClickListener(null);
    oupeiScorePlusView = null;
    winYapanView.setOnClickListener(null);
    winYapanView = null;
    loseYapanView.setOnClickListener(null);
    loseYapanView = null;
    yapanSelectScoreTextView.setOnClickListener(null);
    yapanSelectScoreTextView = null;
    winBallSizeView.setOnClickListener(null);
    winBallSizeView = null;
    loseBallSizeView.setOnClickListener(null);
    loseBallSizeView = null;
    ballSizeSelectScoreTextView.setOnClickListener(null);
    ballSizeSelectScoreTextView = null;
    winScoreView.setOnClickListener(null);
    winScoreView = null;
    pinScoreView.setOnClickListener(null);
    pinScoreView = null;
    loseScoreView.setOnClickListener(null);
    loseScoreView = null;
    scoreSelectScoreTextView.setOnClickListener(null);
    scoreSelectScoreTextView = null;
    // The confirm buttons and the click-only plus and reduce views are released only here, because
    // the activity never had fields for them.
    btnOupeiSureView.setOnClickListener(null);
    btnOupeiSureView = null;
    btnYapanSureView.setOnClickListener(null);
    btnYapanSureView = null;
    btnBallSizeSureView.setOnClickListener(null);
    btnBallSizeSureView = null;
    btnScoreSureView.setOnClickListener(null);
    btnScoreSureView = null;
    oupeiScoreReduceView.setOnClickListener(null);
    oupeiScoreReduceView = null;
    scoreScorePlusView.setOnClickListener(null);
    scoreScorePlusView = null;
    // Any view the constructor gives a listener needs its own pair of lines here too; otherwise
    // its listener keeps holding the activity.
    scoreScoreReduceView.setOnClickListener(null);
    scoreScoreReduceView = null;
  }
}
