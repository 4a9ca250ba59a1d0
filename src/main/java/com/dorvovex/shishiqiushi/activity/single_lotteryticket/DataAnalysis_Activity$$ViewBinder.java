package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;

public class DataAnalysis_Activity$$ViewBinder<T extends com.dorvovex.shishiqiushi.activity.single_lotteryticket.DataAnalysis_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    View view;
    // btn_title_return and tv_share each get a field and a click listener, matching the @OnClick
    // ids.
    view = finder.findRequiredView(source, R.id.btn_title_return, "field 'btnTitleReturn' and method 'onClick'");
    target.btnTitleReturn = finder.castView(view, R.id.btn_title_return, "field 'btnTitleReturn'");
    view.setOnClickListener(new DataAnalysis_Activity$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view.setOnClickListener(new DataAnalysis_Activity$$ViewBinder$2(this, target));
    target.tab = finder.castView(finder.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'");
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    target.waterMark = finder.castView(finder.findRequiredView(source, R.id.water_mark, "field 'waterMark'"), R.id.water_mark, "field 'waterMark'");
  }

  @Override
  public void unbind(T target) {
    // Only clears the field references; the click listeners set in bind remain on their views.
    target.toolbarTitle = null;
    target.btnTitleReturn = null;
    target.tvShare = null;
    target.tab = null;
    target.viewpager = null;
    target.waterMark = null;
  }
}
