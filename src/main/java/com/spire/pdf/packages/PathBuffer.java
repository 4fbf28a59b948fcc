package com.spire.pdf.packages;

/**
 * The graphics state that {@link PageRenderer2} keeps while it plays a content stream: the
 * stroking and non-stroking colour spaces and colours, the path being built, the clip, the text
 * state and the text spacing values. The renderer pushes a copy of it on 'q' and pops it on 'Q'.
 */
public class PathBuffer {
    private ColorSpace strokeColorSpace;
    private ColorSpace fillColorSpace;
    /**
     * NONE means that no colour operator has set a colour yet.
     */
    private ArgbColor strokeColor = ArgbColor.NONE;
    private ArgbColor fillColor = ArgbColor.NONE;
    private TransformablePaint brush;
    /**
     * Each new buffer starts with an empty path; copy replaces it with the shared one.
     */
    private PdfPath2 path = new PdfPath2();
    private Glyph clipPath;
    /**
     * Each buffer owns its text state; copy fills its own state instead of sharing the one here.
     */
    private TextState textState = new TextState();
    private float charSpacing;
    private float leading;

    public ColorSpace getStrokeColorSpace() {
        return strokeColorSpace;
    }

    public void setStrokeColorSpace(ColorSpace value) {
        strokeColorSpace = value;
    }

    public ColorSpace getFillColorSpace() {
        return fillColorSpace;
    }

    public void setFillColorSpace(ColorSpace value) {
        fillColorSpace = value;
    }

    /** The stroking colour; {@link ArgbColor#NONE} until a colour operator sets one. */
    public ArgbColor getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(ArgbColor value) {
        strokeColor = value;
    }

    /** The non-stroking colour; {@link ArgbColor#NONE} until a colour operator sets one. */
    public ArgbColor getFillColor() {
        return fillColor;
    }

    public void setFillColor(ArgbColor value) {
        fillColor = value;
    }

    /** Sets the current colour, the stroking one that the renderer's getFillColor reads back. */
    public void setColor(ArgbColor value) {
        // Only the stroking colour is set here; the non-stroking colour stays as it was.
        strokeColor = value;
    }

    /** The pattern brush that fills take instead of the colour, or null for none. */
    public TransformablePaint getBrush() {
        return brush;
    }

    public void setBrush(TransformablePaint value) {
        brush = value;
    }

    /** The path that the path operators build and the painting operators fill or stroke. */
    public PdfPath2 getPath() {
        return path;
    }

    public void setPath(PdfPath2 value) {
        path = value;
    }

    public Glyph getClipPath() {
        return clipPath;
    }

    public void setClipPath(Glyph value) {
        clipPath = value;
    }

    public TextState getTextState() {
        return textState;
    }

    public float getCharSpacing() {
        return charSpacing;
    }

    public void setCharSpacing(float value) {
        charSpacing = value;
    }

    public float getLeading() {
        return leading;
    }

    public void setLeading(float value) {
        leading = value;
    }

    /**
     * A copy to save on the state stack. The text state is copied so that changes after the save
     * do not reach the saved one; the path under construction is shared, as saving and restoring
     * the state does not end a path.
     */
    public PathBuffer copy() {
        PathBuffer result = new PathBuffer();
        // Colour spaces, colours, brush and clip are shared by reference; the setters replace them
        // rather than change them.
        result.strokeColorSpace = strokeColorSpace;
        result.fillColorSpace = fillColorSpace;
        result.strokeColor = strokeColor;
        result.fillColor = fillColor;
        result.brush = brush;
        // The saved state and the current one hold the same path object, so path operators after a
        // save also reach the saved state.
        result.path = path;
        result.clipPath = clipPath;
        // The values are copied into the copy's own TextState, so later changes to this one do not
        // reach it.
        result.textState.restore(textState);
        result.charSpacing = charSpacing;
        result.leading = leading;
        return result;
    }
}
