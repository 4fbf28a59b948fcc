package com.spire.pdf.packages;

public interface PdfNode extends Drawable {
    void accept(PdfGraphics2 visitor);
    boolean isChildOf(NodeElement node);
    boolean contains(NodeElement node);
    PdfNode copy();
    void setParent(PdfNode parent);
}
