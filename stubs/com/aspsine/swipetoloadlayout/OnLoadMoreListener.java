// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout), which can't be had here: told
// when loading more starts.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
