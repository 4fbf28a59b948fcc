/*
 * Holds an x and a y scale factor tagged with TokenType.SCALE; the one-argument constructor uses
 * one factor for both, and toString formats both with Operand2.DEFAULT_CULTURE.
 */
package com.spire.pdf.packages;

public class ScaleTransform extends ObjectHolder2 {
    private float scaleX;

    private float scaleY;

    public float getScaleX() {
        return scaleX;
    }

    public ScaleTransform(float scale) {
        this(scale, scale);
    }

    @Override
    public String toString() {
        return StringHelper.formatWith(Operand2.DEFAULT_CULTURE, MessageStrings.decode(""), getScaleX(),
                getScaleY());
    }

    public float getScaleY() {
        return scaleY;
    }

    public ScaleTransform(float x, float scaleY) {
        super(TokenType.SCALE);
        scaleX = x;
        this.scaleY = scaleY;
    }
}
