/*
 * Stores a graphics state as plain fields behind the GraphicsState4 accessors. The clip path, text
 * state and clip mode objects are created lazily from GraphicsFactory for the layer type given to
 * the constructor. Several accessors keep their value in a field of another name, so the getter
 * that reads back each setter's value is noted on it. deepClone builds a new state for the same
 * layer type, calling copy on the lazily built objects and on the colours and sharing every other
 * reference.
 */
package com.spire.pdf.packages;

public class GraphicsStateImpl extends GraphicsStateBase implements GraphicsState4
{
    private float miterLimit;
    private PdfNode path;
    private float[] dashPattern;
    private Color3 dashStyle;
    private Color2 clip;
    private Color2 mask;
    private boolean enabled;
    private PathGeometry2 resources;
    private float opacity;
    private PdfGraphics2 context;
    private FloatProcessor paint;
    private float strokeWidth;
    private TransformMatrix stroke;
    private int lineCap;
    private int lineJoin;
    private Checkable strokeStyle;
    private float alpha;
    private double rotation;
    private FloatProcessor fill;
    private TransformablePaint transform;
    
    /**
     * Starting values are getLineWidth 10, getHorizontalScale 1, getOpacity 1, getCharSpacing 1
     * and not visible. Other numbers start at zero and objects start at null.
     */
    public GraphicsStateImpl(final Context2 obj) {
        super(obj);
        this.miterLimit = 10.0f;
        this.alpha = 1.0f;
        this.enabled = false;
        this.strokeWidth = 1.0f;
        this.opacity = 1.0f;
    }
    
    /**
     * Reads the strokeWidth field, which setOpacity writes.
     */
    @Override
    public float getOpacity() {
        return this.strokeWidth;
    }
    
    /**
     * Creates the clip path on first use, so this getter returns null only if GraphicsFactory
     * does. Passing null to setClipPath makes the next call build a fresh one.
     */
    @Override
    public PdfGraphics2 getClipPath() {
        if (this.context == null) {
            this.context = GraphicsFactory.createPath(this.getLayerType());
        }
        return this.context;
    }
    
    @Override
    public void setOpacity(final float opacity) {
        this.strokeWidth = opacity;
    }
    
    @Override
    public boolean isVisible() {
        return this.enabled;
    }
    
    @Override
    public PdfNode getTextState() {
        if (this.path == null) {
            this.path = GraphicsFactory.createTextState(this.getLayerType());
        }
        return this.path;
    }
    
    @Override
    public int getRenderMode() {
        return this.lineCap;
    }
    
    @Override
    public TransformMatrix getMatrix() {
        return this.stroke;
    }
    
    @Override
    public void setVisible(final boolean visible) {
        this.enabled = visible;
    }
    
    @Override
    public Checkable getFontStyle() {
        return this.strokeStyle;
    }
    
    @Override
    public void setFontStyle(final Checkable fontStyle) {
        this.strokeStyle = fontStyle;
    }
    
    /**
     * Writes the miterLimit field, which getLineWidth reads back.
     */
    @Override
    public void setLineWidth(final float lineWidth) {
        this.miterLimit = lineWidth;
    }
    
    /**
     * Writes the rotation field, which getMiterLimit reads.
     */
    @Override
    public void setMiterLimit(final double miterLimit) {
        this.rotation = miterLimit;
    }
    
    @Override
    public void setMatrix(final TransformMatrix matrix) {
        this.stroke = matrix;
    }
    
    @Override
    public FloatProcessor getTextMatrix() {
        return this.paint;
    }
    
    /**
     * Writes the lineJoin field, which getBlendMode returns. getRenderMode reads lineCap instead,
     * and setTextRenderMode writes that field.
     */
    @Override
    public void setLineCap(final int lineCap) {
        this.lineJoin = lineCap;
    }
    
    @Override
    public float getCharSpacing() {
        return this.opacity;
    }
    
    /**
     * Writes alpha, which getHorizontalScale returns. getCharSpacing reads the opacity field,
     * which setWordSpacing sets.
     */
    @Override
    public void setCharSpacing(final float space) {
        this.alpha = space;
    }
    
    @Override
    public float[] getDashArray() {
        return this.dashPattern;
    }
    
