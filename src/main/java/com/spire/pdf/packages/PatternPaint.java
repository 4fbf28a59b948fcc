package com.spire.pdf.packages;

import java.awt.Color;

/**
 * A hatch pattern fill: the pattern type, the background colour and the foreground (line) colour.
 */
public class PatternPaint {

    /**
     * The fill is fixed at construction. Nothing here changes its type or colours.
     */
    private final int type;
    private final Color color;
    private final Color foreground;

    public PatternPaint(int type, Color color, Color foreground) {
        this.type = type;
        this.color = color;
        this.foreground = foreground;
    }

    public int getType() {
        return type;
    }

    public Color getColor() {
        return color;
    }

    public Color getForeground() {
        return foreground;
    }
}
