package com.dorvovex.shishiqiushi.view.multipleview;

/**
 * Grid chart configuration, the base of each chart's own configuration (LineConfig).
 */
public class GridConfig {
}
