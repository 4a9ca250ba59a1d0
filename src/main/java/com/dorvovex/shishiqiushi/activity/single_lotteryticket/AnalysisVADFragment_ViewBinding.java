/*
 * Binds the fragment's views. The constructor resolves each required id in source, assigns the
 * view to a fragment field, and gives tv_1, tv_2, tv_3 and bt_commit debounced listeners that all
 * call the fragment's onClick(View). The clickable views are also held here, so unbind can remove
 * their listeners after the fragment's fields are set to null. unbind runs once only; a later call
 * throws IllegalStateException.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

public class AnalysisVADFragment_ViewBinding
  implements Unbinder
{
  /**
   * Non-null from construction until unbind. The null check in unbind relies on this.
   */
  private AnalysisVADFragment target;

  /**
   * Held so unbind can detach the listener after target.tv_1 has been cleared; tv2View, tv3View
   * and commitView serve the same purpose.
   */
  private View tv1View;

  private View tv2View;

  private View tv3View;

  private View commitView;

  public AnalysisVADFragment_ViewBinding(AnalysisVADFragment target, View source)
  {
    this.target = target;

    // A missing id, or a view of another type, throws here with the quoted field name in the
    // message. A layout mismatch therefore shows up at bind time rather than as a null field
    // later.
    target.tv1Title = Utils.findRequiredViewAsType(source, R.id.tv1_title, "field 'tv1Title'", TextView.class);
    target.tv1Top = Utils.findRequiredViewAsType(source, R.id.tv1_top, "field 'tv1Top'", TextView.class);
    target.tv1Mid = Utils.findRequiredViewAsType(source, R.id.tv1_mid, "field 'tv1Mid'", TextView.class);
    target.tv1Buttom = Utils.findRequiredViewAsType(source, R.id.tv1_buttom, "field 'tv1Buttom'", TextView.class);
    target.llMid = Utils.findRequiredViewAsType(source, R.id.ll_mid, "field 'llMid'", LinearLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tv2Top = Utils.findRequiredViewAsType(source, R.id.tv2_top, "field 'tv2Top'", TextView.class);
    target.tv2Top2 = Utils.findRequiredViewAsType(source, R.id.tv2_top2, "field 'tv2Top2'", TextView.class);
    target.tv2_buttom = Utils.findRequiredViewAsType(source, R.id.tv2_buttom, "field 'tv2_buttom'", TextView.class);
    // The four clickable views all feed the single onClick switch. A new clickable id needs an
    // entry in the @OnClick list and a matching case there.
    tv1View = Utils.findRequiredView(source, R.id.tv_1, "field 'tv_1' and method 'onClick'");
    // castView reuses the view found on the line above, so each id is looked up once for both the
    // field and the listener.
    target.tv_1 = Utils.castView(tv1View, R.id.tv_1, "field 'tv_1'", TextView.class);
    tv1View.setOnClickListener(new Tv1ClickListener(this, target));
    tv2View = Utils.findRequiredView(source, R.id.tv_2, "field 'tv_2' and method 'onClick'");
    target.tv_2 = Utils.castView(tv2View, R.id.tv_2, "field 'tv_2'", TextView.class);
    tv2View.setOnClickListener(new Tv2ClickListener(this, target));
    tv3View = Utils.findRequiredView(source, R.id.tv_3, "field 'tv_3' and method 'onClick'");
    target.tv_3 = Utils.castView(tv3View, R.id.tv_3, "field 'tv_3'", TextView.class);
    tv3View.setOnClickListener(new Tv3ClickListener(this, target));
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    // bt_commit is found after tv_des. A missing tv_des therefore throws before the commit view
    // gets a listener.
    commitView = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = Utils.castView(commitView, R.id.bt_commit, "field 'btCommit'", Button.class);
    commitView.setOnClickListener(new BtCommitClickListener(this, target));
  }

  /**
   * Clears every field set in the constructor and takes the click listeners off their views.
   */
  @Override
  public void unbind()
  {
    AnalysisVADFragment target = this.target;
    // target is set to null on the first call just below, so any second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1Title = null;
    target.tv1Top = null;
    target.tv1Mid = null;
    target.tv1Buttom = null;
    target.llMid = null;
    target.ivLeft = null;
    target.tvLeft = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tv2Top = null;
    target.tv2Top2 = null;
    target.tv2_buttom = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_des = null;
    target.btCommit = null;

    // Uses the saved views because target.tv_1 and the other fields were nulled just above.
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }

  /**
   * Routes a debounced click on tv_1 to AnalysisVADFragment.onClick; rapid repeat clicks are
   * dropped.
   */
  private static class Tv1ClickListener extends DebouncingOnClickListener {
    final AnalysisVADFragment_ViewBinding binder;
    final AnalysisVADFragment target;

    Tv1ClickListener(AnalysisVADFragment_ViewBinding binder, AnalysisVADFragment target)
    {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view)
    {
      // The debounce state of DebouncingOnClickListener is shared by all its instances. A click on
      // tv_1 therefore also swallows a near-simultaneous click on tv_2, tv_3 or bt_commit.
      this.target.onClick(view);
    }
  }

  /**
   * Routes a debounced click on tv_2 to AnalysisVADFragment.onClick; rapid repeat clicks are
   * dropped.
   */
  private static class Tv2ClickListener extends DebouncingOnClickListener {
    final AnalysisVADFragment_ViewBinding binder;
    final AnalysisVADFragment target;

    Tv2ClickListener(AnalysisVADFragment_ViewBinding binder, AnalysisVADFragment target)
    {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view)
    {
      this.target.onClick(view);
    }
  }

  /**
   * Routes a debounced click on tv_3 to AnalysisVADFragment.onClick; rapid repeat clicks are
   * dropped.
   */
  private static class Tv3ClickListener extends DebouncingOnClickListener {
    final AnalysisVADFragment_ViewBinding binder;
    final AnalysisVADFragment target;

    Tv3ClickListener(AnalysisVADFragment_ViewBinding binder, AnalysisVADFragment target)
    {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view)
    {
      this.target.onClick(view);
    }
  }

  /**
   * Routes a debounced click on bt_commit to AnalysisVADFragment.onClick; rapid repeat clicks are
   * dropped.
   */
  private static class BtCommitClickListener extends DebouncingOnClickListener {
    final AnalysisVADFragment_ViewBinding binder;
    final AnalysisVADFragment target;

    BtCommitClickListener(AnalysisVADFragment_ViewBinding binder, AnalysisVADFragment target)
    {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view)
    {
      this.target.onClick(view);
    }
  }
}
