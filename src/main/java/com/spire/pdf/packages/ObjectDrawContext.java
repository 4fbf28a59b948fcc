package com.spire.pdf.packages;

/**
 * The pen of the render tree and the metafile player: a colour or a brush, a width, caps, a line join
 * with its miter limit, a dash style with its pattern and offset, and a compound array.
 * {@link #penType} is 0 for a plain colour pen and 1 for a pen that paints with a brush.
 * Caps: 0 flat, 1 square, 2 round, 3 triangle. Joins: 0 miter, 1 bevel, 2 round, 3 miter clipped.
 * Dash styles: 0 solid, 1 dash, 2 dot, 3 dash-dot-dot, 4 dash-dot, 5 custom.
 * Alignment: 0 centre, 1 inset, 2 outset, 3 left, 4 right.
 */
public class ObjectDrawContext implements Disposable {
    /**
     * A public field that can be written directly. The constructors and setBrush keep it in step
     * with the brush: 1 with a brush, 0 without one.
     */
    public int penType;
    private Color3 color;
    private BrushSource brush;
    /**
     * Defaults are width 1 and miter limit 10. Every other int setting starts at 0: flat caps,
     * miter join, centre alignment, solid dashes.
     */
    private float width = 1f;
    private int startCap;
    private int endCap;
    private int dashCap;
    private int lineJoin;
    private float miterLimit = 10f;
    private int alignment;
    private int dashStyle;
    private float[] dashPattern = new float[0];
    private float dashOffset;
    private int dashCount;
    private float[] offsets = new float[0];
    private int strokeStyle;
    private int flags;

    public ObjectDrawContext() {
        this(Color3.black);
    }

    public ObjectDrawContext(Color3 color) {
        this(color, 1f);
    }

    public ObjectDrawContext(Color3 color, float width) {
        this.color = color;
        this.width = width;
        this.penType = 0;
    }

    public ObjectDrawContext(BrushSource brush) {
        this(brush, 1f);
    }

    /**
     * A brush pen has no colour here, so createStrokeStyle strokes it black unless setColor is
     * called.
     */
    public ObjectDrawContext(BrushSource brush, float width) {
        this.brush = brush;
        this.width = width;
        this.penType = 1;
    }

    /**
     * A stroke style with this pen's colour, width, join, miter limit, alignment and dashes. A brush pen
     * strokes with the colour it was given (black where it has none).
     */
    public static StrokeStyle2 createStrokeStyle(ObjectDrawContext pen) {
        if (pen == null) {
            return null;
        }
        // Only the colour reaches the style; the brush is never passed on. Caps, dash cap,
        // compound offsets, stroke style and flags are not copied either.
        Color3 c = pen.color == null ? Color3.black : pen.color;
        StrokeStyle2 style = new StrokeStyle2(c.toColorSpace(), pen.width);
        style.setLineJoin(pen.lineJoin);
        style.setMiterLimit(pen.miterLimit);
        style.setAlignment(pen.alignment);
        style.setDashStyle(pen.dashStyle);
        // The pattern is applied only for the custom style 5, and it is cloned so that later edits
        // to the pen do not reach the style.
        if (pen.dashStyle == 5 && pen.dashPattern.length > 0) {
            style.setDashPattern(pen.dashPattern.clone());
        }
        style.setDashOffset(pen.dashOffset);
        return style;
    }

    public ObjectDrawContext copy() {
        // Starts from a black pen of width 1 and overwrites every field. The arrays are cloned,
        // while the colour and the brush are shared with this pen.
        ObjectDrawContext res = new ObjectDrawContext();
        res.penType = penType;
        res.color = color;
        res.brush = brush;
        res.width = width;
        res.startCap = startCap;
        res.endCap = endCap;
        res.dashCap = dashCap;
        res.lineJoin = lineJoin;
        res.miterLimit = miterLimit;
        res.alignment = alignment;
        res.dashStyle = dashStyle;
        res.dashPattern = dashPattern.clone();
        res.dashOffset = dashOffset;
        res.dashCount = dashCount;
        res.offsets = offsets.clone();
        res.strokeStyle = strokeStyle;
        res.flags = flags;
        return res;
    }

