/*
 * Produces the document creation date as text for the page being drawn, formatted with dateFormat.
 * The creation date comes from the document information of the document behind the canvas's page.
 * How that document is found depends on whether the page is a new page or a page widget.
 */
package com.spire.pdf.automaticfields;

import com.spire.ms.System.DateTime;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.widget.PdfDocumentWidget;

import java.awt.geom.Rectangle2D;

/**
 * Represents the date when the document  created.
 */
public class PdfCreationDateField extends PdfSingleValueField {
    /**
     * Returns the creation date of the document as text.
     *
     * @param canvas The canvas being drawn on.
     */
    @Override
    public String resolveText(PdfCanvas canvas) {
        String text = null;
        // Pages of any other type leave text null.
        if (canvas.getPage() instanceof PdfNewPage) {
            PdfNewPage page = getNewPage(canvas);
            // For a new page, a section document that is a PdfDocumentWidget supplies the date.
            // Otherwise the page's own document does.
            if (page.getSection().getDocument() instanceof PdfDocumentWidget) {
                PdfDocumentWidget document = VariantConverter.castTo(page.getSection().getDocument(), PdfDocumentWidget.class);
                text = DateTime.fromJava(document.getDocumentInformation().getCreationDate()).toString(dateFormat);
            } else {
                PdfDocumentBase document = page.getDocument();
                text = DateTime.fromJava(document.getDocumentInformation().getCreationDate()).toString(dateFormat);
            }
        } else if (canvas.getPage() instanceof PdfPageWidget) {
            // A page widget's document is cast to PdfDocumentWidget before its document
            // information is read.
            PdfPageWidget page = getPageWidget(canvas);
            PdfDocumentWidget document = VariantConverter.castTo(page.getDocument(), PdfDocumentWidget.class);
            text = DateTime.fromJava(document.getDocumentInformation().getCreationDate()).toString(dateFormat);
        }
        return text;
    }

    /**
     * Default pattern: two-digit day, two-digit month and four-digit year, with the quoted slashes
     * written literally.
     */
    private String dateFormat = "dd'/'MM'/'yyyy";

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
        // The value is stored without a null check and is used by resolveText on the next draw.
        dateFormat = value;
    }

    public PdfCreationDateField(PdfFontBase font) {
        super(font);
    }

    public PdfCreationDateField() {
    }

    public PdfCreationDateField(PdfFontBase font, Rectangle2D bounds) {
        super(font, bounds);
    }

    public PdfCreationDateField(PdfFontBase font, PdfBrush brush) {
        super(font, brush);
    }

    /**
     * Converts the float rectangle so the Rectangle2D constructor of the superclass can be reused.
     */
    private PdfCreationDateField(PdfFontBase font, FloatRect bounds) {
        super(font, FloatRect.toRectangle2D(bounds));
    }
}
