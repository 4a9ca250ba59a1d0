package com.dorvovex.shishiqiushi.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;

public class MatchDetailActivity$$ViewBinder<T extends MatchDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent, so every bound id must exist in the layout set
    // by setContentView.
    view = finder.findRequiredView(source, R.id.match_rand, "field 'match_rand'");
    target.match_rand = finder.castView(view, R.id.match_rand, "field 'match_rand'");
    view = finder.findRequiredView(source, R.id.match_leagueName, "field 'match_leagueName'");
    target.match_leagueName = finder.castView(view, R.id.match_leagueName, "field 'match_leagueName'");
    view = finder.findRequiredView(source, R.id.match_time, "field 'mMatchTime'");
    target.mMatchTime = finder.castView(view, R.id.match_time, "field 'mMatchTime'");
    view = finder.findRequiredView(source, R.id.match_sorce, "field 'mMatchSorce'");
    target.mMatchSorce = finder.castView(view, R.id.match_sorce, "field 'mMatchSorce'");
    view = finder.findRequiredView(source, R.id.match_statu, "field 'mMatchStatu'");
    target.mMatchStatu = finder.castView(view, R.id.match_statu, "field 'mMatchStatu'");
    view = finder.findRequiredView(source, R.id.match_attention, "field 'match_attention'");
    target.match_attention = finder.castView(view, R.id.match_attention, "field 'match_attention'");
    view = finder.findRequiredView(source, R.id.tv_match_team_name1, "field 'mTvMatchTeamName1'");
    target.mTvMatchTeamName1 = finder.castView(view, R.id.tv_match_team_name1, "field 'mTvMatchTeamName1'");
    view = finder.findRequiredView(source, R.id.tv_match_team_name2, "field 'mTvMatchTeamName2'");
    target.mTvMatchTeamName2 = finder.castView(view, R.id.tv_match_team_name2, "field 'mTvMatchTeamName2'");
    view = finder.findRequiredView(source, R.id.view_pager_pre, "field 'mViewPagerPre'");
    target.mViewPagerPre = finder.castView(view, R.id.view_pager_pre, "field 'mViewPagerPre'");
  }

  /**
   * Clears the same fields. A new binding needs a line in both bind and unbind.
   */
  @Override public void unbind(T target) {
    target.match_rand = null;
    target.match_leagueName = null;
    target.mMatchTime = null;
    target.mMatchSorce = null;
    target.mMatchStatu = null;
    target.match_attention = null;
    target.mTvMatchTeamName1 = null;
    target.mTvMatchTeamName2 = null;
    target.mViewPagerPre = null;
  }
}
