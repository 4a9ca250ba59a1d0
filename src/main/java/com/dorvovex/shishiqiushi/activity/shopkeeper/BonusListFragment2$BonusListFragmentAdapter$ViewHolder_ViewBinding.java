/*
 * Looks up each widget of one bonus list row by id in the row view and stores it in the matching
 * field of the row holder, and on unbind clears all thirteen fields again. The holder's
 * constructor reaches this class through ButterKnife.bind, so every field is set before bindItem
 * first writes to it. The binding keeps the holder only until unbind, and a second unbind fails
 * because the holder reference is already null.
 */
package com.dorvovex.shishiqiushi.activity.shopkeeper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

public class BonusListFragment2$BonusListFragmentAdapter$ViewHolder_ViewBinding implements Unbinder
{
	private BonusListFragment2.BonusListFragmentAdapter.ViewHolder holder;

	public BonusListFragment2$BonusListFragmentAdapter$ViewHolder_ViewBinding(
			BonusListFragment2.BonusListFragmentAdapter.ViewHolder holder, View source)
	{
		this.holder = holder;

		// Each lookup is required: if the row layout lacks the id or the view is not of the given
		// type, ButterKnife throws, and the quoted text names the field in that error, so renaming
		// a field or an id means changing both the holder and this line.
		holder.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
		holder.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
		holder.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
		holder.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
		holder.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
		holder.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
		holder.tv_beishu = Utils.findRequiredViewAsType(source, R.id.tv_beishu, "field 'tv_beishu'",
				TextView.class);
		holder.tv_outputmoney = Utils.findRequiredViewAsType(source, R.id.tv_outputmoney, "field 'tv_outputmoney'",
				TextView.class);
		holder.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		holder.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
		holder.tv_wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tv_wechat'", TextView.class);
		holder.tv_qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tv_qq'", TextView.class);
		holder.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
	}

	@Override public void unbind()
	{
		BonusListFragment2.BonusListFragmentAdapter.ViewHolder holder = this.holder;
		if (holder == null)
		{
			// Reaching here means unbind already ran, since the first call clears the holder
			// reference just below.
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.holder = null;

		holder.iv = null;
		holder.tv1 = null;
		holder.tv2 = null;
		holder.tv3 = null;
		holder.tv4 = null;
		holder.tv5 = null;
		holder.tv_beishu = null;
		holder.tv_outputmoney = null;
		holder.tv_title = null;
		holder.tv_phone = null;
		holder.tv_wechat = null;
		holder.tv_qq = null;
		holder.tv_commit = null;
	}
}
