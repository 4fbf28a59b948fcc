/*
 * Inverts a color's red, green and blue channels while keeping alpha, so red 200, green 0, blue 55
 * becomes 55, 255, 200.
 */
package com.spire.pdf.packages;

public class ColorInverter extends ColorModifier {
    @Override
    public Color3 transformColor(Color3 color) {
        return new Color3(color.getAlpha(), 255 - color.getRed(), 255 - color.getGreen(), 255 - color.getBlue());
    }

    @Override
    public ColorModifier copy() {
        return new ColorInverter();
    }
}
