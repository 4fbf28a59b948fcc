package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.MultipleGradientPaint;
import java.awt.Paint;
import java.awt.RadialGradientPaint;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * A path gradient brush: the colour at the centre point blends outwards into the colours of the
 * path's figures (a radial shading gives one circle per colour). It paints as a radial gradient
 * around the centre point; each colour is placed at the distance of its figure, or spread evenly
 * when the colours do not match the figures one to one.
 */
public class NativeBrushBuilder extends TransformablePaint {
    private final PdfPath2 path;
    private ArgbColor color;
    private FloatPoint point;
    private ArgbColor[] colors;

    public NativeBrushBuilder(PdfPath2 path) {
        this.path = path;
    }

    /** The colour at the centre point. */
    public void setColor(ArgbColor value) {
        color = value;
    }

    /** The centre point; the centre of the path's bounds when not set. */
    public void setPoint(FloatPoint value) {
        point = value;
    }

    /** The colours of the path's figures, one per figure. */
    public void setColors(ArgbColor[] value) {
        colors = value;
    }

    @Override
    public Paint getBasePaint() {
        Rectangle2D bounds = path.getShape().getBounds2D();
        float cx = point != null ? point.getX() : (float) bounds.getCenterX();
        float cy = point != null ? point.getY() : (float) bounds.getCenterY();

        ArrayList<Float> radii = new ArrayList<Float>();
        ArrayList<ArgbColor> stops = new ArrayList<ArgbColor>();
        if (color != null) {
            radii.add(0f);
            stops.add(color);
        }
        float[] figureRadii = figureRadii(cx, cy);
        int count = colors == null ? 0 : colors.length;
        boolean byFigure = count > 0 && figureRadii.length == count;
        float outer = farthestCorner(bounds, cx, cy);
        for (int i = 0; i < count; i++) {
            radii.add(byFigure ? figureRadii[i] : outer * (i + 1) / count);
            stops.add(colors[i]);
        }
        if (stops.isEmpty()) {
            return new Color(0, 0, 0, 0);
        }
        if (stops.size() == 1 || outer <= 0) {
            return toColor(stops.get(stops.size() - 1));
        }

        Integer[] order = new Integer[stops.size()];
        for (int i = 0; i < order.length; i++) {
            order[i] = i;
        }
        Arrays.sort(order, (a, b) -> Float.compare(radii.get(a), radii.get(b)));
        float radius = Math.max(radii.get(order[order.length - 1]), Float.MIN_VALUE);
        float[] fractions = new float[order.length];
        Color[] awtColors = new Color[order.length];
        float last = -1f;
        for (int i = 0; i < order.length; i++) {
            // fractions must rise strictly from 0 to 1
            float fraction = Math.min(1f, radii.get(order[i]) / radius);
            if (fraction <= last) {
                fraction = Math.nextUp(last);
            }
            fractions[i] = fraction;
            awtColors[i] = toColor(stops.get(order[i]));
            last = fraction;
        }
        if (fractions[order.length - 1] > 1f) {
            for (int i = 0; i < fractions.length; i++) {
                fractions[i] = (float) i / (fractions.length - 1);
            }
        }
        return new RadialGradientPaint(cx, cy, radius, fractions, awtColors, MultipleGradientPaint.CycleMethod.NO_CYCLE);
    }

    /** The half size of each figure of the path (the radius of a circle), measured from the centre. */
    private float[] figureRadii(float cx, float cy) {
        ArrayList<Float> result = new ArrayList<Float>();
        PathIterator iterator = path.getShape().getPathIterator(null);
        double[] coords = new double[6];
        double maxDistance = -1;
        while (!iterator.isDone()) {
            int type = iterator.currentSegment(coords);
            if (type == PathIterator.SEG_MOVETO && maxDistance >= 0) {
                result.add((float) maxDistance);
                maxDistance = -1;
            }
            // the segment's end point lies on the figure (control points may lie outside it)
            int end = type == PathIterator.SEG_CUBICTO ? 2 : type == PathIterator.SEG_QUADTO ? 1 : type == PathIterator.SEG_CLOSE ? -1 : 0;
            if (end >= 0) {
                maxDistance = Math.max(maxDistance, Math.hypot(coords[2 * end] - cx, coords[2 * end + 1] - cy));
            }
            iterator.next();
        }
        if (maxDistance >= 0) {
            result.add((float) maxDistance);
        }
        float[] radii = new float[result.size()];
        for (int i = 0; i < radii.length; i++) {
            radii[i] = result.get(i);
        }
        return radii;
    }

    private static float farthestCorner(Rectangle2D bounds, float cx, float cy) {
        double dx = Math.max(Math.abs(bounds.getMinX() - cx), Math.abs(bounds.getMaxX() - cx));
        double dy = Math.max(Math.abs(bounds.getMinY() - cy), Math.abs(bounds.getMaxY() - cy));
        return (float) Math.hypot(dx, dy);
    }

    private static Color toColor(ArgbColor value) {
        return new Color(value.getArgb(), true);
    }

    @Override
    public Object deepClone() {
        NativeBrushBuilder copy = new NativeBrushBuilder(path);
        copy.color = color;
        copy.point = point;
        copy.colors = colors == null ? null : colors.clone();
        copy.setTransform(getTransform());
        return copy;
    }
}
