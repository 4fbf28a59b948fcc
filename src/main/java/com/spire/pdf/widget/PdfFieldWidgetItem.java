/*
 * Exposes one widget of a shared PdfStyledFieldWidget as its own object, holding only that
 * widget's index and dictionary. Each property read saves the shared widget's current index,
 * switches to this item's index, reads the value and switches back, so the shared widget ends up
 * where the caller left it. Location and size are not stored: they are sliced out of the current
 * bounds. Setting either one rebuilds a full rectangle with the other part unchanged and writes it
 * back through applyBounds.
 */
package com.spire.pdf.widget;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.fields.PdfBorderStyle;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfObjectUtil;

import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class PdfFieldWidgetItem {
    /**
     * Only handed out by getDictionary; the property accessors below read through the shared
     * widget instead.
     */
    private PdfDictionary m_parent;
    // Accessors temporarily switch the shared widget to this index and restore the previous one afterwards.
    private int m_WidgetIndex;
    /**
     * Shared with other items of the same field, so its index is changed on every access and must
     * be restored afterwards.
     */
    private PdfStyledFieldWidget m_fieldWidget;

    /**
     * idx is the value handed to the shared widget's setIndex; parent is the item's widget dictionary.
     */
    public PdfFieldWidgetItem(PdfStyledFieldWidget fieldWidget, int idx, PdfDictionary parent) {
        this.m_fieldWidget = fieldWidget;
        this.m_WidgetIndex = idx;
        this.m_parent = parent;
    }

    /** Gets the widget annotation dictionary of this item. */
    public PdfDictionary getDictionary() {
        return m_parent;
    }

    public PdfObjectUtil getCrossTable() {
        return this.m_fieldWidget.getCrossTable();
    }

    public PdfStyledFieldWidget getWidget() {
        return this.m_fieldWidget;
    }

    public PdfStyledFieldWidget getFieldWidget() {
        return this.m_fieldWidget;
    }

    /**
     * Gives the same cross table as getCrossTable, reached through getFieldWidget.
     */
    public PdfObjectUtil getAppearance() {
        return getFieldWidget().getCrossTable();
    }

    /**
     * Derived from currentBounds; bounds (10, 20, 100, 30) give a size of 100 x 30.
     */
    public Dimension2D getSize() {
        return FloatSize.toDimension2D(currentSize());
    }

    /**
     * Keeps the current location, so bounds (10, 20, 100, 30) with a new size of 50 x 40 become
     * (10, 20, 50, 40).
     */
    public void setSize(Dimension2D value) {
        this.applySize(FloatSize.fromDimension(value));
    }

    public Rectangle2D getBounds() {
        return FloatRect.toRectangle2D(currentBounds());
    }

    public void setBounds(Rectangle2D value) {
        applyBounds(FloatRect.fromRectangle2D(value));
    }

    public Point2D getLocation() {
        return FloatPoint.toPoint2D(currentLocation());
    }

    /**
     * Keeps the current size, so bounds (10, 20, 100, 30) moved to (5, 5) become (5, 5, 100, 30).
     */
    public void setLocation(Point2D value) {
        applyLocation(FloatPoint.fromPoint2D(value));
    }

    public PdfBrush getBackgroundBrush() {
        // The index is captured before switching so it is restored to whatever item was selected,
        // not to a fixed value.
        int originalIndex = this.m_fieldWidget.getIndex();
        this.m_fieldWidget.setIndex(m_WidgetIndex);
        PdfBrush brush = this.m_fieldWidget.getBackgroundBrush();
        m_fieldWidget.setIndex(originalIndex);
        return brush;
    }

    public PdfBrush getHighlightBrush() {
        int originalIndex = this.m_fieldWidget.getIndex();
        this.m_fieldWidget.setIndex(m_WidgetIndex);
        PdfBrush brush = this.m_fieldWidget.getHighlightBrush();
        m_fieldWidget.setIndex(originalIndex);
        return brush;
    }

    public PdfFontBase getFont() {
        int originalIndex = this.m_fieldWidget.getIndex();
        this.m_fieldWidget.setIndex(m_WidgetIndex);
        PdfFontBase font = this.m_fieldWidget.getFont();
        m_fieldWidget.setIndex(originalIndex);
        return font;
    }

    public PdfStringFormat getStringFormat() {
        int originalIndex = this.m_fieldWidget.getIndex();
        this.m_fieldWidget.setIndex(m_WidgetIndex);
        PdfStringFormat format = this.m_fieldWidget.getStringFormat();
        m_fieldWidget.setIndex(originalIndex);
        return format;
    }

    public PdfBrush getBrush() {
        int originalIndex = this.m_fieldWidget.getIndex();
        this.m_fieldWidget.setIndex(m_WidgetIndex);
        PdfBrush brush = this.m_fieldWidget.getBrush();
        m_fieldWidget.setIndex(originalIndex);
        return brush;
    }

    public PdfPen getPen() {
        int originalIndex = this.m_fieldWidget.getIndex();
        this.m_fieldWidget.setIndex(m_WidgetIndex);
        // The pen is built by createPen on the shared widget while it points at this item.
        PdfPen pen = this.m_fieldWidget.createPen();
        m_fieldWidget.setIndex(originalIndex);
        return pen;
    }

    public PdfBorderStyle getBorderStyle() {
        int originalIndex = this.m_fieldWidget.getIndex();
        this.m_fieldWidget.setIndex(m_WidgetIndex);
        PdfBorderStyle style = this.m_fieldWidget.getBorderStyle();
        m_fieldWidget.setIndex(originalIndex);
        return style;
    }

    public float getBorderWidth() {
        int originalIndex = this.m_fieldWidget.getIndex();
        this.m_fieldWidget.setIndex(m_WidgetIndex);
        float width = this.m_fieldWidget.getBorderWidth();
        m_fieldWidget.setIndex(originalIndex);
        return width;
    }

    public float[] getDashPattern() {
        int originalIndex = this.m_fieldWidget.getIndex();
        this.m_fieldWidget.setIndex(m_WidgetIndex);
        float[] dashPatt = this.m_fieldWidget.getDashPattern();
        m_fieldWidget.setIndex(originalIndex);
        return dashPatt;
    }

    public PdfPageBase getPage() {
        int originalIndex = this.m_fieldWidget.getIndex();
        this.m_fieldWidget.setIndex(m_WidgetIndex);
        // The attached flag is forced on only for the page lookup and its saved value is put back
        // before the index, leaving both as they were.
        boolean savedAttachedState = this.m_fieldWidget.isAttachedToPage();
        this.m_fieldWidget.setAttachedToPage(true);
        PdfPageBase page = this.m_fieldWidget.getPage();
        this.m_fieldWidget.setAttachedToPage(savedAttachedState);
        m_fieldWidget.setIndex(originalIndex);
        return page;
    }

    /**
     * Public so callers can get the float rectangle directly; each call does its own index switch
     * and restore.
     */
    public FloatRect currentBounds() {
        int originalIndex = this.m_fieldWidget.getIndex();
        this.m_fieldWidget.setIndex(m_WidgetIndex);
        FloatRect bounds = FloatRect.fromRectangle2D(m_fieldWidget.getBounds());
        m_fieldWidget.setIndex(originalIndex);
        return bounds;
    }

    private FloatPoint currentLocation() {
        return this.currentBounds().getLocation();
    }

    private FloatSize currentSize() {
        return this.currentBounds().getSize();
    }

    private void applyBounds(FloatRect bounds) {
        int originalIndex = this.m_fieldWidget.getIndex();
        this.m_fieldWidget.setIndex(m_WidgetIndex);
        // The write happens while the shared widget points at this item, so only this item's
        // bounds change.
        m_fieldWidget.setBounds(FloatRect.toRectangle2D(bounds));
        m_fieldWidget.setIndex(originalIndex);
    }

    private void applyLocation(FloatPoint location) {
        // Reads the bounds and writes them in two separate index switches; the write goes through
        // applyBounds.
        applyBounds(new FloatRect(location, this.currentBounds().getSize()));
    }

    private void applySize(FloatSize size) {
        // Mirror of applyLocation: the location comes from the current bounds and only the size is
        // replaced.
        applyBounds(new FloatRect(this.currentBounds().getLocation(), size));
    }
}
