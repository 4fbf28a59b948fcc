package com.spire.pdf.automaticfields;

import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfNumberStyle;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.NumberLabelFormatter;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.widget.PdfDocumentWidget;

import java.awt.geom.Rectangle2D;

/**
 * Represents a field that retrieves the number of pages in a Pdf document.
 */
public class PdfPageCountField extends PdfSingleValueField
{


    /**
     * Gets the style that is used to format the number.
     * @return The style.
     */
    public PdfNumberStyle getNumberStyle() {
        return numberStyle;
    }

    public void setNumberStyle(PdfNumberStyle value) {
        numberStyle = value;
    }

    /**
     * Field format
     */

    private PdfNumberStyle numberStyle = PdfNumberStyle.Numeric;

    /**
     * Initializes a new instance of the PdfPageCountField class.
     */
    public PdfPageCountField()
    {
        super();
    }

    /**
     * Initializes a new instance of the PdfPageCountField class.
     * @param font The font.
     * @param bounds The bounds.
     */
    public PdfPageCountField(PdfFontBase font, Rectangle2D bounds) {
        super(font, bounds);
    }

    /**
     * Initializes a new instance of the PdfPageCountField class.
     * @param font The font.
     * @param bounds The bounds.
     */
    private PdfPageCountField(PdfFontBase font, FloatRect bounds) {
        super(font, FloatRect.toRectangle2D(bounds));
    }

    /**
     * Initializes a new instance of the PdfPageCountField class.
     * @param font The font.
     * @param brush The brush.
     */
    public PdfPageCountField(PdfFontBase font, PdfBrush brush)
    {
        super(font, brush);
    }

    /**
     * Gets the page count field.
     * @return The page count field.
     */
    @Override
    public String resolveText(PdfCanvas graphics)
    {
        String result = null;
        if (graphics.getPage() instanceof  PdfNewPage)
        {
            PdfNewPage page = getNewPage(graphics);
            if (page.getSection().getDocument() instanceof PdfDocumentWidget)
            {
                PdfDocumentWidget pdfDocWidget = VariantConverter.castTo(page.getSection().getDocument(), PdfDocumentWidget.class);
                int pageCount = VariantConverter.castTo(page.getSection().getDocument(), PdfDocumentWidget.class).getPages().getCount();
                result = Integer.toString(pageCount);
            }
            else
            {
                PdfDocumentBase doc = page.getSection().getDocument();
                int pageCount = doc.getPages().getCount();
                result = NumberLabelFormatter.format(pageCount, getNumberStyle());
            }
        }
        else if (graphics.getPage() instanceof PdfPageWidget)
        {
            PdfPageWidget pageWidget = getPageWidget(graphics);
            PdfDocumentWidget pdfViewerWidget = VariantConverter.castTo(pageWidget.getDocument(), PdfDocumentWidget.class);
            int pageCount = pdfViewerWidget.getPages().getCount();
            result = NumberLabelFormatter.format(pageCount, getNumberStyle());
        }

        return result;
    }

    /**
     * Initializes a new instance of the PdfPageCountField class.
     * @param font The font.
     */
    public PdfPageCountField(PdfFontBase font)
    {
        super(font);
    }


}
