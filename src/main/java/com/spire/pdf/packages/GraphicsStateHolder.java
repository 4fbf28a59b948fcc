/*
 * Holds the pen, brush stack, font and transform used when drawing, and creates each one with its
 * no-argument constructor the first time its getter is called, so the getters never return null.
 * Passing null to a setter makes the next get create a fresh default. getBrushColor and
 * getTransformedBrush go through those getters and delegate to the brush stack's restoreState and
 * to the transform's apply.
 */
package com.spire.pdf.packages;

public class GraphicsStateHolder {

    private FontReference pen;
    private GraphicsStateStack brush;
    private FontSpec font;
    private TransformHolder transform;

    public void setTransform(TransformHolder value) {
        transform = value;
    }

    public FontReference getPen() {
        if (pen == null) {
            pen = new FontReference();
        }
        return pen;
    }

    public void setPen(FontReference value) {
        pen = value;
    }

    public BrushRenderer getBrushColor(RenderingContext brushRenderingContext) {
        return getBrush().restoreState(brushRenderingContext);
    }

    public GraphicsStateStack getBrush() {
        if (brush == null) {
            brush = new GraphicsStateStack();
        }
        return brush;
    }

    public void setBrush(GraphicsStateStack value) {
        brush = value;
    }

    public void setFont(FontSpec value) {
        font = value;
    }

    public FontSpec getFont() {
        if (font == null) {
            font = new FontSpec();
        }
        return font;
    }

    public PdfElement2 getTransformedBrush(RenderingContext brushRenderingContext) {
        return getTransform().apply(brushRenderingContext);
    }

    public TransformHolder getTransform() {
        if (this.transform == null) {
            this.transform = new TransformHolder();
        }
        return this.transform;
    }
}
