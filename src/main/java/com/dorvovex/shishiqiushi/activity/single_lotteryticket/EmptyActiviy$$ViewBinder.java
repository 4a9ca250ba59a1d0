package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;

/**
 * Binds EmptyActiviy's two required views and clears them on unbind; no listener is set here.
 */
public class EmptyActiviy$$ViewBinder<T extends com.dorvovex.shishiqiushi.activity.single_lotteryticket.EmptyActiviy> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    // The click listener for this button is registered by EmptyActiviy itself in onCreate.
    target.btnTitleReturn = finder.castView(finder.findRequiredView(source, R.id.btn_title_return, "field 'btnTitleReturn'"), R.id.btn_title_return, "field 'btnTitleReturn'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.btnTitleReturn = null;
  }
}
