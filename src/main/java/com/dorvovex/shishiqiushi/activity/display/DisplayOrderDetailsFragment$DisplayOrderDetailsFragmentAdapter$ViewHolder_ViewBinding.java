/*
 * Wires each view field of the order row holder to the matching view in an inflated row, and later
 * lets go of them. The constructor fills all sixteen fields from the row's view tree. unbind
 * clears them, and a second call to unbind is refused.
 */
package com.dorvovex.shishiqiushi.activity.display;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.view.DrawableCenterTextView;
import com.dorvovex.shishiqiushi.view.ExpandLayout;
import com.dorvovex_common.extendedview.MyListView;

/**
 * Implements ButterKnife's Unbinder contract for the adapter's ViewHolder, and the holder's
 * constructor creates it through ButterKnife.bind. It keeps the holder until unbind so that unbind
 * can null the same fields the constructor set.
 */
public class DisplayOrderDetailsFragment$DisplayOrderDetailsFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It stays non-null until unbind, and its null value is how unbind detects a
   * repeated call.
   */
  private DisplayOrderDetailsFragment.DisplayOrderDetailsFragmentAdapter.ViewHolder target;

  public DisplayOrderDetailsFragment$DisplayOrderDetailsFragmentAdapter$ViewHolder_ViewBinding(DisplayOrderDetailsFragment.DisplayOrderDetailsFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. ButterKnife's
    // Utils throws IllegalStateException naming the field when the id is absent or the view has
    // another type, so a row layout missing any of these ids fails here at bind time.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.expandLayout = Utils.findRequiredViewAsType(source, R.id.expandLayout, "field 'expandLayout'", ExpandLayout.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", DrawableCenterTextView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", DrawableCenterTextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", DrawableCenterTextView.class);
    target.tv_wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tv_wechat'", DrawableCenterTextView.class);
    target.tv_qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tv_qq'", DrawableCenterTextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv_beishu = Utils.findRequiredViewAsType(source, R.id.tv_beishu, "field 'tv_beishu'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_outputmoney = Utils.findRequiredViewAsType(source, R.id.tv_outputmoney, "field 'tv_outputmoney'", TextView.class);
  }

  @Override
  public void unbind() {
    DisplayOrderDetailsFragment.DisplayOrderDetailsFragmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared before the fields are nulled, so that any later unbind call
    // hits the check above and throws.
    this.target = null;

    target.rl1 = null;
    target.listview = null;
    target.expandLayout = null;
    target.tv_cancel = null;
    target.tv_commit = null;
    target.tv_phone = null;
    target.tv_wechat = null;
    target.tv_qq = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv_beishu = null;
    target.tv_title = null;
    target.tv_outputmoney = null;
  }
}
