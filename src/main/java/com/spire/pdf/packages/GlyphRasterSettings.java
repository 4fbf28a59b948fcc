package com.spire.pdf.packages;

/**
 * Settings of the glyph rasterizer: the sampling steps used to walk outline segments, and which
 * hinting adjustments are applied before rasterizing. Lengths are in font units.
 */
public class GlyphRasterSettings {
    /**
     * One shared instance, and every setting is a final constant, so getCurrent always hands back
     * the same values and nothing changes them at run time.
     */
    private static final GlyphRasterSettings current = new GlyphRasterSettings();

    private final double stepSize = 1.0;
    /**
     * Twenty samples along each cubic curve, its two end points among them; held as a double like
     * the step sizes.
     */
    private final double curveSteps = 20;
    private final double adjustStep = 0.01;
    /**
     * A thousandth of a font unit, a tenth of adjustStep.
     */
    private final double epsilon = 0.001;
    private final boolean mirrored = false;
    private final boolean hintingEnabled = true;
    private final boolean rasterizePath = true;
    private final boolean stemAlignEnabled = true;
    private final boolean roundingEnabled = true;

    /** The settings in force for the rasterizer. */
    public static GlyphRasterSettings getCurrent() {
        return current;
    }

    /** Distance between two samples along a line; always positive. */
    public double getStepSize() {
        return stepSize;
    }

    /** Number of samples along a cubic curve, end points included; at least 2. */
    public double getCurveSteps() {
        return curveSteps;
    }

    /** How far a hint edge snapped to the pixel grid is moved off the exact edge. */
    public double getAdjustStep() {
        return adjustStep;
    }

    /** Taken off a span rounded down to whole pixels. */
    public double getEpsilon() {
        return epsilon;
    }

    /** Whether the travel directions are reversed when plotting edge pixels. */
    public boolean isMirrored() {
        return mirrored;
    }

    public boolean isHintingEnabled() {
        return hintingEnabled;
    }

    public boolean isRasterizePath() {
        return rasterizePath;
    }

    public boolean isStemAlignEnabled() {
        return stemAlignEnabled;
    }

    public boolean isRoundingEnabled() {
        return roundingEnabled;
    }
}
