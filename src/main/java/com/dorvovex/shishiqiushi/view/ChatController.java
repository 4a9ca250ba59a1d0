/*
 * Wraps one mutable float as a chart data point.
 */
package com.dorvovex.shishiqiushi.view;

public class ChatController {
    public static class PointDate{
        public float value;
    }
}
