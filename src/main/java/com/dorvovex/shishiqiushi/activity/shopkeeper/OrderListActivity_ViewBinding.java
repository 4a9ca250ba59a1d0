/*
 * Finds the title bar, tab layout and view pager by id in the activity's view and stores them in
 * its fields, failing if any is missing or of the wrong type; unbind clears the three fields and
 * throws if the bindings were already cleared.
 */
package com.dorvovex.shishiqiushi.activity.shopkeeper;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.TitleBarView;

public class OrderListActivity_ViewBinding implements Unbinder {
	private OrderListActivity target;

	public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
		this.target = target;

		target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
		target.tablayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tablayout'", TabLayout.class);
		target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
	}

	@Override
	public void unbind() {
		OrderListActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.tbv = null;
		target.tablayout = null;
		target.viewpager = null;
	}
}
