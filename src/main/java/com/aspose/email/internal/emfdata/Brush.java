/*
 * Plain holder for the fields of a path gradient brush, filled by setters and read back by getters
 * with no checks or derived values. Which of the boundary, the optional data and the surrounding
 * colors carry data depends on the bits of flags.
 */
package com.aspose.email.internal.emfdata;

import com.aspose.email.internal.geometry.PointF;

/**
 * The data of a path gradient brush.
 */
public class Brush {
    // 0x1 path boundary, 0x2 transform, 0x4 preset colors, 0x8 blend factors, 0x40 focus scales
    private int flags;
    private int wrapMode;
    private int centerColor;
    private PointF center;
    /**
     * The count as stored; nothing here checks it against the length of surroundingColors, so the
     * two can differ.
     */
    private int colorCount;
    private int[] surroundingColors;
    /**
     * Holds either a ClipPath, for a path boundary, or a PointBoundary; both extend the abstract
     * Boundary, so readers must check the subclass.
     */
    private Boundary boundary;
    /**
     * Its transform, blend and focus scales are each meaningful only when the matching flag bit is
     * set; null until set.
     */
    private OptionalData optionalData;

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

    public int getCenterColor() {
        return centerColor;
    }

    public void setCenterColor(int value) {
        centerColor = value;
    }

    public PointF getCenter() {
        return center;
    }

    public void setCenter(PointF value) {
        center = value;
    }

    public int getColorCount() {
        return colorCount;
    }

    public void setColorCount(int value) {
        colorCount = value;
    }

    public int[] getSurroundingColors() {
        return surroundingColors;
    }

    public void setSurroundingColors(int[] value) {
        surroundingColors = value;
    }

    public Boundary getBoundary() {
        return boundary;
    }

    public void setBoundary(Boundary value) {
        boundary = value;
    }

    public OptionalData getOptionalData() {
        return optionalData;
    }

    public void setOptionalData(OptionalData value) {
        optionalData = value;
    }
}
