package com.spire.pdf.packages;

import java.awt.Color;

/**
 * The computed CSS color of a style: its own declared color, else the one inherited from the
 * parent element, else the initial color. It is what currentColor stands for.
 */
public final class CurrentColor {
    private final Color color;

    private CurrentColor(Color color) {
        this.color = color;
    }

    public static CurrentColor of(Color color) {
        // A new instance on each call; a null color is accepted.
        return new CurrentColor(color);
    }

    public Color getColor() {
        return this.color;
    }

    @Override
    public String toString() {
        // String.valueOf gives "null" for a null color instead of throwing.
        return String.valueOf(this.color);
    }
}
