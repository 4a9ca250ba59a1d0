// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout), which can't be had here: told
// when a refresh starts.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
