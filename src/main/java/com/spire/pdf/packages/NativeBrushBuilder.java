/*
 * Holds the settings of a path gradient brush and turns them into an AWT RadialGradientPaint on
 * request. The setters only store values. getBasePaint reads the path bounds, the centre point,
 * the centre and surround colours, and the colour stops or the blend when set. It converts the
 * brush's boundary-to-centre positions into the paint's centre-outward fractions and sizes the
 * circle to reach the farthest corner of the bounds. The paint is a circle whatever the path's
 * shape, and only the first surround colour is used.
 */
package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.MultipleGradientPaint.CycleMethod;
import java.awt.Paint;
import java.awt.RadialGradientPaint;
import java.awt.geom.Point2D;

/**
 * Path gradient brush: the colour runs from the centre colour at the centre point out to the
 * surround colour at the boundary path. Interpolation colours (colour stops) or a blend, when set,
 * give the colours between; their positions run from the boundary (0) to the centre (1).
 */
public final class NativeBrushBuilder extends TransformablePaint {
    private PdfPath2 path;
    /**
     * The default centre colour is opaque black, and the default surround colour is opaque white.
     */
    private ArgbColor centerColor = ArgbColor.of(255, 0, 0, 0);
    private FloatPoint centerPoint;
    private ArgbColor[] surroundColors = new ArgbColor[] { ArgbColor.of(255, 255, 255, 255) };
    private FloatArrayPair blend;
    private GradientPaint2 colorStops;
    private FloatPoint focusScales = new FloatPoint(0f, 0f);
    private int wrapMode;
    private int fillRule;

    /**
     * The centre starts at the middle of the path bounds. For example, bounds at x 10, y 20, width
     * 100 and height 50 give a centre of (60, 45).
     */
    public NativeBrushBuilder(PdfPath2 path) {
        this.path = path;
        FloatRect bounds = path.getBounds();
        this.centerPoint = new FloatPoint(bounds.getX() + bounds.getWidth() / 2f, bounds.getY() + bounds.getHeight() / 2f);
    }

    /**
     * The points become a closed polygon path, so the centre is the middle of their bounding box.
     */
    public NativeBrushBuilder(FloatPoint[] points, int wrapMode) {
        this(polygon(points));
        this.wrapMode = wrapMode;
    }

    private static PdfPath2 polygon(FloatPoint[] points) {
        PdfPath2 result = new PdfPath2();
        result.addPolygonFloats(points);
        return result;
    }

    public FloatRect getBounds() {
        return path.getBounds();
    }

    public PdfPath2 getPath() {
        return path;
    }

    /** The centre colour. */
    public ArgbColor getColor() {
        return centerColor;
    }

    public void setColor(ArgbColor value) {
        centerColor = value;
    }

    /** The centre point. */
    public FloatPoint getPoint() {
        return centerPoint;
    }

    public void setPoint(FloatPoint value) {
        centerPoint = value;
    }

    /** The surround colours, along the boundary. */
    public ArgbColor[] getColors() {
        return surroundColors;
    }

    public void setColors(ArgbColor[] value) {
        surroundColors = value;
    }

    public FloatArrayPair getBlend() {
        return blend;
    }

    public void setBlend(FloatArrayPair value) {
        blend = value;
    }

    /** The interpolation colours. */
    public GradientPaint2 getColorStops() {
        return colorStops;
    }

    public void setColorStops(GradientPaint2 value) {
        colorStops = value;
    }

    /** The focus scales. */
    public FloatPoint getOffsetPoint() {
        return focusScales;
    }

    public void setOffsetPoint(FloatPoint value) {
        focusScales = value;
    }

    public int getMode() {
        return wrapMode;
    }

    public void setMode(int value) {
        wrapMode = value;
    }

    public int getFillRule() {
        return fillRule;
    }

    public void setFillRule(int value) {
        fillRule = value;
    }

    /**
     * Only the first surround colour counts. A null or empty array falls back to opaque white
     * rather than failing.
     */
    private ArgbColor getSurroundColor() {
        if (surroundColors == null || surroundColors.length == 0) {
            return ArgbColor.of(255, 255, 255, 255);
        }
        return surroundColors[0];
    }

    /**
     * Interpolates each ARGB channel linearly: factor 0 gives from, and factor 1 gives to. For
     * example, red 0 towards 200 at factor 0.25 gives 50. The result is truncated toward zero.
     */
    private static ArgbColor mix(ArgbColor from, ArgbColor to, float factor) {
        return ArgbColor.of(
                (int) ((from.getAlpha() & 0xFF) + ((to.getAlpha() & 0xFF) - (from.getAlpha() & 0xFF)) * factor),
                (int) ((from.getRed() & 0xFF) + ((to.getRed() & 0xFF) - (from.getRed() & 0xFF)) * factor),
                (int) ((from.getGreen() & 0xFF) + ((to.getGreen() & 0xFF) - (from.getGreen() & 0xFF)) * factor),
                (int) ((from.getBlue() & 0xFF) + ((to.getBlue() & 0xFF) - (from.getBlue() & 0xFF)) * factor));
    }

