/*
 * Mutable holder for a linear gradient brush: flags, wrap mode, the bounds rectangle, start and
 * end colors, two reserved ints and the optional block of a transform and blends. Which parts of
 * blockData carry data follows the flag bits.
 */
package com.aspose.email.internal.emfdata;

import com.aspose.email.internal.geometry.RectangleF;

/**
 * The data of a linear gradient brush.
 */
public class ImageObject {
    // 0x2 transform, 0x4 preset colors, 0x8 horizontal factors, 0x10 vertical factors
    private int flags;
    private int wrapMode;
    /**
     * The gradient rectangle, in floats.
     */
    private RectangleF bounds;
    private int startColor;
    private int endColor;
    /**
     * Reserved values, stored as given and not read by anything in this class.
     */
    private int reserved1;
    private int reserved2;
    /**
     * Null when no optional data was set; in its blends array, index 0 holds the colors or
     * horizontal factors and index 1 the vertical factors.
     */
    private ImageDataBlock blockData;

    public int getFlags() {
        return flags;
    }

    public void setFlags(int value) {
        flags = value;
    }

    public int getWrapMode() {
        return wrapMode;
    }

    public void setWrapMode(int value) {
        wrapMode = value;
    }

    public RectangleF getBounds() {
        return bounds;
    }

    public void setBounds(RectangleF value) {
        bounds = value;
    }

    public int getStartColor() {
        return startColor;
    }

    public void setStartColor(int value) {
        startColor = value;
    }

    public int getEndColor() {
        return endColor;
    }

    public void setEndColor(int value) {
        endColor = value;
    }

    public int getReserved1() {
        return reserved1;
    }

    public void setReserved1(int value) {
        reserved1 = value;
    }

    public int getReserved2() {
        return reserved2;
    }

    public void setReserved2(int value) {
        reserved2 = value;
    }

    public ImageDataBlock getBlockData() {
        return blockData;
    }

    public void setBlockData(ImageDataBlock value) {
        blockData = value;
    }
}
