/*
 * Multiplies only the red channel by the filter's value and rounds it to an int, leaving alpha,
 * green and blue as they were.
 */
package com.spire.pdf.packages;

public class ColorTransform3 extends ColorFilter {
    @Override
    public ColorFilter createEmpty() {
        return new ColorTransform3();
    }

    @Override
    public Color3 transformColor(Color3 color) {
        return new Color3(color.getAlpha(),
                MathUtil3.toRoundedInt(color.getRed() * getValue().getValue()),
                color.getGreen(),
                color.getBlue());
    }
}
