package com.spire.pdf.packages;

/**
 * A node of the drawing tree that places an annotation on a page: the point its box starts at
 * and the box's size.
 */
public class AnnotationField extends ContentNode {
    private FloatPoint origin;
    private FloatSize size;

    public AnnotationField(FloatPoint origin, FloatSize size) {
        this.origin = origin;
        this.size = size;
    }

    public FloatPoint getOrigin() {
        return this.origin;
    }

    public void setOrigin(FloatPoint origin) {
        this.origin = origin;
    }

    public FloatSize getSize() {
        return this.size;
    }

    public void setSize(FloatSize size) {
        this.size = size;
    }

    public FloatRect getBounds() {
        // A new rectangle on each call, from the current origin and size, so setters affect later
        // calls only.
        return new FloatRect(this.origin, this.size);
    }

    @Override
    public void accept(ContentVisitor2 visitor) {
        // Double dispatch: the visitor's annotation-field method handles this node.
        visitor.visitAnnotationField(this);
    }
}
