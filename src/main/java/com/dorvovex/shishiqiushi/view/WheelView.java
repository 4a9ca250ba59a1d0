/*
 * Builds a column of fixed-height text rows with offset blank rows at each end, and sizes the view
 * to 2 * offset + 1 rows, so scrolling to index * itemHeight puts that item in the middle row.
 * Every scroll change recolours the nearest item. A touch release starts settle, which polls every
 * 50 ms until the scroll stops, then snaps to the nearest item and calls the listener. setOffset
 * must come before setItems, because setItems builds the rows and the height from offset.
 */
package com.dorvovex.shishiqiushi.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: the items scroll past a middle row, and the item in that row is the
 * selection. offset blank rows above and below let the first and last item reach the middle, so
 * 2 * offset + 1 rows show. When a scroll stops, the wheel settles on the nearest item and tells
 * its listener.
 */
public class WheelView extends ScrollView {

    /** Told the index (in the list given to setItems) and the text of the item the wheel settled on. */
    public static class OnWheelViewListener {
        /**
         * Empty by default, so a subclass overrides only what it needs.
         */
        public void onSelected(int selectedIndex, String item) {
        }
    }

    private static final int SELECTED_COLOR = Color.parseColor("#0288CE");
    private static final int OTHER_COLOR = Color.parseColor("#9E9E9E");

    private LinearLayout itemsLayout;
    private List<String> items = new ArrayList<>();
    /**
     * Number of blank rows above and below the items; 1 gives a three-row wheel.
     */
    private int offset = 1;
    private int itemHeight;
    private int selectedIndex;
    private OnWheelViewListener onWheelViewListener;
    private int lastScrollY;

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        // Row height is fixed at 40 dp; nearestIndex, the view height and every scroll target are
        // multiples of it.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(itemsLayout);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items = new ArrayList<>(list);
        itemsLayout.removeAllViews();
        for (int i = 0; i < offset; i++) {
            itemsLayout.addView(createItemView(""));
        }
        for (String item : items) {
            itemsLayout.addView(createItemView(item));
        }
        for (int i = 0; i < offset; i++) {
            itemsLayout.addView(createItemView(""));
        }
        // Existing layout params are kept and only their height is replaced; when there are none
        // yet, a full-width one is made.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        params.height = itemHeight * (offset * 2 + 1);
        setLayoutParams(params);
        // The selection returns to the first item, but the scroll position is left as it was.
        selectedIndex = 0;
        refreshColors();
    }

    /** Scrolls to the item at position (clamped into the list) and makes it the selection. */
    public void setSeletion(int position) {
        // With an empty list the bounds give 0.
        selectedIndex = Math.max(0, Math.min(position, items.size() - 1));
        refreshColors();
        // Posted so the scroll runs after layout, because ScrollView clamps scrollTo to its
        // child's height, which is still zero before the new rows are laid out.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, selectedIndex * itemHeight);
            }
        });
    }

    public String getSeletedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.onWheelViewListener = listener;
    }

    private TextView createItemView(String text) {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setText(text);
        return textView;
    }

    private int nearestIndex(int scrollY) {
        // Rounds to the nearest row: with itemHeight 120 px, scrollY 190 gives (190 + 60) / 120 =
        // 2 and scrollY 170 gives 1; the result is then clamped into the item range.
        int index = (scrollY + itemHeight / 2) / itemHeight;
        return Math.max(0, Math.min(index, items.size() - 1));
    }

    private void refreshColors() {
        // Child i shows item i - offset, which lines the colour up with selectedIndex despite the
        // padding rows.
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            ((TextView) itemsLayout.getChildAt(i)).setTextColor(i - offset == selectedIndex ? SELECTED_COLOR : OTHER_COLOR);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Recolours during every scroll, including drags and the final smooth scroll, so the
        // highlight follows the middle row.
        if (!items.isEmpty()) {
            selectedIndex = nearestIndex(t);
            refreshColors();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Records the position at release; settle compares against it to tell whether a fling
            // is still moving.
            lastScrollY = getScrollY();
            postDelayed(settle, 50);
        }
        return super.onTouchEvent(ev);
    }

    /** Waits until the fling has stopped, then snaps to the nearest item and reports it. */
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            // Still moving: store the new position and check again in 50 ms.
            if (getScrollY() != lastScrollY) {
                lastScrollY = getScrollY();
                postDelayed(this, 50);
                return;
            }
            if (items.isEmpty()) {
                return;
            }
            selectedIndex = nearestIndex(lastScrollY);
            refreshColors();
            // Animates the exact alignment; its scroll events recompute the same index in
            // onScrollChanged.
            smoothScrollTo(0, selectedIndex * itemHeight);
            // The listener is told at once, before the smooth scroll finishes.
            if (onWheelViewListener != null) {
                onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
            }
        }
    };
}
