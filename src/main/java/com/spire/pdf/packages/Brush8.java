package com.spire.pdf.packages;

/**
 * A linear gradient brush: from the start color to the end color across its bounds (or between
 * two points, where they are set), placed by the brush's transform and wrapped as the wrap mode
 * says; the blend and color stops of GradientBrush shape it.
 */
public class Brush8 extends GradientBrush {
    private FloatRect bounds;
    private Color3 startColor;
    private Color3 endColor;
    private FloatPoint startPoint;
    private FloatPoint endPoint;
    private boolean angleScalable;
    private double angle;
    private int mode;

    public Brush8(FloatRect bounds, Color3 startColor, Color3 endColor) {
        super(BrushType.LINEAR_GRADIENT);
        this.bounds = bounds;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    /** A gradient across the bounds at the given angle (degrees); colors come from its stops. */
    public Brush8(FloatRect bounds, double angle, boolean angleScalable) {
        super(BrushType.LINEAR_GRADIENT);
        this.bounds = bounds;
        this.angle = angle;
        this.angleScalable = angleScalable;
    }

    /** A gradient running from the start point to the end point. */
    public Brush8(FloatPoint start, FloatPoint end, Color3 startColor, Color3 endColor) {
        super(BrushType.LINEAR_GRADIENT);
        this.startPoint = start;
        this.endPoint = end;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public FloatRect getBounds() {
        return bounds;
    }

    public void setBounds(FloatRect value) {
        bounds = value;
    }

    public Color3 getStartColor() {
        return startColor;
    }

    public Color3 getEndColor() {
        return endColor;
    }

    /** Where the gradient starts, when it runs between two points; null when it fills the bounds. */
    public FloatPoint getStartPoint() {
        return startPoint;
    }

    public FloatPoint getEndPoint() {
        return endPoint;
    }

    /** Makes the gradient run between the two points instead of across the bounds. */
    public void setPoints(FloatPoint start, FloatPoint end) {
        startPoint = start;
        endPoint = end;
    }

    /** Whether the gradient's angle follows the brush's transform. */
    public boolean isAngleScalable() {
        return angleScalable;
    }

    public void setAngleScalable(boolean value) {
        angleScalable = value;
    }

    /** The gradient's angle in degrees, clockwise from the x axis. */
    public double getAngle() {
        return angle;
    }

    public void setAngle(double value) {
        angle = value;
    }

    /** The wrap mode (0 tile, 1 to 3 flipped, 4 clamp). */
    public int getMode() {
        return mode;
    }

    public void setMode(int value) {
        mode = value;
    }
}
