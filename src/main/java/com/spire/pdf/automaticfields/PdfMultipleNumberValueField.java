package com.spire.pdf.automaticfields;

import com.spire.pdf.PdfNumberStyle;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.packages.FloatRect;

import java.awt.geom.Rectangle2D;

/**
 * Base class for all fields that represent a number and can be formatted differently.
 */
public abstract class PdfMultipleNumberValueField extends PdfMultipleValueField
{
    public void setNumberStyle(PdfNumberStyle value) {
        numberStyle = value;
    }

    /**
     * Field format
     */
    private PdfNumberStyle numberStyle = PdfNumberStyle.Numeric;

    /**
     * Initializes a new instance of the PdfMultipleNumberValueField class.
     */
    public PdfMultipleNumberValueField()
    {
        super();
    }

    /**
     * Initializes a new instance of the PdfMultipleNumberValueField class.
     * @param font The font to use.
     */
    public PdfMultipleNumberValueField(PdfFontBase font)
    {
        super(font);
    }

    /**
     * Get the style that is used to format the number.
     * @return The style.
     */
    public PdfNumberStyle getNumberStyle()
    {
        return numberStyle;
    }

    /**
     * Initializes a new instance of the PdfMultipleNumberValueField class.
     * @param font The font to use.
     * @param bounds The field bounds.
     */
    public PdfMultipleNumberValueField(PdfFontBase font, Rectangle2D bounds) {
        this(font, FloatRect.fromRectangle2D(bounds));
    }

    /**
     * Initializes a new instance of the PdfMultipleNumberValueField class.
     * @param font The font to use.
     * @param bounds The field bounds.
     */
    private PdfMultipleNumberValueField(PdfFontBase font, FloatRect bounds) {
        super(font, FloatRect.toRectangle2D(bounds));
    }

    /**
     * Initializes a new instance of the PdfMultipleNumberValueField class.
     * @param font The font to use.
     * @param brush The brush for the text.
     */
    public PdfMultipleNumberValueField(PdfFontBase font, PdfBrush brush)
    {
        super(font, brush);
    }
}
