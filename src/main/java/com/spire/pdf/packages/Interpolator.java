package com.spire.pdf.packages;

/**
 * Linear interpolation as PDF functions use it (ISO 32000-1, 7.10): x in [xmin, xmax] is mapped to
 * ymin + (x - xmin) * (ymax - ymin) / (xmax - xmin). An empty input range maps to ymin.
 */
public final class Interpolator {

    private Interpolator() {
    }

    public static float interpolate(float x, float xmin, float xmax, float ymin, float ymax) {
        // Guards the division, which would otherwise give infinity or NaN. Example: x=0.5 on [0,1]
        // to [10,20] gives 15.
        if (xmax == xmin) {
            return ymin;
        }
        // x is not clamped, so values outside [xmin, xmax] extrapolate: x=2 on [0,1] to [10,20]
        // gives 30.
        return ymin + (x - xmin) * (ymax - ymin) / (xmax - xmin);
    }
}
