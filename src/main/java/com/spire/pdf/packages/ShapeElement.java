package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfFillElement;
import com.spire.pdf.graphics.PdfPen;

import java.awt.geom.Dimension2D;
import java.awt.geom.Rectangle2D;

public abstract class ShapeElement extends PdfFillElement {
    private Rectangle2 bounds;

    public void setX(float value) {
        bounds.setX(value);
    }

    public ShapeElement(PdfPen pen, PdfBrush brush, Rectangle2 bounds) {
        super(pen, brush);
        this.bounds = bounds;
    }

    public ShapeElement() {
    }

    public void setHeight(float value) {
        bounds.setHeight(value);
    }

    public ShapeElement(Rectangle2 bounds) {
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
        setBounds(Rectangle2.fromRectangle2D(value));
    }

    public void setDimension(Dimension2D value) {
        setSize(SizeF.fromDimension(value));
    }

    public SizeF getSize() {
        return bounds.getSize();
    }

    public void setY(float value) {
        bounds.setY(value);
    }

    public ShapeElement(PdfPen pen, PdfBrush brush, float x, float y, float width, float height) {
        super(pen, brush);
        bounds = new Rectangle2(x, y, width, height);
    }

    public void setBounds(Rectangle2 value) {
        bounds = value;
    }

    public float getHeight() {
        return bounds.getHeight();
    }

    @Override
    public Rectangle2 getRectangle() {
        return getBoundsRectangle();
    }

    public Rectangle2 getBoundsRectangle() {
        return bounds;
    }

    public void setSize(SizeF value) {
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
        bounds = new Rectangle2(x, y, width, height);
    }

    public Dimension2D getDimension() {
        return SizeF.toDimension(getSize());
    }

    @Override
    public Rectangle2D getBounds() {
        return Rectangle2.toRectangle2D(getBoundsRectangle());
    }
}
