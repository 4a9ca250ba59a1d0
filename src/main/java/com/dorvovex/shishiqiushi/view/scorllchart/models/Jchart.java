package com.dorvovex.shishiqiushi.view.scorllchart.models;

/**
 * One item of the graph: its value, its colour, and whether it is marked (drawn in the graph's
 * second shader colour, e.g. an issue that made a profit).
 */
public class Jchart {
    private float num;
    private int color;
    private boolean marked;

    public Jchart(float num, int color, boolean marked) {
        this.num = num;
        this.color = color;
        this.marked = marked;
    }

    public float getNum() {
        return num;
    }

    public int getColor() {
        return color;
    }

    public boolean isMarked() {
        return marked;
    }
}
