package com.spire.pdf.packages;

/**
 * What a DrawingML fill, outline or effect is rendered against: the bounds of the shape or
 * glyph being painted, the clip path it is painted through, the scale of the target, and the
 * colour modifier a chart style gives the current series.
 */
public class RenderingContext {
    /**
     * Bounds start empty and both scales at 1, so an unset context draws at 96 dpi.
     */
    private FloatRect bounds = FloatRect.EMPTY;
    private BorderLine clipPath;
    private double scaleX = 1.0D;
    private double scaleY = 1.0D;
    private float rotation;
    private ColorModifier modifier;
    /**
     * The fill state is one instance for the context's life; it is changed, never replaced.
     */
    private final FillState state = new FillState();
    private ContentSupplier target;
    private final ThemeProvider theme;
    private final GraphicsStateHolder styleReferences;
    private ShapeStyle strokeInfo;
    private StyleMatrix stateStack;

    /** The fill in force: the enclosing group's, for shapes that take it. */
    public FillState getState() {
        return state;
    }

    /**
     * A context for painting on behalf of the target (a chart style entry) against the theme,
     * with the style references (line, fill and effect levels) the target's defaults give.
     */
    public RenderingContext(ContentSupplier target, ThemeProvider theme, GraphicsStateHolder styleReferences) {
        // The theme and the style references are fixed here; the target can be changed later.
        this.target = target;
        this.theme = theme;
        this.styleReferences = styleReferences;
    }

    /** Sets what is painted for; null while an explicit format, not the target's defaults, is painted. */
    public void setTarget(ContentSupplier value) {
        target = value;
    }

    /** The bounds of what is being painted. */
    public FloatRect getBounds() {
        return bounds;
    }

    public void setBounds(FloatRect value) {
        bounds = value;
    }

    /** The path painting is clipped to, or null. */
    public BorderLine getClipPath() {
        return clipPath;
    }

    public void setClipPath(BorderLine value) {
        clipPath = value;
    }

    /**
     * The region painting covers: the bounds of the clip path where there is one, else the
     * bounds of what is being painted.
     */
    public java.awt.geom.Area getClipRegion() {
        // With a clip path, its bounds are used instead of the painted bounds. The region is
        // always a rectangle, never the path's own shape.
        FloatRect region = clipPath != null ? new BoundsCalculator().computeBounds(clipPath) : bounds;
        return new java.awt.geom.Area(new java.awt.geom.Rectangle2D.Float(region.getX(), region.getY(),
                region.getWidth(), region.getHeight()));
    }

    /** The rotation of the shape being painted, in degrees clockwise; a fill that turns with the shape turns by it. */
    public float getRotation() {
        return rotation;
    }

    public void setRotation(float value) {
        rotation = value;
    }

    /** The horizontal scale of the target; negative when it is mirrored. */
    public double getScaleX() {
        return scaleX;
    }

    public void setScaleX(double value) {
        scaleX = value;
    }

    /** The resolution the target is drawn at, in dots per inch: 96 times the larger of its scales. */
    public double getResolution() {
        // Mirroring does not lower the resolution: scales of 1.5 and -2 give 96 * 2 = 192 dpi.
        return 96.0D * Math.max(Math.abs(scaleX), Math.abs(scaleY));
    }

    /** The vertical scale of the target; negative when it is mirrored. */
    public double getScaleY() {
        return scaleY;
    }

    public void setScaleY(double value) {
        scaleY = value;
    }

    /** The colour modifier applied to the colours painted, or null. */
    public ColorModifier getModifier() {
        return modifier;
    }

    public void setModifier(ColorModifier value) {
        modifier = value;
    }

    /** The style of the shape being painted (whether it is stroked and filled), or null where none is set. */
    public ShapeStyle getStrokeInfo() {
        return strokeInfo;
    }

    public void setStrokeInfo(ShapeStyle value) {
        strokeInfo = value;
    }

    /**
     * The theme the target's style entries resolve against: the drawing's own where it is a
     * DefaultTheme, else the default theme (a drawing's ThemeProvider declares no format scheme).
     */
    public DefaultTheme getTheme() {
        // Any other ThemeProvider, or null, falls back to the shared default theme.
        return theme instanceof DefaultTheme ? (DefaultTheme) theme : DefaultTheme.INSTANCE;
    }

    /** The target's style references (line, fill, effect and font), or null where there are none. */
    public GraphicsStateHolder getStyleReferences() {
        return styleReferences;
    }

    /** The theme's style matrix that style references read, or null where there is none. */
    public StyleMatrix getStateStack() {
        return stateStack;
    }

    public void setStateStack(StyleMatrix value) {
        stateStack = value;
    }
}
