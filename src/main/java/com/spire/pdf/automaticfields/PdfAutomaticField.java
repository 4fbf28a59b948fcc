package com.spire.pdf.automaticfields;

import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfBrushes;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfGraphicsWidget;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.packages.Delimiters;
import com.spire.pdf.packages.FieldPlacement;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.FloatRect;

import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public abstract class PdfAutomaticField  extends PdfGraphicsWidget {

    private PdfFontBase font;

    private FloatRect bounds = FloatRect.EMPTY.Clone();

    private PdfStringFormat stringFormat;

    private PdfBrush brush;

    private PdfPen pen;

    private FloatSize cachedSize = new FloatSize();

    public PdfAutomaticField(PdfFontBase font) {
        setFont(font);
    }

    public PdfAutomaticField(PdfFontBase font, FloatRect bounds) {
        setFont(font);
        setBoundsValue(bounds);
    }

    public PdfAutomaticField(PdfFontBase font, PdfBrush brush) {
        setFont(font);
        setBrush(brush);
    }

    public PdfAutomaticField() {
    }

    /**
     * Measures the field text when the bounds have no width or height.
     */
    public void drawAtLocation(PdfCanvas canvas, Point2D location, float width, float height) {
        updateCachedSize(canvas, FloatPoint.fromPoint2D(location), width, height);
    }

    /**
     * Draws the resource on the specified canvas.
     *
     * @param graphics The canvas to draw the resource.
     * @param x        The offset in the x-direction.
     * @param y        The offset in the y-direction.
     */
    @Override
    public void draw(PdfCanvas graphics, double x, double y) {
        drawAt(graphics, (float) x, (float) y);
    }

    /**
     * Gets the size of the field.
     *
     * @return The size of the field.
     */
    public Dimension2D getSize() {
        return FloatSize.toDimension(getBoundsSize());
    }

    /**
     * Sets the size of the field.
     *
     * @param value The size of the field.
     */
    public void setSize(Dimension2D value) {
        setSizeValue(FloatSize.fromDimension(value));
    }

    /**
     * Gets the location of the field.
     *
     * @return The location of the field.
     */
    public Point2D getLocation() {
        return FloatPoint.toPoint2D(getBoundsLocation());
    }

    /**
     * Sets the location of the field.
     *
     * @param value The location of the field.
     */
    public void setLocation(Point2D value) {
        setLocationPoint(FloatPoint.fromPoint2D(value));
    }

    /**
     * Gets the bounds of the field.
     *
     * @return The bounds of the field.
     */
    public Rectangle2D getBounds() {
        return FloatRect.toRectangle2D(getBoundsRect());
    }

    /**
     * Sets the bounds of the field.
     *
     * @param value The bounds of the field.
     */
    public void setBounds(Rectangle2D value) {
        setBoundsValue(FloatRect.fromRectangle2D(value));
    }

    /**
     * Gets the Font.
     *
     * @return The Font.
     */
    public PdfFontBase getFont() {
        return font;
    }

    /**
     * Sets the Font.
     *
     * @param value The Font.
     */
    public void setFont(PdfFontBase value) {
        if (value == null) {
            throw new NullPointerException("Font");
        }
        font = value;
    }

    /**
     * Gets the PdfStringFormat.
     *
     * @return The PdfStringFormat.
     */
    public PdfStringFormat getStringFormat() {
        return stringFormat;
    }

    /**
     * Sets the PdfStringFormat.
     *
     * @param value The PdfStringFormat.
     */
    public void setStringFormat(PdfStringFormat value) {
        stringFormat = value;
    }

    /**
     * Gets the Pen.
     *
     * @return The Pen.
     */
    public PdfPen getPen() {
        return pen;
    }

    /**
     * Sets the Pen.
     *
     * @param value The Pen.
     */
    public void setPen(PdfPen value) {
        pen = value;
    }

    /**
     * Gets the Brush.
     *
     * @return The Brush.
     */
    public PdfBrush getBrush() {
        return brush;
    }

    /**
     * Sets the Brush.
     *
     * @param value The Brush.
     */
    public void setBrush(PdfBrush value) {
        if (value == null) {
            throw new NullPointerException(Delimiters.describe(""));
        }
        this.brush = value;
    }

    /**
     * Draws the content of the element; empty for automatic fields.
     */
    @Override
    public void drawContent(PdfCanvas graphics) {
    }

    /**
     * Draws the element on the page.
     *
     * @param graphics The PDF Canvas.
     * @param x        The X.
     * @param y        The Y.
     */
    @Override
    public void drawAt(PdfCanvas graphics, float x, float y) {
        super.drawAt(graphics, x, y);
        graphics.addAutomaticField(new FieldPlacement(this, new FloatPoint(x, y)));
    }

    public FloatSize getCurrentSize() {
        if (getBoundsRect().getHeight() == 0f || getBoundsRect().getWidth() == 0f) {
            return cachedSize;
        } else {
            return getBoundsSize();
        }
    }

    /**
     * Returns the text that the field shows.
     *
     * @param canvas The canvas being drawn on.
     */

    public abstract String resolveText(PdfCanvas canvas);

    public PdfFontBase getFontOrDefault() {
        if (font == null) {
            return PdfNewDocument.getDefaultFont();
        } else {
            return font;
        }
    }

    public PdfBrush getBrushOrDefault() {
        if (brush == null) {
            return PdfBrushes.getBlack();
        } else {
            return brush;
        }
    }

    private FloatPoint getBoundsLocation() {
        return bounds.getLocation();
    }

    private void setLocationPoint(FloatPoint value) {
        bounds.setLocation(value);
    }

    private FloatSize getBoundsSize() {
        return bounds.getSize();
    }

    private void setSizeValue(FloatSize value) {
        bounds.setSize(value);
    }

    private void setBoundsValue(FloatRect value) {
        this.bounds = value;
    }

    private FloatRect getBoundsRect() {
        return bounds;
    }

    private void updateCachedSize(PdfCanvas canvas, FloatPoint location, float width, float height) {
        if (getBoundsRect().getHeight() == 0f || getBoundsRect().getWidth() == 0f) {
            String s = resolveText(canvas);
            cachedSize = FloatSize.fromDimension(getFontOrDefault().measureStringInBounds(s, this.getSize(), getStringFormat()));
        }
    }
}
