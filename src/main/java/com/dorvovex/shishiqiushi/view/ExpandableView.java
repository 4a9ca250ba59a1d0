/*
 * Builds a collapsible section in code: a padded title TextView with a FrameLayout below it that
 * holds one content view. Tapping the title flips the expanded flag, and refreshContent then hides
 * or shows the frame. init sets the title, the icon and the starting state; setContentView swaps
 * the content; updateHeight asks for a new measure after the content changes size.
 */
package com.dorvovex.shishiqiushi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;

/**
 * A titled section of the pre-match page: a header that opens and closes it on tap, and the
 * content the caller sets once its data has arrived.
 */
public class ExpandableView extends LinearLayout {

    private TextView titleView;
    private FrameLayout contentLayout;
    /**
     * Starts open, so a section never passed to init shows its content.
     */
    private boolean expanded = true;

    public ExpandableView(Context context) {
        this(context, null);
    }

    public ExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        // 10dp in pixels, used for the title's padding on every side and for the gap between icon
        // and text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        titleView.setPadding(padding, padding, padding, padding);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setTextColor(getResources().getColor(R.color.pre_text_white));
        titleView.setCompoundDrawablePadding(padding);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentLayout = new FrameLayout(context);
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                refreshContent();
            }
        });
    }

    /**
     * @param iconRes  drawable shown left of the title, 0 for none
     * @param title    the section's title
     * @param expanded whether the section starts open
     */
    public void init(int iconRes, String title, boolean expanded) {
        titleView.setText(title);
        titleView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        this.expanded = expanded;
        refreshContent();
    }

    /** Replaces the section's content. */
    public void setContentView(View view) {
        // Clearing first keeps the frame at one child, so earlier content does not stay stacked
        // under the new view.
        contentLayout.removeAllViews();
        contentLayout.addView(view);
    }

    /** Shows or hides the content as the section is open or closed. */
    public void refreshContent() {
        // GONE rather than INVISIBLE, so a closed section takes no height.
        contentLayout.setVisibility(expanded ? VISIBLE : GONE);
        requestLayout();
    }

    /** Measures the content again, e.g. after its lists have been filled. */
    public void updateHeight() {
        // Both the frame and the section request layout, so the new content height reaches the
        // parents.
        contentLayout.requestLayout();
        requestLayout();
    }
}
