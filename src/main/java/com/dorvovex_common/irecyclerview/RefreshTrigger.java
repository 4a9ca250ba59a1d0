package com.dorvovex_common.irecyclerview;

/**
 * Implemented by the refresh header view that IRecyclerView shows above the list. Calls come in the
 * order onStart, onMove..., [onRelease], onRefresh, onComplete, onMove..., onReset.
 * automatic is true while the header moves by itself (animation), false while the finger drags it.
 */
public interface RefreshTrigger {

    /** A pull begins. headerHeight is the height at which a release refreshes, finalHeight the most it can be pulled. */
    void onStart(boolean automatic, int headerHeight, int finalHeight);

    /** The shown part of the header is now currentPos pixels high; hintTextMove is true past headerHeight. */
    void onMove(boolean automatic, boolean hintTextMove, int currentPos);

    /** The finger let go past headerHeight. */
    void onRelease();

    /** Refreshing has started and the listener is called. */
    void onRefresh();

    /** setRefreshing(false) ended the refresh; the header now closes. */
    void onComplete();

    /** The header is closed again. */
    void onReset();
}
