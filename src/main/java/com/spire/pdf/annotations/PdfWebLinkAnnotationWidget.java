package com.spire.pdf.annotations;

import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfObjectUtil;

import java.awt.geom.Rectangle2D;

/**
 * Represents a web link annotation, associated with specified Web URI.
 * (this is expected that dictionary belongs to existed annotation widget)
 */
public class PdfWebLinkAnnotationWidget extends PdfUriAnnotationWidget {
    /**
     * Reference to cross-reference table.
     */
    private PdfObjectUtil crossTable2;

    /**
     * Initializes a new instance of the PdfWebLinkAnnotationWidget class with specified dictionary, bounds and text.
     *
     * @param dictionary PdfDictionary object from annotation widget.
     * @param crossTable Reference to cross-reference table.
     * @param bounds     Annotation bounds.
     * @param text       Annotation text.
     */
    public PdfWebLinkAnnotationWidget(PdfDictionary dictionary, PdfObjectUtil crossTable,
                                      Rectangle2D bounds, String text) {
        this(dictionary, crossTable, FloatRect.fromRectangle2D(bounds), text);
    }

    private PdfWebLinkAnnotationWidget(PdfDictionary dictionary, PdfObjectUtil crossTable,
                                       FloatRect bounds, String text) {
        super(dictionary, crossTable, FloatRect.toRectangle2D(bounds), text);
        if (text == null)
            throw new NullPointerException("text");
        this.setDictionary(dictionary);
        this.crossTable2 = crossTable;
        setText(text);
    }
}
