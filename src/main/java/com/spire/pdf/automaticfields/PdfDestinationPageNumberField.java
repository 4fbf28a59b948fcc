package com.spire.pdf.automaticfields;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFontBase;

import java.awt.geom.Rectangle2D;

/** 
 <Summary>
 <see cref="T:com.spire.pdf.automaticfields.PdfDestinationPageNumberField"></see>
 represents a field that retrieves the destination-page number.
 </Summary>
 */
public class PdfDestinationPageNumberField extends PdfPageNumberField
{
    /** 
     <Summary>
     The destination page.
     </Summary>
     */
    private PdfNewPage page=null;

    /** 
     <Summary>
     The destination page widget.
     </Summary>
     */
    private PdfPageWidget pageWidget=null;

    /** 
     <Summary>
     Gets the page widget.
     </Summary>
     */
    public PdfPageWidget getPageWidget()
    {
        return pageWidget;
    }

    /** 
     <Summary>
     Gets the page  field.
     </Summary>
     <Value>The page field.</Value>
     */
    @Override
    public String resolveText(PdfCanvas graphics)
    {
        if (pageWidget!=null)
        {
            return formatWidgetPageNumber(pageWidget);

        }
        else
        {
            return formatPageNumber(page);
        }
    }

    /** 
     <Summary>
     Initializes a new instance of the <see cref="T:com.spire.pdf.automaticfields.PdfDestinationPageNumberField"></see> class.
     </Summary>
     <param name="font">The font.</param>
     <param name="bounds">The bounds.</param>
     */
    public PdfDestinationPageNumberField(PdfFontBase font, Rectangle2D bounds)
    {
    super(font,bounds);
    }

            /** 
     <Summary>
     Sets the page.
     </Summary>
     <Value>the page.</Value>
     */
    public void setPage(PdfNewPage value)
    {
        if (value == null)
            throw new NullPointerException("Page");
        page = value;
    }

    /** 
     <Summary>
     Gets the page.
     </Summary>
     <Value>the page.</Value>
     */
    public PdfNewPage getPage()
    {
        return page;
    }

    /** 
     <Summary>
     Sets the page widget.
     </Summary>
     <Value>the page widget.</Value>
     */
    public void setPageWidget(PdfPageWidget value)
    {
        if (value == null)
            throw new NullPointerException("Page");
        pageWidget = value;
    }

    /** 
     <Summary>
     Initializes a new instance of the <see cref="T:com.spire.pdf.automaticfields.PdfDestinationPageNumberField"></see> class.
     </Summary>
     */
    public PdfDestinationPageNumberField()
    {
        super();
    }

    /** 
     <Summary>
     Initializes a new instance of the <see cref="T:com.spire.pdf.automaticfields.PdfDestinationPageNumberField"></see> class.
     </Summary>
     <param name="font">font</param>
     <param name="brush">brush</param>
     */
    public PdfDestinationPageNumberField(PdfFontBase font, PdfBrush brush)
    {
    super(font,brush);
    }

    /** 
     <Summary>
     Initializes a new instance of the <see cref="T:com.spire.pdf.automaticfields.PdfDestinationPageNumberField"></see> class.
     </Summary>
     <param name="font">The font.</param>
     */
    public PdfDestinationPageNumberField(PdfFontBase font)
    {
    super(font);
    }



}
