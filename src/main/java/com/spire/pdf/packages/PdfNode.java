/*
 * A drawable tree node that takes a visitor, checks parentage, copies itself and exposes its
 * geometry.
 */
package com.spire.pdf.packages;

public interface PdfNode extends Drawable {
    void accept(GraphicsPath2 visitor);
    boolean isChildOf(Presenter node);
    boolean contains(Presenter node);
    PdfNode copy();
    void setParent(PdfNode parent);
    Object getGeometry();
}
