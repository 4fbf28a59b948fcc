package com.spire.pdf.automaticfields;

import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfNewPage;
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
 <Summary>
 <see cref="T:com.spire.pdf.automaticfields.PdfPageNumberField"></see>
 represents a field that retrieves the page number.
 </Summary>
 */
public class PdfPageNumberField extends PdfMultipleNumberValueField
{


    public String formatWidgetPageNumber(PdfPageWidget pageWidget)
    {
        PdfDocumentWidget pdfViewerWidget = VariantConverter.castTo(pageWidget.getDocument(), PdfDocumentWidget.class);
        int id = pdfViewerWidget.getPages().indexOf(pageWidget) + 1;
        return NumberLabelFormatter.format(id, getNumberStyle());
    }

    public String formatPageNumber(PdfNewPage page)
    {
        PdfDocumentBase doc = page.getSection().getDocument();
        int id = doc.getPages().indexOf(page) + 1;
        return NumberLabelFormatter.format(id, getNumberStyle());
    }


    /** 
     <Summary>
     Initializes a new instance of the <see cref="T:com.spire.pdf.automaticfields.PdfPageNumberField"></see> class.
     </Summary>
     */
    public PdfPageNumberField()
    {
        super();
    }

    /** 
     <Summary>
     Initializes a new instance of the <see cref="T:com.spire.pdf.automaticfields.PdfPageNumberField"></see> class.
     </Summary>
     <param name="font">The font.</param>
     */
    public PdfPageNumberField(PdfFontBase font)
    {
        super(font);
    }

    /** 
     <Summary>
     Initializes a new instance of the <see cref="T:com.spire.pdf.automaticfields.PdfPageNumberField"></see> class.
     </Summary>
     <param name="font">The font.</param>
     <param name="bounds">The bounds.</param>
     */
    public PdfPageNumberField(PdfFontBase font, Rectangle2D bounds)
    {
        this(font, FloatRect.fromRectangle2D(bounds));
    }

    /** 
     <Summary>
     Initializes a new instance of the <see cref="T:com.spire.pdf.automaticfields.PdfPageNumberField"></see> class.
     </Summary>
     <param name="font">The font.</param>
     <param name="bounds">The bounds.</param>
     */
    private PdfPageNumberField(PdfFontBase font, FloatRect bounds)
    {
        super(font, FloatRect.toRectangle2D(bounds));
    }

    /** 
     <Summary>
     Initializes a new instance of the <see cref="T:com.spire.pdf.automaticfields.PdfPageNumberField"></see> class.
     </Summary>
     <param name="font">The font.</param>
     <param name="brush">The font brush.</param>
     */
    public PdfPageNumberField(PdfFontBase font, PdfBrush brush)
    {
        super(font,brush);
    }

    /** 
     <Summary>
     Gets the page number field.
     </Summary>
     <Value>The page number field.</Value>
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
                for (int i = 0; i < pageCount; i++)
                {
                    if (pdfDocWidget.getPages().get(i) instanceof PdfNewPage && VariantConverter.castTo(pdfDocWidget.getPages().get(i), PdfNewPage.class).getDictionary().equals(graphics.getPage().getDictionary()))
                    {
                        result = Integer.toString(i + 1);
                    }
                }
            }
            else
            {
                result = formatPageNumber(page);
            }
        }
        else if (graphics.getPage() instanceof PdfPageWidget)
        {
            PdfPageWidget pageWidget = getPageWidget(graphics);
            result = formatWidgetPageNumber(pageWidget);
        }

        return result;
    }

}