    /**
     * A radial paint from the centre point to the farthest corner of the bounds. Its fractions run
     * from the centre (0) outwards, the reverse of the brush's positions.
     */
    @Override
    public Paint getBasePaint() {
        float[] positions;
        ArgbColor[] colors;
        // The sources are tried in order: colour stops, then a blend, then a plain
        // surround-to-centre pair. The first two are taken only when they hold more than one
        // entry.
        if (colorStops != null && colorStops.getColors() != null && colorStops.getPositions() != null
                && colorStops.getColors().length > 1) {
            positions = colorStops.getPositions();
            colors = colorStops.getColors();
        } else if (blend != null && blend.getFirst() != null && blend.getSecond() != null && blend.getFirst().length > 1) {
            positions = blend.getFirst();
            colors = new ArgbColor[blend.getSecond().length];
            for (int i = 0; i < colors.length; i++) {
                // The blend's factors say how far each position has moved from the surround colour
                // towards the centre colour.
                colors[i] = mix(getSurroundColor(), centerColor, blend.getSecond()[i]);
            }
        } else {
            positions = new float[] { 0f, 1f };
            colors = new ArgbColor[] { getSurroundColor(), centerColor };
        }

        // Mismatched array lengths are cut to the shorter one, so the extra entries are ignored.
        int count = Math.min(positions.length, colors.length);
        float[] fractions = new float[count];
        Color[] awtColors = new Color[count];
        int used = 0;
        // Walking from the last entry backwards while mapping position p to 1 - p, clamped to
        // 0..1, turns the boundary-to-centre order into centre-outward fractions. For example,
        // positions 0, 0.4 and 1 become fractions 0, 0.6 and 1.
        for (int i = count - 1; i >= 0; i--) {
            float fraction = Math.max(0f, Math.min(1f, 1f - positions[i]));
            // RadialGradientPaint needs strictly increasing fractions, so an entry that does not
            // exceed the last kept fraction is dropped.
            if (used > 0 && fraction <= fractions[used - 1]) {
                continue;
            }
            fractions[used] = fraction;
            awtColors[used] = ArgbColor.toColor(colors[i]);
            used++;
        }
        // With fewer than two usable stops, the paint falls back to a plain gradient running from
        // the centre colour to the surround colour.
        if (used < 2) {
            fractions = new float[] { 0f, 1f };
            awtColors = new Color[] { ArgbColor.toColor(centerColor), ArgbColor.toColor(getSurroundColor()) };
        } else {
            fractions = java.util.Arrays.copyOf(fractions, used);
            awtColors = java.util.Arrays.copyOf(awtColors, used);
        }

        FloatRect bounds = getBounds();
        float cx = centerPoint.getX();
        float cy = centerPoint.getY();
        // This is the distance from the centre to the farther of the left and right edges. For
        // example, bounds 0 to 100 with a centre x of 30 give 70.
        float dx = Math.max(Math.abs(bounds.getX() - cx), Math.abs(bounds.getX() + bounds.getWidth() - cx));
        float dy = Math.max(Math.abs(bounds.getY() - cy), Math.abs(bounds.getY() + bounds.getHeight() - cy));
        // This is the distance to the farthest corner, so the whole bounds lie inside the circle.
        // For example, dx 70 and dy 40 give about 80.6.
        float radius = (float) Math.sqrt(dx * dx + dy * dy);
        // RadialGradientPaint rejects a radius that is not positive. Empty bounds whose centre
        // sits on them would give 0, so the radius is set to 1 instead.
        if (radius <= 0f) {
            radius = 1f;
        }
        // With NO_CYCLE, points beyond the radius keep the last colour, which is the surround
        // colour.
        return new RadialGradientPaint(new Point2D.Float(cx, cy), radius, fractions, awtColors, CycleMethod.NO_CYCLE);
    }

    /**
     * The path and the surround array are copied. The blend, the colour stops and the points stay
     * shared with the original, so changing those objects in place affects both brushes.
     */
    @Override
    public Object deepClone() {
        NativeBrushBuilder clone = new NativeBrushBuilder((PdfPath2) path.deepClone());
        clone.centerColor = centerColor;
        clone.centerPoint = centerPoint;
        clone.surroundColors = surroundColors == null ? null : surroundColors.clone();
        clone.blend = blend;
        clone.colorStops = colorStops;
        clone.focusScales = focusScales;
        clone.wrapMode = wrapMode;
        clone.fillRule = fillRule;
        clone.setTransform(getTransform());
        return clone;
    }
}
