/*
 * Maps a color to gray with weights 0.299, 0.587 and 0.114, keeping alpha; pure red 255 gives 76.
 */
package com.spire.pdf.packages;

public class GrayscaleTransform extends ColorModifier
{
    @Override
    public Color3 transformColor(Color3 rgb)
    {
        double gray = 0.299 * rgb.getRed()
            + 0.587 * rgb.getGreen() + 0.114 * rgb.getBlue();
        return new Color3(rgb.getAlpha(), (int)gray, (int)gray, (int)gray);
    }

    @Override
    public ColorModifier copy()
    {
        return new GrayscaleTransform();
    }
}
