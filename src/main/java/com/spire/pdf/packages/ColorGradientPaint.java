package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.MultipleGradientPaint.ColorSpaceType;
import java.awt.MultipleGradientPaint.CycleMethod;
import java.awt.Paint;
import java.awt.geom.AffineTransform;
import java.awt.image.ColorModel;
import java.lang.ref.SoftReference;
import java.util.Arrays;

/**
 * Abstract paint implementation for color gradients.
 */
public abstract class ColorGradientPaint implements Paint {

    /**
     * Constructs a new color gradient paint.
     * @param stops values between 0 and 1 in increasing order, one for each color.
     * @param colors the colors of the gradient, at least two.
     * @param colorSpace the color space option.
     * @param interpolationHint the interpolation hint.
     * @param gradientTransform the gradient transform; a copy is kept.
     */
    public ColorGradientPaint(final float[] stops, final Color[] colors,
                              final CycleMethod colorSpace, final ColorSpaceType interpolationHint,
                              final AffineTransform gradientTransform) {
        if(stops == null) {
            throw new NullPointerException(ErrorMessages.getMessage(""));
        }
        if(colors == null) {
            throw new NullPointerException(ArgumentErrorMessages.getMessage(""));
        }
        if(colorSpace == null) {
            throw new NullPointerException(ErrorMessages.getMessage(""));
        }
        if(interpolationHint == null) {
            throw new NullPointerException(ArgumentErrorMessages.getMessage(""));
        }
        if(gradientTransform == null) {
            throw new NullPointerException(ErrorMessages.getMessage(""));
        }
        if(stops.length != colors.length) {
            throw(new IllegalArgumentException(ArgumentErrorMessages.getMessage("")));
        }
        if(colors.length < 2) {
            throw(new IllegalArgumentException(ErrorMessages.getMessage("")));
        }
        float prev = -1;
        for(float val : stops) {
            if(val < 0 || val > 1) {
                throw(new IllegalArgumentException(ArgumentErrorMessages.getMessage("") + val));
            }
            if(val < prev) {
                throw(new IllegalArgumentException(ErrorMessages.getMessage("") + val));
            }
            // stop checking at the first repeated stop
            if(val == prev) {
                break;
            }
            prev = val;
        }
        boolean appendFirst = false;
        boolean appendLast = false;
        int offset = 0;
        int stopLength = stops.length;
        if(stops[0] != 0) {
            ++stopLength;
            ++offset;
            appendFirst = true;
        }
        if(stops[stops.length - 1] != 1) {
            ++stopLength;
            appendLast = true;
        }
        this.stops = new float[stopLength];
        System.arraycopy(stops, 0, this.stops, offset, stops.length);
        this.colors = new Color[stopLength];
        System.arraycopy(colors, 0, this.colors, offset, colors.length);
        if(appendFirst) {
            this.stops[0] = 0;
            this.colors[0] = colors[0];
        }
        if(appendLast) {
            this.stops[stopLength - 1] = 1;
            this.colors[stopLength - 1] = colors[colors.length - 1];
        }

        this.interpolationHint = interpolationHint;
        this.colorSpace = colorSpace;
        this.gradientTransform = new AffineTransform(gradientTransform);
        boolean opaque = true;
        for (final Color color : colors) {
            opaque = opaque && color.getAlpha() == 255;
        }
        transparencyType = (opaque ? OPAQUE : TRANSLUCENT);
    }

    /**
     * Returns the color space value given to the constructor.
     * @return the color space value.
     */
    public final CycleMethod getColorSpace() {
        return colorSpace;
    }

    /**
     * Gradient stops, including first and last stop added if necessary.
     * @return a copy of the stops.
     */
    public final float[] getStops() {
        return Arrays.copyOf(stops, stops.length);
    }

    /**
     * Return (a copy of) the gradient transform in use by this paint.
     *
     * @return Gradient transform in use.
     */
    public final AffineTransform getGradientTransform() {
        return new AffineTransform(gradientTransform);
    }

    /**
     * Gets the colors to be distributed along the gradient.
     * @return colors.
     */
    public final Color[] getColors() {
        return Arrays.copyOf(colors, colors.length);
    }

    @Override
    public final int getTransparency() {
        return transparencyType;
    }

    /**
     * Returns the interpolation hint given to the constructor.
     * @return the interpolation hint.
     */
    public final ColorSpaceType getInterpolationHint() {
        return interpolationHint;
    }

    public ColorModel colorModel;
    public int cycleCount;
    public boolean cyclic;
    public SoftReference<int[]> cachedInts;
    public SoftReference<int[][]> cachedLookup;
    public float[] fractions;
    public final float[] stops;
    public final Color[] colors;

    public final ColorSpaceType interpolationHint;
    public final CycleMethod colorSpace;
    public final AffineTransform gradientTransform;
    public final int transparencyType;
}
