/*
 * Value object tagged TokenType.SKEW that holds horizontal and vertical skew amounts. The
 * one-argument constructor sets the vertical skew to zero.
 */
package com.spire.pdf.packages;

public class SkewPoint extends ObjectHolder2
{
    private float skewX;
    private float skewY;
    
    public SkewPoint(final float skewX) {
        this(skewX, 0.0f);
    }
    
    public SkewPoint(final float skewX, final float skewY) {
        super(TokenType.SKEW);
        this.skewX = skewX;
        this.skewY = skewY;
    }
    
    public float getSkewX() {
        return this.skewX;
    }
    
    public float getSkewY() {
        return this.skewY;
    }
    
    @Override
    public String toString() {
        // Formats through Operand2.DEFAULT_CULTURE, so the decimal separator does not change with
        // the machine locale.
        return StringFormatter.formatWith(Operand2.DEFAULT_CULTURE, ResourceStrings.decode(""), this.getSkewX(), this.getSkewY());
    }
}
