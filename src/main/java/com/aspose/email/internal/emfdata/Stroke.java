package com.aspose.email.internal.emfdata;

/**
 * The data of a hatch brush: hatch style, foreground and background ARGB colors.
 */
public class Stroke {
    // hatch style
    private int style;
    // foreground color
    private int width;
    // background color
    private int color;

    public int getStyle() {
        return style;
    }

    public void setStyle(int value) {
        style = value;
    }

    /**
     * Both colors are 32-bit ARGB; e.g. 0xFF000000 is opaque black.
     */
    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        width = value;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int value) {
        color = value;
    }
}
