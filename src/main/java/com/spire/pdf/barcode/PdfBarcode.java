/*
 * Holds the settings shared by barcode types: bar, background and text colours, bar widths and
 * height, quiet zones, text, extended text, bounds and location. The constructor fills in fixed
 * defaults through initDefaults, and most other members store or return a value without checks.
 * Location is kept as a FloatPoint and converted at the public accessors, while getSize and
 * getPreferredSize always report a zero size.
 */
package com.spire.pdf.barcode;

import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.packages.ColorHelper;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatSize;

import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Represents the base for all bar codes.
 */
public class PdfBarcode {

    /**
     * Null until setLocation is called; the public accessors convert between this FloatPoint and
     * Point2D.
     */
    private FloatPoint location;

    private Rectangle2D bounds;

    private float baseWidth;

    private String extendedText = "";

    /**
     * Both text fields start empty rather than null, so their getters return "" until a value is
     * set.
     */
    private String text = "";

    private float narrowBarWidth;

    private float wideBarWidth;

    private float barHeight;

    private PdfBarcodeQuietZones quietZone;

    private PdfRGBColor textColor;

    private PdfRGBColor backColor;

    private PdfRGBColor barColor;

    private float extraSpace;


    private FloatPoint getLocationValue() {
        return location;
    }
    private void setLocationValue(FloatPoint value) {
        location = value;
    }
    public PdfRGBColor getTextColor() {
        return textColor;
    }
    public void setTextColor(PdfRGBColor value) {
        textColor = value;
    }

    public PdfBarcode() {
        initDefaults();
    }

    /**
     * Runs the no-argument constructor first, so the defaults are in place before the text is
     * stored.
     */
    public PdfBarcode(String text) {
        this();
        this.setText(text);
    }
    private void initDefaults() {
        barColor = new PdfRGBColor(ColorHelper.toColor(ColorHelper.getDefaultForeColor()));
        backColor = new PdfRGBColor(ColorHelper.toColor(ColorHelper.getDefaultBackColor()));
        textColor = new PdfRGBColor(ColorHelper.toColor(ColorHelper.getDefaultForeColor()));
        // The wide bar width is exactly three times the narrow one: 0.864 × 3 = 2.592.
        narrowBarWidth = 0.864f;
        wideBarWidth = 2.592f;
        // Each instance gets its own quiet-zone object with all four sides at 0, so changing one
        // barcode's zones through getQuietZone does not touch another's.
        PdfBarcodeQuietZones zones = new PdfBarcodeQuietZones();
        zones.setAll(0);
        quietZone = zones;
        barHeight = 80f;
    }
    public PdfRGBColor getBackColor() {
        return backColor;
    }
    public void setBackColor(PdfRGBColor value) {
        backColor = value;
    }
    public PdfRGBColor getBarColor() {
        return barColor;
    }
    public void setBarColor(PdfRGBColor value) {
        barColor = value;
    }
    public float getBarHeight() {
        return barHeight;
    }
    public void setBarHeight(float value) {
        barHeight = value;
    }
    public float getNarrowBarWidth() {
        return narrowBarWidth;
    }
    public void setNarrowBarWidth(float value) {
        narrowBarWidth = value;
    }
    public PdfBarcodeQuietZones getQuietZone() {
        return quietZone;
    }
    public void setQuietZone(PdfBarcodeQuietZones value) {
        quietZone = value;
    }
    public String getText() {
        return text;
    }
    public String getExtendedText() {
        return extendedText;
    }
    public void setExtendedText(String value) {
        extendedText = value;
    }
    /**
     * Stores the value as given; isValid is not consulted, so null or any string is accepted.
     */
    public void setText(String value) {
        text = value;

    }
    public Rectangle2D getBounds() {
        return bounds;
    }
    public void setBounds(Rectangle2D value) {
        this.bounds = value;
    }

    /**
     * Builds a new zero-by-zero size on every call, whatever the text, bar widths or height.
     */
    public Dimension2D getSize() {
        return FloatSize.toDimension(createEmptySize());
    }


    public Dimension2D getPreferredSize() {
        return FloatSize.toDimension(createEmptySize());
    }


    private FloatSize getEmptySize() {
        return createEmptySize();
    }

    private FloatSize createEmptySize() {
        return new FloatSize(0, 0);
    }



    public void setLocation(Point2D value) {
        setLocationValue(FloatPoint.fromPoint(value));
    }

    public Point2D getLocation() {
        return FloatPoint.toPoint(getLocationValue());
    }


    /**
     * Accepts every input, including null and empty text, because the argument is never read.
     */
    public boolean isValid(String text) {
        return true;
    }
}
