/*
 * Callback that reports the adapter position of a clicked list item.
 */
package com.dorvovex.shishiqiushi.retrofitandrxjava;

/**
 * RecyclerView点击监听器
 */
public interface OnRecyclerViewCallbackClickListener {
    void onItemClick(int position);
}
