package com.spire.pdf.automaticfields;

import com.spire.ms.System.DateTime;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.packages.FloatRect;

import java.awt.geom.Rectangle2D;

/**
 * Represents the date and time.
 */
public class PdfDateTimeField extends PdfStaticField {

    private DateTime timestamp = DateTime.getNow();

    private String dateFormat;

    /**
     * Creates a date and time field object.
     */
    public PdfDateTimeField() {
        dateFormat = "dd'/'MM'/'yyyy hh':'mm':'ss";
    }

    /**
     * Creates a date and time field object with specified font.
     *
     * @param font The Font.
     */
    public PdfDateTimeField(PdfFontBase font) {
        super(font);
        dateFormat = "dd'/'MM'/'yyyy hh':'mm':'ss";
    }

    /**
     * Creates a date and time field object with specified
     * font and brush.
     *
     * @param font The Font.
     */
    public PdfDateTimeField(PdfFontBase font, PdfBrush brush) {
        super(font, brush);
        dateFormat = "dd'/'MM'/'yyyy hh':'mm':'ss";
    }

    /**
     * Creates a date and time field object.
     *
     * @param font   The Font.
     * @param bounds The RectangleF.
     */
    public PdfDateTimeField(PdfFontBase font, Rectangle2D bounds) {
        this(font, FloatRect.fromRectangle2D(bounds));
    }

    private PdfDateTimeField(PdfFontBase font, FloatRect bounds) {
        super(font, FloatRect.toRectangle2D(bounds));
        dateFormat = "dd'/'MM'/'yyyy hh':'mm':'ss";
    }

    /**
     * Gets the string representation of date.
     *
     * @return The string representation of date.
     */
    public String getDateFormatString() {
        return dateFormat;
    }

    /**
     * Sets the string representation of date.
     *
     * @param value The string representation of date.
     */
    public void setDateFormatString(String value) {
        dateFormat = value;
    }

    /**
     * Returns the date and time as text.
     *
     * @param canvas The canvas being drawn on.
     */
    @Override
    public String resolveText(PdfCanvas canvas) {
        return timestamp.toString(dateFormat);
    }

}
