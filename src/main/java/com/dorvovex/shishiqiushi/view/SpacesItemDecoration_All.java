/*
 * Puts the same space on all four sides of every RecyclerView item. Neighbouring items are
 * therefore 2×space apart, and the outer items are space from the edges.
 */
package com.dorvovex.shishiqiushi.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration_All extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemDecoration_All(int space) {
        this.space = space;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        outRect.top = space;
    }
}
