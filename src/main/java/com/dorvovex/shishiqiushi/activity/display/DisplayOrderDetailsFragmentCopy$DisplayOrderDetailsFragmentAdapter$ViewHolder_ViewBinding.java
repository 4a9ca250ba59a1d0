/*
 * Connects each order row's view holder to the views inside that row's layout, and later lets them
 * go. The constructor finds every view by its resource id in the row's root view, checks its type
 * and stores it in the matching holder field. unbind clears those same fields so the holder stops
 * referring to the views. ButterKnife.bind in the holder's constructor is what creates one of
 * these objects for each row.
 */
package com.dorvovex.shishiqiushi.activity.display;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.view.DrawableCenterTextView;
import com.dorvovex.shishiqiushi.view.ExpandLayout;
import com.dorvovex_common.extendedview.MyListView;

public class DisplayOrderDetailsFragmentCopy$DisplayOrderDetailsFragmentAdapter$ViewHolder_ViewBinding
  implements Unbinder
{
  /**
   * Holder whose fields this binding fills. unbind sets it to null, and that null is what marks
   * the binding as already cleared.
   */
  private DisplayOrderDetailsFragmentCopy.DisplayOrderDetailsFragmentAdapter.ViewHolder target;
  
  /**
   * Each lookup throws an exception naming the field if the row layout lacks the id or the view
   * there has another type. So the row layout must contain all seventeen views, including the
   * expand area and address block that the adapter always hides.
   */
  public DisplayOrderDetailsFragmentCopy$DisplayOrderDetailsFragmentAdapter$ViewHolder_ViewBinding(DisplayOrderDetailsFragmentCopy.DisplayOrderDetailsFragmentAdapter.ViewHolder target, View source)
  {
    this.target = target;
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.expandLayout = Utils.findRequiredViewAsType(source, R.id.expandLayout, "field 'expandLayout'", ExpandLayout.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", DrawableCenterTextView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", DrawableCenterTextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", DrawableCenterTextView.class);
    target.tv_wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tv_wechat'", DrawableCenterTextView.class);
    target.tv_qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tv_qq'", DrawableCenterTextView.class);
    target.ll_adds = Utils.findRequiredViewAsType(source, R.id.ll_adds, "field 'll_adds'", LinearLayout.class);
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
  public void unbind()
  {
    // The field is copied to a local so this.target can be nulled before the views are cleared. A
    // second call then finds null and throws instead of quietly doing nothing.
    DisplayOrderDetailsFragmentCopy.DisplayOrderDetailsFragmentAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    // Every field set in the constructor is cleared here. A view added to one list has to be added
    // to the other as well.
    target.rl1 = null;
    target.listview = null;
    target.expandLayout = null;
    target.tv_cancel = null;
    target.tv_commit = null;
    target.tv_phone = null;
    target.tv_wechat = null;
    target.tv_qq = null;
    target.ll_adds = null;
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
