/*
 * Connects the six view fields of HomeRecyAdapter.ViewHolder to the views with matching ids inside
 * the given item view, and clears them again on unbind. The constructor looks up each field with
 * ButterKnife's findRequiredViewAsType, which throws if the id is missing from the layout or the
 * view has a different type. unbind drops the held target first and then nulls each field. A
 * second unbind call finds no target and throws.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeRecyAdapter.ViewHolder target;

  public HomeRecyAdapter$ViewHolder_ViewBinding(HomeRecyAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted string is only used in the error message when the view is missing or of the wrong
    // type.
    target.iv_icon_market = Utils.findRequiredViewAsType(source, R.id.iv_icon_market, "field 'iv_icon_market'", CircleImageView.class);
    target.tv_market_username = Utils.findRequiredViewAsType(source, R.id.tv_market_username, "field 'tv_market_username'", TextView.class);
    target.tv_market_title = Utils.findRequiredViewAsType(source, R.id.tv_market_title, "field 'tv_market_title'", TextView.class);
    target.tv_market_time = Utils.findRequiredViewAsType(source, R.id.tv_market_time, "field 'tv_market_time'", TextView.class);
    target.tv_market_com_num = Utils.findRequiredViewAsType(source, R.id.tv_market_com_num, "field 'tv_market_com_num'", TextView.class);
    target.tv_market_like = Utils.findRequiredViewAsType(source, R.id.tv_market_like, "field 'tv_market_like'", TextView.class);
  }

  @Override public void unbind() {
    HomeRecyAdapter.ViewHolder target = this.target;
    // Prevents a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon_market = null;
    target.tv_market_username = null;
    target.tv_market_title = null;
    target.tv_market_time = null;
    target.tv_market_com_num = null;
    target.tv_market_like = null;
  }
}
