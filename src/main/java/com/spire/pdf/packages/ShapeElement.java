/*
 * Abstract base for fill elements placed within a rectangle. Every position and size accessor
 * reads or writes the one FloatRect held in bounds, and getBounds and getDimension convert it to
 * java.awt.geom types through the FloatRect and FloatSize helpers.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfFillElement;
import com.spire.pdf.graphics.PdfPen;

import java.awt.geom.Dimension2D;
import java.awt.geom.Rectangle2D;

public abstract class ShapeElement extends PdfFillElement {
    /**
     * The no-argument constructor leaves this null, so setBounds must be called before any other
     * accessor.
     */
    private FloatRect bounds;

    public void setX(float value) {
        // The setters change the rectangle in place, so a FloatRect passed to a constructor or
        // setBounds, or returned by getBoundsRectangle, sees the change.
        bounds.setX(value);
    }

    public ShapeElement(PdfPen pen, PdfBrush brush, FloatRect bounds) {
        super(pen, brush);
        this.bounds = bounds;
    }

    public ShapeElement() {
    }

    public void setHeight(float value) {
        bounds.setHeight(value);
    }

    public ShapeElement(FloatRect bounds) {
        // Delegates to the no-argument constructor, so no pen or brush is set.
        this();
        this.bounds = bounds;
    }

    public float getY() {
        return bounds.getY();
    }

    public void setWidth(float value) {
        bounds.setWidth(value);
    }

    public void setBoundsRect(Rectangle2D value) {
        // Replaces the held rectangle with a converted one instead of changing the current one.
        setBounds(FloatRect.fromRectangle2D(value));
    }

    public void setDimension(Dimension2D value) {
        setSize(FloatSize.fromDimension(value));
    }

    public FloatSize getSize() {
        return bounds.getSize();
    }

    public void setY(float value) {
        bounds.setY(value);
    }

    public ShapeElement(PdfPen pen, PdfBrush brush, float x, float y, float width, float height) {
        super(pen, brush);
        bounds = new FloatRect(x, y, width, height);
    }

    public void setBounds(FloatRect value) {
        bounds = value;
    }

    public float getHeight() {
        return bounds.getHeight();
    }

    @Override
    public FloatRect getRectangle() {
        // Returns the held rectangle itself, so changes made to it move the shape.
        return getBoundsRectangle();
    }

    public FloatRect getBoundsRectangle() {
        return bounds;
    }

    public void setSize(FloatSize value) {
        bounds.setSize(value);
    }

    public float getX() {
        return bounds.getX();
    }

    public float getWidth() {
        return bounds.getWidth();
    }

    public ShapeElement(float x, float y, float width, float height) {
        this();
        bounds = new FloatRect(x, y, width, height);
    }

    public Dimension2D getDimension() {
        return FloatSize.toDimension(getSize());
    }

    @Override
    public Rectangle2D getBounds() {
        return FloatRect.toRectangle2D(getBoundsRectangle());
    }
}
