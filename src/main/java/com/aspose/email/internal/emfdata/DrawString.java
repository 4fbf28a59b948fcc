/*
 * Mutable holder of a pen's data with no logic of its own; the optional part sits in fontData,
 * which stays null until it is set.
 */
package com.aspose.email.internal.emfdata;

/**
 * The data of a pen: flags, width unit, width and the optional data.
 */
public class DrawString {
    private int flags;
    private int unit;
    /**
     * A float width, read in the unit held by the unit field.
     */
    private float width;
    private FontData fontData;

    public int getFlags() {
        return flags;
    }

    public void setFlags(int value) {
        flags = value;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int value) {
        unit = value;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float value) {
        width = value;
    }

    public FontData getFontData() {
        return fontData;
    }

    public void setFontData(FontData value) {
        fontData = value;
    }
}
