/*
 * Describes the numbering marker of an ordered list and draws its label. The label is startNumber
 * plus level, formatted by NumberLabelFormatter in the chosen PdfNumberStyle and followed by the
 * suffix. Drawing writes that text onto the page canvas at the given point, using the font and
 * brush inherited from GraphicsState6.
 */
package com.spire.pdf.lists;

import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfNumberStyle;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.packages.GraphicsState6;
import com.spire.pdf.packages.NumberLabelFormatter;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.StreamHelper;
import com.spire.pdf.packages.StringUtils;

public class PdfOrderedMarker extends GraphicsState6 {
    private int startNumber = 1;
    private String suffix;
    private PdfNumberStyle style;
    private String delimiter;
    private int level;

    public String getSuffix() {
        // A null suffix comes back as an empty string, so drawMarkerText can append it without a
        // null check.
        return suffix != null && !StringHelper.sameOrEqual(suffix, "") ? suffix : "";
    }

    private void drawMarkerText(PdfCanvas canvas, FloatPoint location) throws Exception {
        // For example, with startNumber 1, level 2 and suffix "." this draws the label for 3
        // followed by the dot.
        String markerText = formatNumber();
        markerText = markerText + getSuffix();
        canvas.drawString(markerText, getFont(), getBrush(), FloatPoint.toPoint2D(location));
    }

    public int getStartNumber() {
        return startNumber;
    }

    public void setStartNumber(int value) {
        // Zero and negative values are rejected, so numbering starts at 1 or higher before the
        // level offset is added.
        if (value <= 0) {
            throw new IllegalArgumentException(StreamHelper.decodeXor(""));
        } else {
            startNumber = value;
        }
    }

    public void setLevel(int value) {
        level = value;
    }

    public void setDelimiter(String value) {
        delimiter = value;
    }

    /**
     * Draws on the page's own canvas. The caller decides the location.
     */
    private void drawMarker(PdfNewPage page, FloatPoint location) throws Exception {
        PdfCanvas canvas = page.getCanvas();
        drawMarkerText(canvas, location);
    }

    public void setSuffix(String value) {
        suffix = value;
    }

    /**
     * Delegates with an empty delimiter and keeps the given suffix.
     */
    public PdfOrderedMarker(PdfNumberStyle style, String suffix, PdfFontBase font) {
        this(style, "", suffix, font);
    }

    public int getLevel() {
        return level;
    }

    public String getDelimiter() {
        // Like getSuffix, a null delimiter comes back as an empty string.
        return StringHelper.sameOrEqual(delimiter, "") || delimiter == null ? "" : delimiter;
    }

    public String formatNumber() {
        // The level is added to the start number as an offset, so a start of 5 at level 1 formats
        // 6.
        return NumberLabelFormatter.format(startNumber + level, style);
    }

    public void setStyle(PdfNumberStyle value) {
        style = value;
    }

    public PdfOrderedMarker(PdfNumberStyle style, String delimiter, String suffix, PdfFontBase font) {
        this.style = style;
        this.delimiter = delimiter;
        this.suffix = suffix;
        setFont(font);
    }

    public PdfNumberStyle getStyle() {
        return style;
    }

    /**
     * Delegates with both the delimiter and the suffix empty.
     */
    public PdfOrderedMarker(PdfNumberStyle style, PdfFontBase font) {
        this(style, "", "", font);
    }
}
