package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A paragraph of a document written to a word-processing file: its runs ({@link TextRun2}, each
 * {@link Visitable}), whether its text is written, and its layout in points: baseline and offset
 * (spacing before and after), line spacing, left and right padding, character spacing, and its
 * alignment (the StyleFlags4 value TextKeys2 reads: SYMBOLIC centred, SMALL_CAPS right, else left).
 */
public class Paragraph implements Visitable {
    /**
     * accept visits only the paragraph itself, and the visitor decides whether to walk these
     * children.
     */
    private final ArrayList children = new ArrayList();
    public boolean visible = true;
    private float baseline;
    private float offset;
    private float lineSpacing;
    private float paddingLeft;
    private float paddingRight;
    private float spacing;
    /**
     * ALL_CAPS is neither SYMBOLIC nor SMALL_CAPS, so a new paragraph reads as left-aligned.
     */
    private int alignment = StyleFlags4.ALL_CAPS;

    public ArrayList getChildren() {
        return children;
    }

    public float getBaseline() {
        return baseline;
    }

    public void setBaseline(float value) {
        baseline = value;
    }

    public float getOffset() {
        return offset;
    }

    public void setOffset(float value) {
        offset = value;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(float value) {
        lineSpacing = value;
    }

    public float getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(float value) {
        paddingLeft = value;
    }

    public float getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(float value) {
        paddingRight = value;
    }

    public float getSpacing() {
        return spacing;
    }

    public void setSpacing(float value) {
        spacing = value;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int value) {
        alignment = value;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
