package com.spire.pdf.packages;

/**
 * A stop of an SVG radial gradient as the renderer reads it: its colour and its opacity
 * (stop-opacity, 1 where not given).
 */
public class GradientStop2 {
    public ArgbColor color;
    /**
     * 1 is fully opaque, and it stays 1 where the stop gives no stop-opacity.
     */
    public float opacity = 1.0F;
}
