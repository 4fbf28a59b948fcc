package com.spire.pdf.annotations;

import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfObjectUtil;

import java.awt.geom.Rectangle2D;

/**
 * A line annotation (ISO 32000-1, 12.5.6.7) of a loaded document: a straight line on the page,
 * with the text the annotation shows when opened.
 */
public class PdfLineAnnotationWidget extends PdfStyledAnnotationWidget {
    private PdfObjectUtil crossTable;

    public PdfLineAnnotationWidget(PdfDictionary dictionary, PdfObjectUtil crossTable, Rectangle2D rectangle, String text) {
        super(dictionary, crossTable);
        // The check runs after the base constructor, so a null text throws only after super has
        // already taken the dictionary.
        if (text == null) {
            throw new NullPointerException("text");
        }
        setDictionary(dictionary);
        this.crossTable = crossTable;
        setText(text);
    }
}
