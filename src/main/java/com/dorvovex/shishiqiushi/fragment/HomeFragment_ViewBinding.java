/*
 * Fills HomeFragment's annotated view fields from a given root view and clears them again. The
 * constructor looks up each id under source, checks it is present and of the declared type, and
 * assigns it to the matching field. unbind reverses this for every field.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.view.ChildViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * HomeFragment calls this through ButterKnife.bind with the inflated header view, so all sixteen
   * ids must exist in that header or the lookup fails.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.logo_team1 = Utils.findRequiredViewAsType(source, R.id.logo_team1, "field 'logo_team1'", ImageView.class);
    target.logo_team2 = Utils.findRequiredViewAsType(source, R.id.logo_team2, "field 'logo_team2'", ImageView.class);
    target.tv_team1 = Utils.findRequiredViewAsType(source, R.id.tv_team1, "field 'tv_team1'", TextView.class);
    target.tv_team2 = Utils.findRequiredViewAsType(source, R.id.tv_team2, "field 'tv_team2'", TextView.class);
    target.tv_match_score = Utils.findRequiredViewAsType(source, R.id.tv_match_score, "field 'tv_match_score'", TextView.class);
    target.tv_match_time = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tv_match_time'", TextView.class);
    target.tv_match_begin = Utils.findRequiredViewAsType(source, R.id.tv_match_begin, "field 'tv_match_begin'", TextView.class);
    target.tv_homeGoal = Utils.findRequiredViewAsType(source, R.id.tv_homeGoal, "field 'tv_homeGoal'", TextView.class);
    target.tv_homeSizeball = Utils.findRequiredViewAsType(source, R.id.tv_homeSizeball, "field 'tv_homeSizeball'", TextView.class);
    target.tv_homeStrength = Utils.findRequiredViewAsType(source, R.id.tv_homeStrength, "field 'tv_homeStrength'", TextView.class);
    target.tv_guestGoal = Utils.findRequiredViewAsType(source, R.id.tv_guestGoal, "field 'tv_guestGoal'", TextView.class);
    target.tv_guestSizeball = Utils.findRequiredViewAsType(source, R.id.tv_guestSizeball, "field 'tv_guestSizeball'", TextView.class);
    target.tv_guestStrength = Utils.findRequiredViewAsType(source, R.id.tv_guestStrength, "field 'tv_guestStrength'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ChildViewPager.class);
    target.ll_point_group = Utils.findRequiredViewAsType(source, R.id.ll_point_group, "field 'll_point_group'", LinearLayout.class);
    target.ll_match = Utils.findRequiredViewAsType(source, R.id.ll_match, "field 'll_match'", LinearLayout.class);
  }

  /**
   * May be called only once: the target is cleared before the fields, so a second call finds null
   * and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the header's views, so they can be
    // collected with it.
    target.logo_team1 = null;
    target.logo_team2 = null;
    target.tv_team1 = null;
    target.tv_team2 = null;
    target.tv_match_score = null;
    target.tv_match_time = null;
    target.tv_match_begin = null;
    target.tv_homeGoal = null;
    target.tv_homeSizeball = null;
    target.tv_homeStrength = null;
    target.tv_guestGoal = null;
    target.tv_guestSizeball = null;
    target.tv_guestStrength = null;
    target.viewpager = null;
    target.ll_point_group = null;
    target.ll_match = null;
  }
}
