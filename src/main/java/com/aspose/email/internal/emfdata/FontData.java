/*
 * Mutable holder for the optional fields of a pen; each field keeps its Java default (0, 0f or
 * null) unless it is set, so a stored zero cannot be told from an absent value without the pen
 * data flags.
 */
package com.aspose.email.internal.emfdata;

import com.aspose.email.internal.emfplusobjects.CustomLineCap;

/**
 * The optional data of a pen, present as the pen data flags say.
 */
public class FontData {
    /**
     * Null when no transform was set.
     */
    private Transform transform;
    /**
     * startCap and endCap are int codes; the custom caps, when used, are kept as objects in
     * customStartCap and customEndCap.
     */
    private int startCap;
    private int endCap;
    private int join;
    /**
     * A float limit, default 0f when not set.
     */
    private float miterLimit;
    private int lineStyle;
    private int dashCap;
    private float dashOffset;
    /**
     * Dash lengths as floats; null until set, and no count is kept beside them, so the array
     * length gives the number of dashes.
     */
    private float[] dashPattern;
    private int alignment;
    /**
     * Compound line values as floats; null until set.
     */
    private float[] compoundLine;
    /**
     * Holds the kind of object StartCapReader returns after it skips the leading 32-bit size
     * value.
     */
    private CustomLineCap customStartCap;
    private CustomLineCap customEndCap;

    public Transform getTransform() {
        return transform;
    }

    public void setTransform(Transform value) {
        transform = value;
    }

    public int getStartCap() {
        return startCap;
    }

    public void setStartCap(int value) {
        startCap = value;
    }

    public int getEndCap() {
        return endCap;
    }

    public void setEndCap(int value) {
        endCap = value;
    }

    public int getJoin() {
        return join;
    }

    public void setJoin(int value) {
        join = value;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    public void setMiterLimit(float value) {
        miterLimit = value;
    }

    public int getLineStyle() {
        return lineStyle;
    }

    public void setLineStyle(int value) {
        lineStyle = value;
    }

    public int getDashCap() {
        return dashCap;
    }

    public void setDashCap(int value) {
        dashCap = value;
    }

    public float getDashOffset() {
        return dashOffset;
    }

    public void setDashOffset(float value) {
        dashOffset = value;
    }

    public float[] getDashPattern() {
        return dashPattern;
    }

    public void setDashPattern(float[] value) {
        dashPattern = value;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int value) {
        alignment = value;
    }

    public float[] getCompoundLine() {
        return compoundLine;
    }

    public void setCompoundLine(float[] value) {
        compoundLine = value;
    }

    public CustomLineCap getCustomStartCap() {
        return customStartCap;
    }

    public void setCustomStartCap(CustomLineCap value) {
        customStartCap = value;
    }

    public CustomLineCap getCustomEndCap() {
        return customEndCap;
    }

    public void setCustomEndCap(CustomLineCap value) {
        customEndCap = value;
    }
}
