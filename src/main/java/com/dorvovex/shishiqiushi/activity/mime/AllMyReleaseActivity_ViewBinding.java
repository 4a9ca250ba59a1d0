/*
 * Connects AllMyReleaseActivity's fields to views of its layout and keeps the clickable views so
 * unbind can undo everything it set up.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.irecyclerview.IRecyclerView;

/**
 * Binds the views of AllMyReleaseActivity and routes two clicks to it. The return button goes to
 * onClick(View) and tv_setting to onViewClicked(). DebouncingOnClickListener suppresses a rapid repeat
 * click before it reaches the activity.
 */
public class AllMyReleaseActivity_ViewBinding implements Unbinder {
  private AllMyReleaseActivity target;

  /**
   * Kept so unbind can detach the click listener without looking the view up again.
   */
  private View viewBtnTitleReturn;

  private View viewTvSetting;

  public AllMyReleaseActivity_ViewBinding(final AllMyReleaseActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing btn_title_return
    // fails with a message that mentions both.
    view = Utils.findRequiredView(source, R.id.btn_title_return, "field 'btnTitleReturn' and method 'onClick'");
    target.btnTitleReturn = Utils.castView(view, R.id.btn_title_return, "field 'btnTitleReturn'", TextView.class);
    viewBtnTitleReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    viewTvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The remaining fields are plain lookups with no listeners attached.
    target.rl10086 = Utils.findRequiredViewAsType(source, R.id.rl10086, "field 'rl10086'", RelativeLayout.class);
    target.tv002 = Utils.findRequiredViewAsType(source, R.id.tv002, "field 'tv002'", ImageView.class);
    target.ll10085 = Utils.findRequiredViewAsType(source, R.id.ll10085, "field 'll10085'", LinearLayout.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    AllMyReleaseActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTitleReturn = null;
    target.toolbarTitle = null;
    target.tv002 = null;
    target.rl10086 = null;
    target.tvSetting = null;
    target.ll10085 = null;
    target.iRecyclerView = null;

    // Each listener holds the final target, so clearing the listeners drops the views' references
    // to the activity and stops clicks from reaching it after unbind.
    viewBtnTitleReturn.setOnClickListener(null);
    viewBtnTitleReturn = null;
    viewTvSetting.setOnClickListener(null);
    viewTvSetting = null;
  }
}
