/*
 * A single-method callback, onRefresh, that takes no arguments and returns nothing.
 */
package com.dorvovex_common.irecyclerview;

public interface OnRefreshListener {
    void onRefresh();
}
