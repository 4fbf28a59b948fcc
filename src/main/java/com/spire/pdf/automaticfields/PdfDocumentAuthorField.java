package com.spire.pdf.automaticfields;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.packages.FloatRect;

import java.awt.geom.Rectangle2D;

/**
 * Represents a field that retrieves the document author.
 */
public class PdfDocumentAuthorField extends PdfSingleValueField
{

    /**
     * Initializes a new instance of the PdfDocumentAuthorField class.
     */
    public PdfDocumentAuthorField()
    {
        super();
    }

    /**
     * Initializes a new instance of the PdfDocumentAuthorField class.
     * @param font font
     * @param bounds bounds
     */
    public PdfDocumentAuthorField(PdfFontBase font, FloatRect bounds) {
        super(font, FloatRect.toRectangle2D(bounds));
    }

    /**
     * Initializes a new instance of the PdfDocumentAuthorField class.
     * @param font The font.
     * @param brush The text brush.
     */
    public PdfDocumentAuthorField(PdfFontBase font, PdfBrush brush)
    {
        super(font, brush);
    }

    /**
     * Gets the author field.
     * @return The author field.
     */
    @Override
    public String resolveText(PdfCanvas graphics)
    {
        String author =null;

        if(graphics.getPage() instanceof PdfNewPage)
        {
            PdfNewPage newPage =getNewPage(graphics);
            author = newPage.getDocument().getDocumentInformation().getAuthor();
        }else if(graphics.getPage() instanceof  PdfPageWidget){
            PdfPageWidget pageWidget =getPageWidget(graphics);
            author = pageWidget.getDocument().getDocumentInformation().getAuthor();
        }
        return author;
    }

    /**
     * Initializes a new instance of the PdfDocumentAuthorField class.
     * @param font The font to use
     * @param bounds The field bounds.
     */
    public PdfDocumentAuthorField(PdfFontBase font, Rectangle2D bounds) {
        this(font, FloatRect.fromRectangle2D(bounds));
    }

    /**
     * Initializes a new instance of the PdfDocumentAuthorField class.
     * @param font The font.
     */
    public PdfDocumentAuthorField(PdfFontBase font)
    {
        super(font);
    }


}
