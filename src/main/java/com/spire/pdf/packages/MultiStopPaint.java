package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.LinearGradientPaint;
import java.awt.MultipleGradientPaint.CycleMethod;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

/**
 * The linear gradient of a gradient brush: its colors at their fractions of the line from the start
 * point to the end point, repeated beyond its ends by the cycle method, and faded by an opacity
 * that runs from the start opacity at the start point to the end opacity at the end point.
 */
public class MultiStopPaint implements Paint {
    private final LinearGradientPaint paint;

    public MultiStopPaint(float startX, float startY, float endX, float endY, float[] fractions, Color[] colors,
            CycleMethod cycleMethod, float opacityStart, float opacityEnd) {
        // Each stop's alpha is scaled by the opacity at its fraction: with start 1, end 0 and
        // fraction 0.25 the opacity is 0.75, so alpha 200 becomes 150.
        Color[] faded = new Color[colors.length];
        for (int i = 0; i < colors.length; i++) {
            // fractions must have at least as many entries as colors, or this indexing throws.
            float opacity = opacityStart + (opacityEnd - opacityStart) * fractions[i];
            // Opacity is clamped to 0..1, so alpha never goes below 0 or above the color's own
            // alpha.
            int alpha = Math.round(colors[i].getAlpha() * Math.max(0f, Math.min(1f, opacity)));
            faded[i] = new Color(colors[i].getRed(), colors[i].getGreen(), colors[i].getBlue(), alpha);
        }
        // LinearGradientPaint throws IllegalArgumentException unless there are at least two stops,
        // fractions match colors in length and rise strictly within 0..1, and the two points
        // differ.
        this.paint = new LinearGradientPaint(new Point2D.Float(startX, startY), new Point2D.Float(endX, endY),
                fractions, faded, cycleMethod);
    }

    @Override
    public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds,
            AffineTransform xform, RenderingHints hints) {
        return paint.createContext(cm, deviceBounds, userBounds, xform, hints);
    }

    /**
     * Reported from the faded colors, so opaque input with an opacity below 1 reports
     * translucency.
     */
    @Override
    public int getTransparency() {
        return paint.getTransparency();
    }
}
