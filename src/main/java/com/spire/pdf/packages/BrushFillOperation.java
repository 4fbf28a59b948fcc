package com.spire.pdf.packages;

public class BrushFillOperation extends ContentOperation {
    // Image drawn by the operation.
    private ImageSource shading;

    // Matrix taken from the brush; not set for pattern-based operations.
    private AffineMatrix2 paint;

    private static final int MODE_FILL = 1;

    private static final int MODE_STROKE = 2;

    // Creates a new brush-based operation.
    public BrushFillOperation(PdfContext2 page, Brush5 brush) {
        super(page);

        ImageInput input = new ImageInput(
                new ByteBuffer2(brush.getImageBytes()));

        this.shading = new ImageDecodeFilter(input);

        this.paint = brush.getTransform().toMatrix();
    }

    // Creates a new pattern-based operation.
    public BrushFillOperation(PdfContext2 page, Brush6 brush) {
        super(page);

        SymbolPattern elements = new SymbolPattern(
                brush.getStyle(),
                brush.getForeColor().toColorSpace(),
                brush.getBackColor()
                        .toColorSpace());

        this.shading = new SymbolImage(elements);
    }

    // Gets the mode of the operation.
    @Override
    public int getMode() {
        return MODE_FILL;
    }

    // Gets the matrix taken from the brush.
    @Override
    public AffineMatrix2 getPaint() {
        return this.paint;
    }

    @Override
    public void write(SequenceWriter writer) {
        super.write(writer);

        writer.writeEntry(TextFormatter.decode(""), 1);

        writer.writeEntry(GlyphRenderer.decode(""), 2);

        writer.writeRect(TextFormatter.decode(""),
                new FloatRect(0.0F, 0.0F, shading.getWidth(),
                        shading.getHeight()));

        writer.writeEntry(GlyphRenderer.decode(""),
                shading.getWidth());

        writer.writeEntry(TextFormatter.decode(""),
                shading.getHeight());

        writer.writeKey(GlyphRenderer.decode(""));

        writer.beginStream();

        this.children.writeTo(writer);

        writer.endStream();

        this.finishWrite(writer);
    }

    // Draws the image while keeping the current matrix of the graphics state.
    @Override
    public void beginWrite(SequenceWriter writer) {
        GraphicsMatrix matrix = super.context.getState()
                .getMatrix();

        super.canvas.draw(shading,
                DrawSettings.getDefault(),
                new FloatSize(shading.getWidth(), shading
                        .getHeight()));

        super.beginWrite(writer);

        super.children.prepareTo(writer);

        super.context.getState().setMatrix(matrix);
    }
}
