package com.spire.pdf.packages;

/**
 * The text state that {@link ContentContext} keeps for ContentStreamProcessor: the font and the text
 * matrix the text operators set (ISO 32000-1, 9.3 and 9.4.2). The font size is the one of the
 * context's current {@link GraphicsState}, so that q and Q save and restore it with the other text
 * state parameters.
 */
public class ContentTextState {
    private final ContentContext context;
    private PdfFontWrapper font;
    /**
     * Never reassigned in this class, so it stays ALL.
     */
    private RenderKind renderKind = RenderKind.ALL;
    private AffineMatrix2 matrix = new AffineMatrix2();
    private AffineMatrix2 lineMatrix = new AffineMatrix2();

    public ContentTextState(ContentContext context) {
        this.context = context;
    }

    /** The font (Tf); null until one is set. */
    public PdfFontWrapper getFont() {
        return this.font;
    }

    public void setFont(PdfFontWrapper value) {
        this.font = value;
    }

    /** The font size (Tfs). */
    public double getFontSize() {
        return this.context.getGraphicsState().getFontSize();
    }

    public void setFontSize(double value) {
        this.context.getGraphicsState().setFontSize(value);
    }

    /** What the processor turns into elements: text, graphics or both. */
    public RenderKind getRenderKind() {
        return this.renderKind;
    }

    /** The text matrix (Tm); showing text moves it along the run. */
    public AffineMatrix2 getMatrix() {
        return this.matrix;
    }

    /** Sets both the text matrix and the text line matrix (Tm, and BT with the identity). */
    void setMatrices(AffineMatrix2 value) {
        // Tm and Tlm start out equal; Tm then moves along with shown text while Tlm keeps the line
        // start.
        this.matrix = value.copy();
        this.lineMatrix = value.copy();
    }

    /** Starts the next line at an offset (tx, ty) from the start of the current one: Tlm = [1 0 0 1 tx ty] x Tlm, Tm = Tlm. */
    void moveLine(float tx, float ty) {
        // Moves the line matrix, not the text matrix, so the next line starts from the previous
        // line's start, not from where its text ended.
        this.lineMatrix.translate(tx, ty);
        // Any advance that shown text made to Tm is dropped here.
        this.matrix = this.lineMatrix.copy();
    }
}
