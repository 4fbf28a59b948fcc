/*
 * Holds four layout settings as plain mutable fields with getters and setters; no setter checks or
 * copies its argument.
 */
package com.spire.pdf.packages;

public class PageLayout {
    /**
     * Defaults to the Angle built from 180.0 degrees.
     */
    private Angle offset = Angle.ofDegrees(180.0);
    private ScaledFraction scale = ScaledFraction.fromFraction(1.0);
    /**
     * Defaults to 0; any int is accepted.
     */
    private int rotation;
    /**
     * Stays null until setMargins is called.
     */
    private MarginsRotation margins;
    
    public void setMargins(final MarginsRotation value) {
        this.margins = value;
    }
    
    public void setOffset(final Angle value) {
        this.offset = value;
    }
    
    public MarginsRotation getMargins() {
        return this.margins;
    }
    
    public void setScale(final ScaledFraction value) {
        this.scale = value;
    }
    
    public int getRotation() {
        return this.rotation;
    }
    
    public ScaledFraction getScale() {
        return this.scale;
    }
    
    public void setRotation(final int value) {
        this.rotation = value;
    }
    
    public Angle getOffset() {
        return this.offset;
    }
}
