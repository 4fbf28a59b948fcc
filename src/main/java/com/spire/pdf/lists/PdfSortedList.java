/*
 * An ordered list that pairs the item handling inherited from PdfListBase with a required
 * PdfOrderedMarker. Constructors given no marker build one in numeric style, or in the given
 * style, with a null font. Every constructor assigns the marker through setMarker, so the marker
 * field is set whenever construction succeeds. markerHierarchy is a plain flag stored alongside.
 */
package com.spire.pdf.lists;

import com.spire.pdf.PdfNumberStyle;
import com.spire.pdf.graphics.PdfFontBase;

public class PdfSortedList extends PdfListBase {
    private boolean markerHierarchy;

    private PdfOrderedMarker marker;

    public PdfSortedList(PdfListItemCollection items) {
        this(items, createMarker(PdfNumberStyle.Numeric));
    }

    public PdfOrderedMarker getMarker() {
        return marker;
    }

    public PdfSortedList(PdfOrderedMarker marker) {
        setMarker(marker);
    }

    public PdfSortedList(PdfListItemCollection items, PdfOrderedMarker marker) {
        super(items);
        setMarker(marker);
    }

    public PdfSortedList(String text) {
        this(text, createMarker(PdfNumberStyle.Numeric));
    }

    public PdfSortedList(PdfFontBase font) {
        super(font);
        setMarker(createMarker(PdfNumberStyle.Numeric));
    }

    private static PdfOrderedMarker createMarker(PdfNumberStyle style) {
        // Passes a null font, so the marker gets no font from here.
        return new PdfOrderedMarker(style, null);
    }

    public void setMarkerHierarchy(boolean value) {
        markerHierarchy = value;
    }

    public void setMarker(PdfOrderedMarker value) {
        // Rejecting null means getMarker cannot return null once construction has succeeded.
        if (value == null) {
            throw new NullPointerException("marker");
        } else {
            marker = value;
        }
    }

    public PdfSortedList(String text, PdfOrderedMarker marker) {
        // The text is turned into the item collection by the inherited createItems before the
        // marker is attached.
        this(createItems(text), marker);
    }

    public boolean getMarkerHierarchy() {
        return markerHierarchy;
    }

    public PdfSortedList() {
        this(createMarker(PdfNumberStyle.Numeric));
    }

    public PdfSortedList(PdfNumberStyle style) {
        PdfOrderedMarker marker = createMarker(style);
        setMarker(marker);
    }
}
