/*
 * Sets RecyclerView item offsets in one of two modes chosen at construction. With includeEdge
 * false, every item gets space on all four sides. With it true, the item at position 0 gets no
 * side spacing and every other item gets space on its sides and bottom but not its top.
 */
package com.dorvovex.shishiqiushi.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecorations extends RecyclerView.ItemDecoration {
    private int space;

	public boolean includeEdge;

    public SpacesItemDecorations(int space,boolean includeearge) {
        this.space = space;
		this.includeEdge = includeearge;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
	// In this branch top is never set, and bottom is not set for position 0, so those stay as the
	// rect arrived.
	if(includeEdge){
		if(parent.getChildAdapterPosition(view) == 0){
			outRect.left = 0 ;
			outRect.right = 0 ;
		} else {
			outRect.left = space;
			outRect.right = space;
			outRect.bottom = space;
		}
	} else {
		outRect.top = space;
		outRect.left = space;
		outRect.right = space;
		outRect.bottom = space;
		}
	}
}
