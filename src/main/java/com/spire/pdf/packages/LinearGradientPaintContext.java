package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.LinearGradientPaint;
import java.awt.MultipleGradientPaint.ColorSpaceType;
import java.awt.MultipleGradientPaint.CycleMethod;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;
import java.awt.image.Raster;

/**
 * The paint context of a gradient with more than two stops, a repeating cycle or linear RGB
 * interpolation, along the line from the start point to the end point. The JDK's linear
 * gradient does the work; the transform given already holds the paint's gradient transform.
 */
final class LinearGradientPaintContext implements PaintContext {
    private final PaintContext context;

    public LinearGradientPaintContext(ColorGradientPaint paint, ColorModel cm,
                                      Rectangle deviceBounds, Rectangle2D userBounds,
                                      AffineTransform transform, RenderingHints hints,
                                      Point2D startPoint, Point2D endPoint,
                                      float[] stops, Color[] colors,
                                      CycleMethod cycleMethod, ColorSpaceType colorSpace) {
        // a repeated stop is a hard edge; the JDK wants the stops strictly increasing
        float[] fractions = stops.clone();
        // For example, stops 0, 0.5, 0.5, 1 become 0, 0.5, the next float above 0.5, and 1.
        for (int i = 1; i < fractions.length; i++) {
            if (fractions[i] <= fractions[i - 1]) {
                fractions[i] = Math.nextUp(fractions[i - 1]);
            }
        }
        int last = fractions.length - 1;
        // The bump can push the last stop past 1, which the JDK rejects. So it is pinned to 1, and
        // the stops before it are nudged down until the order is strict again.
        if (last >= 0 && fractions[last] > 1f) {
            fractions[last] = 1f;
            for (int i = last - 1; i >= 0 && fractions[i] >= fractions[i + 1]; i--) {
                fractions[i] = Math.nextDown(fractions[i + 1]);
            }
        }
        // The paint's own transform is the identity, because the transform passed to createContext
        // already holds the gradient transform and would otherwise apply twice.
        this.context = new LinearGradientPaint(startPoint, endPoint, fractions, colors,
                cycleMethod, colorSpace, new AffineTransform())
                .createContext(cm, deviceBounds, userBounds, transform, hints);
    }

    @Override
    public void dispose() {
        context.dispose();
    }

    @Override
    public ColorModel getColorModel() {
        return context.getColorModel();
    }

    @Override
    public Raster getRaster(int x, int y, int w, int h) {
        return context.getRaster(x, y, w, h);
    }
}
