package com.spire.pdf.packages;

import com.spire.pdf.annotations.PdfAnnotationWidget;

import java.awt.geom.Rectangle2D;

/**
 * An annotation of a loaded document that is read as it stands, without a widget of its own kind
 * (such as a link that leads to a destination): its dictionary, within the given bounds.
 */
public class GenericAnnotation extends PdfAnnotationWidget
{
    public GenericAnnotation(PdfDictionary dictionary, PdfObjectUtil crossTable, Rectangle2D bounds)
    {
        // Builds the widget on the loaded dictionary and its cross table as they stand.
        super(dictionary, crossTable);
    }
}
