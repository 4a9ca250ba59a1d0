/*
 * Binds nine views of a MatchDetailActivity layout, eight TextViews and one PreLoadViewPager, into
 * the activity's fields, and unbind releases them. No listeners are attached here, so unbind only
 * has to null the fields, and it can succeed only once per binding.
 */
package com.dorvovex.shishiqiushi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.view.PreLoadViewPager;

public class MatchDetailActivity_ViewBinding implements Unbinder {
  private MatchDetailActivity target;

  public MatchDetailActivity_ViewBinding(MatchDetailActivity target, View source) {
    this.target = target;

    target.match_rand = Utils.findRequiredViewAsType(source, R.id.match_rand, "field 'match_rand'", TextView.class);
    target.match_leagueName = Utils.findRequiredViewAsType(source, R.id.match_leagueName, "field 'match_leagueName'", TextView.class);
    // Field names differ from ids here: match_time fills mMatchTime, match_sorce fills mMatchSorce
    // and match_statu fills mMatchStatu, so renaming either side must keep each pair matched.
    target.mMatchTime = Utils.findRequiredViewAsType(source, R.id.match_time, "field 'mMatchTime'", TextView.class);
    target.mMatchSorce = Utils.findRequiredViewAsType(source, R.id.match_sorce, "field 'mMatchSorce'", TextView.class);
    target.mMatchStatu = Utils.findRequiredViewAsType(source, R.id.match_statu, "field 'mMatchStatu'", TextView.class);
    target.match_attention = Utils.findRequiredViewAsType(source, R.id.match_attention, "field 'match_attention'", TextView.class);
    target.mTvMatchTeamName1 = Utils.findRequiredViewAsType(source, R.id.tv_match_team_name1, "field 'mTvMatchTeamName1'", TextView.class);
    target.mTvMatchTeamName2 = Utils.findRequiredViewAsType(source, R.id.tv_match_team_name2, "field 'mTvMatchTeamName2'", TextView.class);
    // The cast requires the layout to hold a PreLoadViewPager at view_pager_pre; otherwise the
    // lookup throws.
    target.mViewPagerPre = Utils.findRequiredViewAsType(source, R.id.view_pager_pre, "field 'mViewPagerPre'", PreLoadViewPager.class);
  }

  @Override public void unbind() {
    MatchDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
