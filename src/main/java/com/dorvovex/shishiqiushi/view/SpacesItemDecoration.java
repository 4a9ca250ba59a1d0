/*
 * Adds space below every RecyclerView item and above every item except adapter positions 0 and 1,
 * with no horizontal inset.
 */
package com.dorvovex.shishiqiushi.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = 0;
        outRect.right = 0;
        outRect.bottom = space;

        // Below position 1, vertically neighbouring items are separated by 2×space: the bottom of
        // one item plus the top of the next.
        if(parent.getChildAdapterPosition(view) == 0||parent.getChildAdapterPosition(view) == 1){
            outRect.top = 0;
        } else{
            outRect.top = space;
        }
    }
}
