package com.spire.pdf.packages;

/**
 * The content stream of a page of a document written by StateMessages, as PdfPageCanvas draws on it:
 * writes each operator with its operands on a line of the stream's node. A page keeps one.
 */
public class PageContentStream {
    private TextNode stream;

    public PageContentStream(TextNode stream) {
        this.stream = stream;
    }

    /** Saves the graphics state (q). */
    public void saveState(GraphicsState state) {
        // Each q must be matched by a later Q, because PDF graphics states nest.
        stream.writeLine("q");
    }

    /** Restores the graphics state saved last (Q). */
    public void restoreState(GraphicsState state) {
        stream.writeLine("Q");
    }

    /** Concatenates the matrix to the current transformation matrix (cm). */
    public void setMatrix(AffineMatrix2 matrix, GraphicsState state) {
        stream.writeMatrix(matrix, "cm");
    }

    /** Sets the colour as the stroking (RG) or the non-stroking (rg) colour. */
    public void strokeWith(Color3 color, boolean isStroking, GraphicsState state) {
        // Components 0..255 are scaled to 0..1: 255 becomes 1 and 51 becomes 0.2.
        stream.writeLine(WriterBase.formatFloat(color.getRed() / 255f) + " "
                + WriterBase.formatFloat(color.getGreen() / 255f) + " "
                + WriterBase.formatFloat(color.getBlue() / 255f) + (isStroking ? " RG" : " rg"));
    }

    /** Sets the line width (w). */
    public void setLineWidth(float width, GraphicsState state) {
        stream.writeLine(WriterBase.formatFloat(width) + " w");
    }

    /** Sets the line cap style (J): 0 butt, 1 round, 2 square. */
    public void setLineCap(int lineCap, GraphicsState state) {
        // The value is written as given, without a range check.
        stream.writeLine(lineCap + " J");
    }

    /** Sets the line join style (j): 0 miter, 1 round, 2 bevel. */
    public void setLineJoin(int lineJoin, GraphicsState state) {
        // The value is written as given, without a range check.
        stream.writeLine(lineJoin + " j");
    }

    /** Sets the miter limit (M). */
    public void setMiterLimit(float miterLimit, GraphicsState state) {
        stream.writeLine(WriterBase.formatFloat(miterLimit) + " M");
    }

    /** Sets the dash pattern and its phase (d); an empty pattern draws solid lines. */
    public void setDashPattern(float[] dashPattern, float phase, GraphicsState state) {
        StringBuilder line = new StringBuilder("[");
        // The pattern {3, 2} with phase 0 gives "[3 2] 0 d", and an empty array gives "[] 0 d".
        for (int i = 0; i < dashPattern.length; i++) {
            if (i > 0) {
                line.append(' ');
            }
            line.append(WriterBase.formatFloat(dashPattern[i]));
        }
        line.append("] ").append(WriterBase.formatFloat(phase)).append(" d");
        stream.writeLine(line.toString());
    }
}
