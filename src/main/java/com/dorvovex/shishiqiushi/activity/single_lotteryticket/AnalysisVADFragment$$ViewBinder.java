package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;

public class AnalysisVADFragment$$ViewBinder<T extends AnalysisVADFragment>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.tv1Title = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv1_title, "field 'tv1Title'"), R.id.tv1_title, "field 'tv1Title'"));
    target.tv1Top = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv1_top, "field 'tv1Top'"), R.id.tv1_top, "field 'tv1Top'"));
    target.tv1Mid = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv1_mid, "field 'tv1Mid'"), R.id.tv1_mid, "field 'tv1Mid'"));
    target.tv1Buttom = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv1_buttom, "field 'tv1Buttom'"), R.id.tv1_buttom, "field 'tv1Buttom'"));
    target.llMid = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_mid, "field 'llMid'"), R.id.ll_mid, "field 'llMid'"));
    target.ivLeft = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'"), R.id.iv_left, "field 'ivLeft'"));
    target.tvLeft = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'"), R.id.tv_left, "field 'tvLeft'"));
    target.ivRight = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'"));
    target.tvRight = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'"));
    target.tv2Top = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv2_top, "field 'tv2Top'"), R.id.tv2_top, "field 'tv2Top'"));
    target.tv2Top2 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv2_top2, "field 'tv2Top2'"), R.id.tv2_top2, "field 'tv2Top2'"));
    target.tv2_buttom = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv2_buttom, "field 'tv2_buttom'"), R.id.tv2_buttom, "field 'tv2_buttom'"));
    // The four clickable views all feed the single onClick switch. A new clickable id needs an
    // entry in the @OnClick list and a matching case there.
    View tv1View = (View)finder.findRequiredView(source, R.id.tv_1, "field 'tv_1' and method 'onClick'");
    target.tv_1 = ((TextView)finder.castView(tv1View, R.id.tv_1, "field 'tv_1'"));
    tv1View.setOnClickListener(new AnalysisVADFragment$$ViewBinder$1(this, target));
    View tv2View = (View)finder.findRequiredView(source, R.id.tv_2, "field 'tv_2' and method 'onClick'");
    target.tv_2 = ((TextView)finder.castView(tv2View, R.id.tv_2, "field 'tv_2'"));
    tv2View.setOnClickListener(new AnalysisVADFragment$$ViewBinder$2(this, target));
    View tv3View = (View)finder.findRequiredView(source, R.id.tv_3, "field 'tv_3' and method 'onClick'");
    target.tv_3 = ((TextView)finder.castView(tv3View, R.id.tv_3, "field 'tv_3'"));
    tv3View.setOnClickListener(new AnalysisVADFragment$$ViewBinder$3(this, target));
    target.tv_des = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_des, "field 'tv_des'"), R.id.tv_des, "field 'tv_des'"));
    View commitView = (View)finder.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = ((Button)finder.castView(commitView, R.id.bt_commit, "field 'btCommit'"));
    commitView.setOnClickListener(new AnalysisVADFragment$$ViewBinder$4(this, target));
  }

  /**
   * Clears every field set in bind. The click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target)
  {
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
  }
}
