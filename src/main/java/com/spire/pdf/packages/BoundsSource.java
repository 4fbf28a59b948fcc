/*
 * One-method contract converting a FlippableRect into a FloatRect.
 */
package com.spire.pdf.packages;

public interface BoundsSource
{
    public FloatRect convert(FlippableRect rect);
}