    @Override
    public void setWordSpacing(final float wordSpacing) {
        this.opacity = wordSpacing;
    }
    
    @Override
    public float getHorizontalScale() {
        return this.alpha;
    }
    
    @Override
    public void setTextRenderMode(final int mode) {
        this.lineCap = mode;
    }
    
    @Override
    public float getLineWidth() {
        return this.miterLimit;
    }
    
    @Override
    public Color3 getFillColor() {
        return this.dashStyle;
    }
    
    /**
     * Writes the fill field, which getDashPattern reads. setDashArray stores a separate value.
     */
    @Override
    public void setDashPattern(final FloatProcessor dashPattern) {
        this.fill = dashPattern;
    }
    
    @Override
    public double getMiterLimit() {
        return this.rotation;
    }
    
    @Override
    public void setDashArray(final float[] dashArray) {
        this.dashPattern = dashArray;
    }
    
    @Override
    public void setClipPath(final PdfGraphics2 clipPath) {
        this.context = clipPath;
    }
    
    @Override
    public int getBlendMode() {
        return this.lineJoin;
    }
    
    /**
     * Shares the transform field with setFont, so a pattern set here is what getFont returns, and
     * a later setFont replaces it.
     */
    public void setPattern(final ImagePattern pattern) {
        this.transform = pattern;
    }
    
    @Override
    public void dispose() {
    }
    
    @Override
    public void setFillColor(final Color3 fillColor) {
        this.dashStyle = fillColor;
    }
    
    @Override
    public void setStrokeColor(final Color2 strokeColor) {
        this.mask = strokeColor;
    }
    
    @Override
    public Color2 getStrokeColor() {
        return this.mask;
    }
    
    @Override
    public Color2 getTextColor() {
        return this.clip;
    }
    
    @Override
    public PathGeometry2 getClipMode() {
        if (this.resources == null) {
            this.resources = GraphicsFactory.createIdentityMatrix(this.getLayerType());
        }
        return this.resources;
    }
    
    @Override
    public TransformablePaint getFont() {
        return this.transform;
    }
    
    @Override
    public void setFont(final TransformablePaint ft) {
        this.transform = ft;
    }
    
    @Override
    public void setTextColor(final Color2 textColor) {
        this.clip = textColor;
    }
    
    @Override
    public FloatProcessor getDashPattern() {
        return this.fill;
    }
    
    @Override
    public void setTextMatrix(final FloatProcessor tm) {
        this.paint = tm;
    }
    
    /**
     * Primitives are copied by value, and the clip mode and text state are always copied. The dash
     * array, fill colour, text matrix, dash pattern, matrix, font style and font are shared with
     * the original.
     */
    @Override
    public Object deepClone() {
        final GraphicsStateImpl other;
        final GraphicsStateImpl copy = other = new GraphicsStateImpl(this.getLayerType());
        // Calling getClipMode here, and getTextState below, also builds those objects on the
        // original if they were still null.
        other.resources = this.getClipMode().copy();
        copy.rotation = this.getMiterLimit();
        copy.lineJoin = this.getBlendMode();
        copy.dashPattern = this.getDashArray();
        copy.lineCap = this.getRenderMode();
        copy.alpha = this.getHorizontalScale();
        copy.enabled = this.isVisible();
        copy.miterLimit = this.getLineWidth();
        copy.dashStyle = this.getFillColor();
        copy.path = this.getTextState().copy();
        // Tests the field rather than calling getClipPath, so cloning does not create a clip path
        // the original never had.
        if (this.context != null) {
            copy.context = this.getClipPath().copy();
        }
        // Text and stroke colours are copied only when present; a null colour stays null in the
        // copy.
        if (this.getTextColor() != null) {
            copy.clip = this.getTextColor().copy();
        }
        if (this.getStrokeColor() != null) {
            copy.mask = this.getStrokeColor().copy();
        }
        copy.paint = this.getTextMatrix();
        copy.fill = this.getDashPattern();
        copy.opacity = this.getCharSpacing();
        copy.strokeWidth = this.getOpacity();
        copy.stroke = this.getMatrix();
        copy.setFontStyle(this.getFontStyle());
        copy.transform = this.getFont();
        return copy;
    }
}
