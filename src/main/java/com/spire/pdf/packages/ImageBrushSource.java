package com.spire.pdf.packages;

/**
 * A path gradient brush: from the center color at the center point out to the colors along its
 * boundary path, placed by the brush's transform and wrapped as the wrap mode says; the blend and
 * color stops of GradientBrush shape it.
 */
public class ImageBrushSource extends GradientBrush {
    private BorderLine path;
    private FloatPoint center;
    private Color3 centerColor;
    private Color3[] colors;
    /**
     * It starts as 0, which means tile.
     */
    private int mode;

    public ImageBrushSource(BorderLine path, FloatPoint center) {
        // The brush type is always PATH_GRADIENT.
        super(BrushType.PATH_GRADIENT);
        this.path = path;
        this.center = center;
    }

    /** The boundary path. */
    public BorderLine getPath() {
        return path;
    }

    public FloatPoint getCenter() {
        return center;
    }

    public void setCenter(FloatPoint value) {
        center = value;
    }

    public Color3 getCenterColor() {
        return centerColor;
    }

    public void setCenterColor(Color3 value) {
        centerColor = value;
    }

    /** The colors along the boundary; null where only the center color is given. */
    public Color3[] getColors() {
        return colors;
    }

    public void setColors(Color3[] value) {
        colors = value;
    }

    /** The boundary path's fill mode. */
    public int getFillRule() {
        // This needs a path; the constructor accepts null, but then this call throws
        // NullPointerException.
        return path.getFillMode();
    }

    /** The wrap mode (0 tile, 1 to 3 flipped, 4 clamp). */
    public int getMode() {
        return mode;
    }

    public void setMode(int value) {
        mode = value;
    }
}