    public Color3 getColor() {
        return color;
    }

    public void setColor(Color3 value) {
        color = value;
    }

    public BrushSource getBrush() {
        return brush;
    }

    /** Paints the pen with the given brush from now on. */
    public void setBrush(BrushSource value) {
        brush = value;
        // A null brush turns the pen back into a colour pen, keeping whatever colour it had.
        penType = value == null ? 0 : 1;
    }

    public BrushSource getBrushSource() {
        return brush;
    }

    public BrushSource getPaint() {
        return brush;
    }

    public void setPaint(BrushSource value) {
        setBrush(value);
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float value) {
        width = value;
    }

    public float getLineWidth() {
        return width;
    }

    public void setLineWidth(float value) {
        width = value;
    }

    /** Sets the width from a metafile pen record's width, already in device units. */
    public void setScale(float value) {
        // Stores the value as the width unchanged; nothing is multiplied.
        width = value;
    }

    public int getStartCap() {
        return startCap;
    }

    public void setStartCap(int value) {
        startCap = value;
    }

    public int getEndCap() {
        return endCap;
    }

    public void setEndCap(int value) {
        endCap = value;
    }

    public int getDashCap() {
        return dashCap;
    }

    public void setDashCap(int value) {
        dashCap = value;
    }

    /** The cap of both line ends. */
    public int getCapStyle() {
        // Reports the start cap only, which can differ from the end cap after setEndCap.
        return startCap;
    }

    public void setCapStyle(int value) {
        startCap = value;
        endCap = value;
    }

    public int getLineJoin() {
        return lineJoin;
    }

    public void setLineJoin(int value) {
        lineJoin = value;
    }

    public int getJoinStyle() {
        return lineJoin;
    }

    public void setJoinStyle(int value) {
        lineJoin = value;
    }

    /** Sets how the pen joins its segments (the line join: 0 miter, 1 bevel, 2 round). */
    public void setMode(int value) {
        // Sets the same field as setLineJoin and setJoinStyle.
        lineJoin = value;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    public void setMiterLimit(float value) {
        miterLimit = value;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int value) {
        alignment = value;
    }

    public int getDashStyle() {
        return dashStyle;
    }

    public void setDashStyle(int value) {
        dashStyle = value;
    }

    /** The dash lengths, in pen widths, that a custom dash style draws. */
    public float[] getDashPattern() {
        return dashPattern;
    }

    /** Sets a custom dash pattern; the dash style becomes custom. */
    public void setDashPattern(float[] value) {
        // Null becomes an empty array. Any other array is stored without copying, so later changes
        // by the caller show through.
        dashPattern = value == null ? new float[0] : value;
        dashCount = dashPattern.length;
        // An empty pattern leaves the dash style as it was. A non-empty one forces style 5, and
        // the dash count follows the pattern length.
        if (dashPattern.length > 0) {
            dashStyle = 5;
        }
    }

    public float[] getCustomDashPattern() {
        return dashPattern;
    }

    public float[] getDashArray() {
        return dashPattern;
    }

    public void setDashArray(float[] value) {
        setDashPattern(value);
    }

    public int getDashCount() {
        return dashCount;
    }

    /**
     * Sets the count alone, so it can disagree with the pattern length.
     */
    public void setDashCount(int value) {
        dashCount = value;
    }

    public float getDashOffset() {
        return dashOffset;
    }

    public void setDashOffset(float value) {
        dashOffset = value;
    }

    /** The compound array: pairs of positions across the pen's width, from 0 to 1, of its parallel lines. */
    public float[] getOffsets() {
        return offsets;
    }

    public void setOffsets(float[] value) {
        // Null becomes an empty array. Any other array is kept as given, not copied.
        offsets = value == null ? new float[0] : value;
    }

    public int getStrokeStyle() {
        return strokeStyle;
    }

    public void setStrokeStyle(int value) {
        strokeStyle = value;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int value) {
        flags = value;
    }

    /** Sets the given flag bits, keeping the others. */
    public void applyFlag(int flag) {
        flags |= flag;
    }

    @Override
    public void dispose() {
        // Drops only the brush. penType and every other setting stay as they were.
        brush = null;
    }
}
