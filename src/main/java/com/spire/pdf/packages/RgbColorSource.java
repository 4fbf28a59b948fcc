/*
 * Supplies one constant RGB colour, kept as three components from 0 to 1. setColor fills the
 * components, and getComponents returns a fresh copy, optionally converted to linear values.
 * fillRow and fillGrid allocate output buffers and call fillPixel for each pixel, passing the
 * fourth value of each z entry as the shade.
 */
package com.spire.pdf.packages;

import java.awt.Color;

public abstract class RgbColorSource
    implements ColorSource
{
    /**
     * Starts empty, so getComponents returns three zeros until setColor has run.
     */
    private float[] components = new float[0];

    @Override
    public boolean isConstant()
    {
        return true;
    }

    @Override
    public void setColor(Color value)
    {
        // Each channel is scaled from 0..255 to 0..1. For example, a red of 128 becomes about
        // 0.502.
        components = new float[3];
        components[0] = ((float)(value.getRed() & 255)) / 255.0F;
        components[1] = ((float)(value.getGreen() & 255)) / 255.0F;
        components[2] = ((float)(value.getBlue() & 255)) / 255.0F;
    }

    @Override
    public void fillPixel(float x, float y, float shade, float[] pixel)
    {
    }

    @Override
    public float[][] fillRow(float x, float y, float dx, int count, float[][] zs, float[][] output)
    {
        if (output == null)
        {
           // When no buffer is supplied, one is allocated with count and 3, matching one RGB
           // triple per pixel.
           output = FloatGrid.createFloatMatrix(count, 3);
        }

        for (int i = 0; i < count; i++)
        {
            // Each zs[i] must have at least four values, since index 3 is read as the shade.
            this.fillPixel(x, y, zs[i][3], output[i]);
        }
        x += dx;

        return output;
    }

    @Override
    public float[][][] fillGrid(float startX, float startY, float dx, float dy, int width, int height, float[][][] z)
    {
        float[][][] output = new float[height][][];
        for (int i = 0; i < height; i++)
        {
            // Each row gets its own newly allocated output because null is passed as the buffer. z
            // must have height rows of width entries each.
            output[i] = this.fillRow(startX, startY, dx, width, z[i], (float[][])null);
        }
        startY += dy;

        return output;
    }

    @Override
    public float[] getComponents(boolean linear)
    {
        // Always returns a new three-element array, so callers may change it without affecting
        // this source.
        float[] returnValue = new float[3];
        if (this.components.length == 3)
        {
            if (!linear)
            {
                returnValue[0] = this.components[0];
                returnValue[1] = this.components[1];
                returnValue[2] = this.components[2];
            }
            else
            {
                returnValue[0] = linearize(this.components[0]);
                returnValue[1] = linearize(this.components[1]);
                returnValue[2] = linearize(this.components[2]);
            }
        }

        return returnValue;
    }

    public static float linearize(float value)
    {
        // Values at or below 0.003928 are divided by 12.92. Higher values use ((v + 0.055) /
        // 1.055) raised to 2.4. For example, 1.0 stays 1.0, and 0.5 becomes about 0.214.
        return value <= 0.003928 ? value / 12.92F : (float)Math.pow((double)((value + 0.055F) / 1.055F), 2.4000000953674316D);
    }

    public RgbColorSource()
    {
    }

    public RgbColorSource(Color color)
    {
        this.setColor(color);
    }
}
