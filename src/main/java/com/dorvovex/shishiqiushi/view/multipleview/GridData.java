/*
 * Holds one chart column: a title and an array of per-series entries, each with a colour, a series
 * name and a value.
 */
package com.dorvovex.shishiqiushi.view.multipleview;

/**
 * One column of a grid chart: its title (shown under the column) and one entry per series.
 */
public class GridData {

    private String title;
    /**
     * Entries are indexed by series: GridChart colours the average line of series i from entry i
     * of the first column, so columns should list the series in the same order.
     */
    private Entry[] values;

    public GridData(String title, Entry[] values) {
        this.title = title;
        this.values = values;
    }

    public String getTitle() {
        return title;
    }

    public Entry[] getValues() {
        return values;
    }

    /** One series' value in a column, with the series' colour and name. */
    public static class Entry {
        private int color;
        private String title;
        private float value;

        public Entry(int color, String title, float value) {
            this.color = color;
            this.title = title;
            this.value = value;
        }

        public int getColor() {
            return color;
        }

        public String getTitle() {
            return title;
        }

        public float getValue() {
            return value;
        }
    }
}
