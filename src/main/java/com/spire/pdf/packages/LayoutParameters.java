package com.spire.pdf.packages;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfTextLayout;

import java.awt.geom.Rectangle2D;

/**
 * What a layouter lays an element out with: the page it starts on, the bounds on that page, the
 * layout format (how it breaks over pages), the bounds of the canvas it draws on and the layouter's
 * own settings.
 */
public class LayoutParameters {
    private PdfPageBase page;
    /**
     * Starts as an empty rectangle, not null, so getBounds and getLayoutBounds give a rectangle
     * before setBounds is first called.
     */
    private Rectangle2D bounds = new Rectangle2D.Float();
    private Rectangle2D canvasBounds;
    private PdfTextLayout format;
    private Object settings;

    public LayoutParameters() {
    }

    public PdfPageBase getPage() {
        return page;
    }

    public void setPage(PdfPageBase value) {
        page = value;
    }

    /** The page the layout starts on, which the layouter compares with the page its result ends on. */
    public PdfPageBase getPageIndex() {
        // This is the same page object getPage returns, not a number.
        return page;
    }

    public Rectangle2D getBounds() {
        return bounds;
    }

    public void setBounds(Rectangle2D value) {
        bounds = value;
    }

    /**
     * This reads the same field as getBounds, so setBounds changes both.
     */
    public Rectangle2D getLayoutBounds() {
        return bounds;
    }

    public Rectangle2D getCanvasBounds() {
        return canvasBounds;
    }

    public void setCanvasBounds(Rectangle2D value) {
        canvasBounds = value;
    }

    public PdfTextLayout getFormat() {
        return format;
    }

    public void setFormat(PdfTextLayout value) {
        format = value;
    }

    /**
     * getFormat, getLayoutFormat and getTextLayout all read one field, and their setters all write
     * it.
     */
    public PdfTextLayout getLayoutFormat() {
        return format;
    }

    public void setLayoutFormat(PdfTextLayout value) {
        format = value;
    }

    public PdfTextLayout getTextLayout() {
        return format;
    }

    public void setTextLayout(PdfTextLayout value) {
        format = value;
    }

    /** The layouter's own settings, if it has any. */
    public Object getSettings() {
        return settings;
    }

    public void setSettings(Object value) {
        settings = value;
    }
}
