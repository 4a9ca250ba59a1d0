/*
 * Binds each view field of the adapter's ViewHolder to a child of one item view, and clears those
 * fields again on unbind. The constructor looks up thirteen views by id inside source and keeps
 * the holder in target. unbind can run only once after construction, because a second call finds
 * target null and throws.
 */
package com.dorvovex.shishiqiushi.activity.shopkeeper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

public class BonusListFragment1$BonusListFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private BonusListFragment1.BonusListFragmentAdapter.ViewHolder target;

  public BonusListFragment1$BonusListFragmentAdapter$ViewHolder_ViewBinding(BonusListFragment1.BonusListFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field, from the description string,
    // when the id is missing from source or the view has another type. A layout without any of
    // these views therefore fails at bind time instead of leaving a null field.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv_beishu = Utils.findRequiredViewAsType(source, R.id.tv_beishu, "field 'tv_beishu'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_outputmoney = Utils.findRequiredViewAsType(source, R.id.tv_outputmoney, "field 'tv_outputmoney'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tv_wechat'", TextView.class);
    target.tv_qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tv_qq'", TextView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies and clears the field before nulling the views, so a failed second call leaves nothing
    // half-cleared and the holder stops referencing the item's views.
    BonusListFragment1.BonusListFragmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv_beishu = null;
    target.tv_title = null;
    target.tv_outputmoney = null;
    target.tv_phone = null;
    target.tv_wechat = null;
    target.tv_qq = null;
    target.tv_commit = null;
  }
}
