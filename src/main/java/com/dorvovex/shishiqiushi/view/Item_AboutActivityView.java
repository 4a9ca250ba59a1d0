/*
 * A row view that inflates item_aboutactivity into itself and lets callers set the text of its tv1
 * view.
 */
package com.dorvovex.shishiqiushi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;

public class Item_AboutActivityView extends RelativeLayout {

    private TextView titleView;

    /**
     * This is the only constructor, so the view is built from XML or with an explicit
     * AttributeSet.
     */
    public Item_AboutActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout, so the lookup below searches the
        // new children.
        View v = View.inflate(context, R.layout.item_aboutactivity, this);
        titleView = (TextView) v.findViewById(R.id.tv1);

    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
