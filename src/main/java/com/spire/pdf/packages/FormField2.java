package com.spire.pdf.packages;

/**
 * A node of the drawing tree that places a form field on a page: its name, the point its box
 * starts at, the box's size and the width of its border.
 */
public class FormField2 extends ContentNode {
    private String name;
    private FloatPoint origin;
    private FloatSize size;
    private float borderWidth;

    public FormField2(String name, FloatPoint origin, FloatSize size, float borderWidth) {
        this.name = name;
        this.origin = origin;
        this.size = size;
        this.borderWidth = borderWidth;
    }

    public String getName() {
        return this.name;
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

    public float getBorderWidth() {
        return this.borderWidth;
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }

    public FloatRect getBounds() {
        // The bounds are made afresh from origin and size on each call, so they follow setOrigin
        // and setSize.
        return new FloatRect(this.origin, this.size);
    }

    /** The x of the box's right edge. */
    public float getExtent() {
        // E.g. origin x 10 and width 50 give 60. The border width is not added.
        return this.origin.getX() + this.size.getWidth();
    }

    @Override
    public void accept(ContentVisitor2 visitor) {
        // The visitor's form-field method handles this node.
        visitor.visitFormField(this);
    }
}
