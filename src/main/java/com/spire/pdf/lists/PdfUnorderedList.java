/*
 * A bulleted list that keeps its items through PdfListBase and holds a required PdfDrawableElement
 * marker. Constructors without a marker create a DISC element. Every constructor assigns the
 * marker through setMarker, which rejects null.
 */
package com.spire.pdf.lists;

import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.packages.DrawableKind;
import com.spire.pdf.packages.PdfDrawableElement;

public class PdfUnorderedList extends PdfListBase {
    private PdfDrawableElement marker;

    public PdfUnorderedList(PdfListItemCollection items) {
        this(items, createMarker(DrawableKind.DISC));
    }

    public PdfUnorderedList(PdfDrawableElement marker) {
        setMarker(marker);
    }

    public PdfUnorderedList(String text, PdfDrawableElement marker) {
        this(createItems(text), marker);
    }

    public void setMarker(PdfDrawableElement value) {
        // A null marker throws NullPointerException naming the marker, and the previously held
        // marker stays in place.
        if (value == null) {
            throw new NullPointerException("marker");
        } else {
            marker = value;
        }
    }

    public PdfUnorderedList(String text) {
        this(text, createMarker(DrawableKind.DISC));
    }

    public PdfUnorderedList() {
        this(createMarker(DrawableKind.DISC));
    }

    public PdfUnorderedList(PdfListItemCollection items, PdfDrawableElement marker) {
        super(items);
        setMarker(marker);
    }

    /**
     * The font goes to PdfListBase, while the bullet stays the default DISC element.
     */
    public PdfUnorderedList(PdfFontBase font) {
        super(font);
        setMarker(createMarker(DrawableKind.DISC));
    }

    public PdfDrawableElement getMarker() {
        return marker;
    }

    private static PdfDrawableElement createMarker(DrawableKind bulletStyle) {
        return new PdfDrawableElement(bulletStyle);
    }
}
