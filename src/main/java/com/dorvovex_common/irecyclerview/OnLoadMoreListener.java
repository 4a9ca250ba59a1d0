/*
 * A single-method callback, onLoadMore, that takes no arguments and returns nothing.
 */
package com.dorvovex_common.irecyclerview;

public interface OnLoadMoreListener {
    void onLoadMore();
}
