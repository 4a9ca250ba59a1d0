package com.dorvovex.shishiqiushi.view.scorllchart.inter;

/**
 * Taps on the graph's items. The index counts from 0; -1 means the tap hit no item.
 */
public interface OnGraphItemListener {
    void onGraphItemSelected(int index);

    void onGraphItemReleased(int index);
}
