/*
 * A sidebar row built from an inflated layout, showing a name with an icon drawn to the left of
 * its text.
 */
package com.dorvovex.shishiqiushi.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;

/**
 * 侧边栏
 */
public class SidebarItemView extends RelativeLayout {
	private TextView nameView;

	/**
	 * Only the XML-inflation constructor exists, so the row is created from layouts, not in code.
	 */
	public SidebarItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		// Passing this as the root attaches the layout to this view, so the returned view is this
		// layout itself.
		View view = View.inflate(context, R.layout.sidebaritemview, this);
		nameView = (TextView) view.findViewById(R.id.tv_name);
	}

	/**
	 * Shows the item's name with its icon on the left of the text.
	 */
	public void setItem(String name, Drawable icon) {
		nameView.setText(name);
		nameView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
	}

}
