package com.spire.pdf.packages;

/**
 * The resolution an encoder writes into the image it makes: horizontal and vertical, in dots per inch.
 */
public class ResolutionSetting {
    private double horizontal;
    private double vertical;

    /**
     * Both values are kept as given, with no unit conversion or range check.
     */
    public ResolutionSetting(double horizontal, double vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    public double getHorizontal() {
        return horizontal;
    }

    public double getVertical() {
        return vertical;
    }
}
