/*
 * Keeps a horizontal and a vertical scale factor, both starting at 1, and writes itself through a
 * SequenceWriter as a dictionary holding a fixed entry followed by the two scales.
 */
package com.spire.pdf.packages;

public class PdfLineStyle extends NodeBase {

    private float scaleX = 1;
    private float scaleY = 1;

    @Override
    public NodeKind getKind() {
        return NodeKind.DEFAULT;
    }

    public float getScaleY() {
        return this.scaleY;
    }

    public void setScaleY(float value) {
        this.scaleY = value;
    }

    public boolean isSameScale(PdfLineStyle rhs) {
        // Returns false for null, and the scales are compared with exact float equality.
        return rhs != null && this.getScaleX() == rhs.getScaleX() && this.getScaleY() == rhs.getScaleY();
    }

    @Override
    public void accept(SequenceWriter writer) {
        // The item is written before the dictionary opens, and a newline follows its close.
        writer.writeItem(this);
        writer.beginDictionary();
        writer.writeEntry(ResourceStrings.decode(""), Messages2.descramble(""));
        SequenceWriter writer1 = writer;
        // In RenderMode.DEFAULT, empty strings are written in place of the two scales.
        if (this.context.getSettings().getMode() == RenderMode.DEFAULT) {
            writer.writeEntry(ResourceStrings.decode(""), "");
            writer.writeEntry(Messages2.descramble(""), "");
        }
        else {
            writer.writeEntry(ResourceStrings.decode(""), this.scaleX);
            writer.writeEntry(Messages2.descramble(""), this.scaleY);
        }
        writer1.endDictionary();
        writer.writeNewLine();
    }

    public void setScaleX(float value) {
        this.scaleX = value;
    }

    public PdfLineStyle(PdfContext2 context) {
        super(context);
    }

    public float getScaleX() {
        return this.scaleX;
    }
}
