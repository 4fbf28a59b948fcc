package com.spire.pdf.annotations;

import com.spire.pdf.packages.PdfName2;

import java.awt.geom.Rectangle2D;

/**
 * The base of the link annotations (ISO 32000-1, 12.5.6.5): an annotation of subtype Link, which
 * goes to a destination or performs an action when it is clicked.
 */
public abstract class PdfLinkAnnotation extends PdfAnnotation {

    protected PdfLinkAnnotation() {
        super();
    }

    protected PdfLinkAnnotation(Rectangle2D bounds) {
        super(bounds);
    }

    @Override
    public void initialize() {
        // The base call comes first so Type is set before Subtype; this runs from the base
        // constructor, before bounds are set.
        super.initialize();
        getDictionary().setItem("Subtype", new PdfName2("Link"));
    }
}
