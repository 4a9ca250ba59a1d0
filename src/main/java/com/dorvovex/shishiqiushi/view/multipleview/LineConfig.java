package com.dorvovex.shishiqiushi.view.multipleview;

/**
 * Line chart configuration.
 */
public class LineConfig extends GridConfig {

    /**
     * Every option is off by default.
     */
    private boolean showValues = false;
    private boolean fillEnabled = false;
    private boolean gradientFill = false;
    /**
     * There is no setter; LineChart reads this width when it sets up its line paint.
     */
    private float strokeWidth = 6.0f;

    /**
     * Turn value showing on/off
     * @param showValues Show values or not
     */
    public void setShowValues(boolean showValues) {
        this.showValues = showValues;
    }

    /**
     * Turn area fill on/off
     * @param fillEnabled Fill line or not
     */
    public void setFillEnabled(boolean fillEnabled) {
        this.fillEnabled = fillEnabled;
    }

    /**
     * Set area gradient filling on/off
     * @param gradientFill Area fill with gradient colors or plain color
     */
    public void setGradientFill(boolean gradientFill) {
        this.gradientFill = gradientFill;
    }

    /**
     * Are values shown?
     * @return True if values are shown
     */
    public boolean getShowValues() {
        return showValues;
    }

    /**
     * Is line filled?
     * @return True if line filled with color
     */
    public boolean getFillEnabled() {
        return fillEnabled;
    }

    /**
     * Is gradient used as area fill?
     * @return True if gradient used
     */
    public boolean getGradientFill() {
        return gradientFill;
    }

    /**
     * Get line stroke width
     * @return Stroke width
     */
    public float getStrokeWidth() {
        return strokeWidth;
    }
}
