// Stand-in: HTML page renderer (each page's content as HTML markup), not rebuilt; renders no pages (an empty list).
package com.spire.pdf.packages;

import com.spire.pdf.PdfDocumentBase;

import java.util.ArrayList;
import java.util.List;

public final class HtmlPageRenderer {

    private HtmlPageRenderer() {
    }

    /** Would give the markup of each page from first to last (both included), in UTF-8. */
    public static List<byte[]> renderRange(PdfDocumentBase document, String outputFile, boolean embedImages, int first, int last) {
        // Always gives a new empty list, so a caller sees zero pages for any range.
        return new ArrayList<byte[]>();
    }

    /** Would give the markup of each page of the document, in UTF-8. */
    public static List<byte[]> renderAll(PdfDocumentBase document, String outputFile, boolean embedImages) {
        // Also always a new empty list.
        return new ArrayList<byte[]>();
    }
}
