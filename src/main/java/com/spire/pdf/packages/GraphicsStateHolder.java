package com.spire.pdf.packages;

public class GraphicsStateHolder {

    private Pen pen;
    private GraphicsStateStack brush;
    private TextFont font;
    private TransformMatrix transform;

    public void setTransform(TransformMatrix value) {
        transform = value;
    }

    public Pen getPen() {
        if (pen == null) {
            pen = new Pen();
        }
        return pen;
    }

    public void setPen(Pen value) {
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

    public void setFont(TextFont value) {
        font = value;
    }

    public TextFont getFont() {
        if (font == null) {
            font = new TextFont();
        }
        return font;
    }

    public PdfElement2 getTransformedBrush(RenderingContext brushRenderingContext) {
        return getTransform().apply(brushRenderingContext);
    }

    public TransformMatrix getTransform() {
        if (this.transform == null) {
            this.transform = new TransformMatrix();
        }
        return this.transform;
    }
}
