package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.MultipleGradientPaint.ColorSpaceType;
import java.awt.MultipleGradientPaint.CycleMethod;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

public final class RadialGradientPaint extends ColorGradientPaint {

    //Radius, default is 1
    private float radius = 1.0f;

    //coordinate of gradients
    private final Point2D startPoint;

    private final Point2D endPoint;

    //Focus distance, default is 0
    private float focusDistance = 0.0f;

    /*Get focus distance for radial gradient*/
    public float getFocusDistance() {
        return focusDistance;
    }

    /*Get Radius for the radial gradient*/
    public float getRadius() {
        return radius;
    }

    /*
     * Initialize RadialGradientPaint object by starting and ending points.
     * Repeating mode of the gradient is default as no repeat.
     */
    public RadialGradientPaint(float startX, float startY, float endX, float endY,
                               float[] stops, Color[] colors) {
        this(new Point2D.Float(startX, startY),
                new Point2D.Float(endX, endY),
                stops,
                colors,
                CycleMethod.NO_CYCLE);
    }

    /*
     * Initialize RadialGradientPaint object by starting point and ending point
     * Repeating mode of the gradient is default as no repeat.
     */
    public RadialGradientPaint(Point2D startPoint, Point2D endPoint,
                               float[] stops, Color[] colors) {
        this(startPoint, endPoint, stops, colors, CycleMethod.NO_CYCLE);
    }

    /*
     * Initialize RadialGradientPaint object by starting and ending points.
     * User sets the repeating mode of the gradient.
    */
    public RadialGradientPaint(float startX, float startY, float endX, float endY,
                               float[] stops, Color[] colors, CycleMethod cycleMethod) {
        this(new Point2D.Float(startX, startY), new Point2D.Float(endX, endY),
                stops, colors, cycleMethod);
    }

    /*
     * Initialize RadialGradientPaint object with a focus distance and a radius.
     */
    public RadialGradientPaint(float startX, float startY, float endX, float endY,
                               float[] stops, Color[] colors, CycleMethod cycleMethod, float focusDistance, float radius) {
        this(startX, startY, endX, endY, stops, colors, cycleMethod);
        this.radius = radius;
        this.focusDistance = focusDistance;
    }

    /*
     * Initialize RadialGradientPaint object by starting and ending points.
     * User can set several attributes of RadialGradientPaint:
     * 1.The repeating mode of the gradient
     * 2.The transform for user defined transform matrix
     * 3.The color space for interpolation
    */
    public RadialGradientPaint(Point2D startPoint, Point2D endPoint,
                               float[] fractions, Color[] colors, CycleMethod cycleMethod,
                               ColorSpaceType colorSpace, AffineTransform gradientTransform) {
        super(fractions, colors, cycleMethod, colorSpace, gradientTransform);
        // check input arguments
        if (startPoint == null || endPoint == null) {
            throw new NullPointerException(ElementScanner.xorDecode(""));
        }
        if (startPoint.equals(endPoint)) {
            throw new IllegalArgumentException(ArgumentMessages2.message("") + startPoint + "");
        }

        this.startPoint =
                new Point2D.Double(startPoint.getX(), startPoint.getY());
        this.endPoint =
                new Point2D.Double(endPoint.getX(), endPoint.getY());
    }

    /*Get end point*/
    public Point2D getEndPoint() {
        return new Point2D.Double(endPoint.getX(), endPoint.getY());
    }

    /*Get start point*/
    public Point2D getStartPoint() {
        return new Point2D.Double(startPoint.getX(), startPoint.getY());
    }

    @Override
    public PaintContext createContext(ColorModel cm, Rectangle deviceBounds,
                                      Rectangle2D userBounds,
                                      AffineTransform transform,
                                      RenderingHints hints) {
        transform = new AffineTransform(transform);
        transform.concatenate(gradientTransform);

        // use the simpler LinearGradientContext for two-stop, non-repeating sRGB gradients
        if (stops.length == 2 &&
                colorSpace != CycleMethod.REPEAT &&
                interpolationHint == ColorSpaceType.SRGB)
        {
            boolean cycle = (colorSpace != CycleMethod.NO_CYCLE);

            return new LinearGradientContext(cm,
                    startPoint,
                    endPoint,
                    transform,
                    colors[0], colors[1],
                    cycle);

        } else {
            return new LinearGradientPaintContext(this, cm,
                    deviceBounds, userBounds,
                    transform, hints,
                    startPoint, endPoint,
                    stops, colors,
                    colorSpace, interpolationHint);
        }
    }

    /*
 * Initialize RadialGradientPaint object by starting and ending points.
 * User sets the repeating mode of the gradient.
*/
    public RadialGradientPaint(Point2D startPoint, Point2D endPoint,
                               float[] stops, Color[] colors, CycleMethod cycleMethod) {
        this(startPoint, endPoint, stops, colors, cycleMethod,
                ColorSpaceType.SRGB, new AffineTransform());
    }
}
