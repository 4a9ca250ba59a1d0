/*
 * Connects TeamPowerActivity's view fields and its onClick method to the views of a layout. The
 * constructor looks up each required id, casts it to the declared type, stores it in the
 * activity's field, and for five ids attaches a debouncing listener that forwards to
 * target.onClick. unbind reverses this by nulling the fields and detaching those listeners, and a
 * second call throws.
 */
package com.dorvovex.shishiqiushi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.view.TeamPowerLineChat;

public class TeamPowerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; its being null is what marks the binding as cleared.
   */
  private TeamPowerActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners even after the activity's
   * fields are nulled.
   */
  private View viewImgTeamPowerCompare;

  private View viewLookHomeTeamPower;

  private View viewLookGuestTeamPower;

  private View viewImgTeamPowerLeft;

  private View viewImgKanbanRight;

  public TeamPowerActivity_ViewBinding(final TeamPowerActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the id is not in the layout, which points to the field and
    // method involved.
    view = Utils.findRequiredView(source, R.id.img_team_power_compare, "field 'img_team_power_compare' and method 'onClick'");
    // Checks the view is an ImageView; the description names the field on a type mismatch.
    target.img_team_power_compare = Utils.castView(view, R.id.img_team_power_compare, "field 'img_team_power_compare'", ImageView.class);
    viewImgTeamPowerCompare = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_home_team_power, "field 'look_home_team_power' and method 'onClick'");
    target.look_home_team_power = Utils.castView(view, R.id.look_home_team_power, "field 'look_home_team_power'", TextView.class);
    viewLookHomeTeamPower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_guest_team_power, "field 'look_guest_team_power' and method 'onClick'");
    target.look_guest_team_power = Utils.castView(view, R.id.look_guest_team_power, "field 'look_guest_team_power'", TextView.class);
    viewLookGuestTeamPower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler combine lookup and cast in one call and are not kept for
    // unbinding.
    target.power_lineChat = Utils.findRequiredViewAsType(source, R.id.power_lineChat, "field 'power_lineChat'", TeamPowerLineChat.class);
    target.home_power_single_img = Utils.findRequiredViewAsType(source, R.id.home_power_single_img, "field 'home_power_single_img'", ImageView.class);
    target.home_power_single_name = Utils.findRequiredViewAsType(source, R.id.home_power_single_name, "field 'home_power_single_name'", TextView.class);
    target.guest_power_single_img = Utils.findRequiredViewAsType(source, R.id.guest_power_single_img, "field 'guest_power_single_img'", ImageView.class);
    target.guest_power_single_name = Utils.findRequiredViewAsType(source, R.id.guest_power_single_name, "field 'guest_power_single_name'", TextView.class);
    target.team_home_list_view = Utils.findRequiredViewAsType(source, R.id.team_home_listview, "field 'team_home_list_view'", ListView.class);
    view = Utils.findRequiredView(source, R.id.img_team_power_left, "field 'imgTeamPowerLeft' and method 'onClick'");
    target.imgTeamPowerLeft = Utils.castView(view, R.id.img_team_power_left, "field 'imgTeamPowerLeft'", ImageView.class);
    viewImgTeamPowerLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgTeamPowerRight = Utils.findRequiredViewAsType(source, R.id.img_team_power_right, "field 'imgTeamPowerRight'", ImageView.class);
    // This id has a listener but no activity field, so only the view reference is kept for later
    // cleanup.
    view = Utils.findRequiredView(source, R.id.img_kanban_right, "method 'onClick'");
    viewImgKanbanRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamPowerActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so the binding is marked cleared
    // before that work starts.
    this.target = null;

    target.img_team_power_compare = null;
    target.look_home_team_power = null;
    target.look_guest_team_power = null;
    target.power_lineChat = null;
    target.home_power_single_img = null;
    target.home_power_single_name = null;
    target.guest_power_single_img = null;
    target.guest_power_single_name = null;
    target.team_home_list_view = null;
    target.imgTeamPowerLeft = null;
    target.imgTeamPowerRight = null;

    // Removing the listeners drops the anonymous listeners' references to the activity held by the
    // views.
    viewImgTeamPowerCompare.setOnClickListener(null);
    viewImgTeamPowerCompare = null;
    viewLookHomeTeamPower.setOnClickListener(null);
    viewLookHomeTeamPower = null;
    viewLookGuestTeamPower.setOnClickListener(null);
    viewLookGuestTeamPower = null;
    viewImgTeamPowerLeft.setOnClickListener(null);
    viewImgTeamPowerLeft = null;
    viewImgKanbanRight.setOnClickListener(null);
    viewImgKanbanRight = null;
  }
}
