/*
 * Abstract description of a color model: component count, bits per component, and flags for
 * indexed, planar, subtractive, device and linear forms.
 */
package com.spire.pdf.packages;

public abstract class ColorModel2 {
    public abstract int getComponentCount();

    public abstract int getBitsPerComponent();

    public abstract boolean isIndexed();

    public abstract boolean isPlanar();

    public abstract boolean isSubtractive();

    public abstract boolean isDeviceColor();

    public abstract boolean isLinear();
}
