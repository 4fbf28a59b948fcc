package com.spire.pdf.packages;

/**
 * A linear gradient already given in native colors: from the start color at the start point to
 * the end color at the end point. BrushConverter turns it into a native linear gradient before it
 * looks at the brush kind.
 */
public class PathBrushSource extends BrushSource {
    private final FloatPoint startPoint;
    private final FloatPoint endPoint;
    private final ArgbColor startColor;
    private final ArgbColor endColor;

    public PathBrushSource(FloatPoint startPoint, FloatPoint endPoint, ArgbColor startColor, ArgbColor endColor) {
        // The kind is always a linear gradient; the points and colours are fixed once built.
        super(BrushType.LINEAR_GRADIENT);
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    /**
     * Start and end points give the gradient's direction and length.
     */
    public FloatPoint getStartPoint() {
        return startPoint;
    }

    public FloatPoint getEndPoint() {
        return endPoint;
    }

    public ArgbColor getStartColor() {
        return startColor;
    }

    public ArgbColor getEndColor() {
        return endColor;
    }
}
