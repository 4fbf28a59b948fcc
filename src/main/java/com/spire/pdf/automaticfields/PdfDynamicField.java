package com.spire.pdf.automaticfields;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.packages.DecoderFactory;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.ProtocolState;
import com.spire.pdf.packages.VariantConverter;

import java.awt.geom.Rectangle2D;

/**
 * Base class for all dynamic fields.
 */
public abstract class PdfDynamicField extends PdfAutomaticField
{

    /**
     * Initializes a new instance of the PdfDynamicField class.
     */
    public PdfDynamicField()
    {
        super();
    }

    /**
     * Initializes a new instance of the PdfDynamicField class.
     * @param font The font.
     */
    public PdfDynamicField(PdfFontBase font)
    {
        super(font);
    }

    /**
     * Initializes a new instance of the PdfDynamicField class.
     * @param font The font.
     * @param bounds The bounds.
     */
    public PdfDynamicField(PdfFontBase font, Rectangle2D bounds) {
        this(font, FloatRect.fromRectangle2D(bounds));
    }

    /**
     * Initializes a new instance of the PdfDynamicField class.
     * @param font The font.
     * @param bounds The bounds.
     */
    private PdfDynamicField(PdfFontBase font, FloatRect bounds) {
        super(font, bounds);
    }

    /**
     * Initializes a new instance of the PdfDynamicField class.
     * @param font The font.
     * @param brush The brush.
     */
    public PdfDynamicField(PdfFontBase font, PdfBrush brush)
    {
        super(font, brush);
    }

    public static PdfPageWidget getPageWidget(PdfCanvas graphics)
    {
        PdfPageWidget pageWidget = VariantConverter.castTo(graphics.getPage(), PdfPageWidget.class);
        if(pageWidget == null){
            throw new UnsupportedOperationException(DecoderFactory.decodeScrambled(""));
        }
        return  pageWidget;
    }

    public static PdfNewPage getNewPage(PdfCanvas graphics)
    {
        PdfNewPage page = VariantConverter.castTo(graphics.getPage(), PdfNewPage.class);
        if(page == null){
            throw new UnsupportedOperationException(ProtocolState.xorTransform(""));
        }
        return  page;
    }
}
