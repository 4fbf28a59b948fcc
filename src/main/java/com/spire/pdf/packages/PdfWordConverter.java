// Stand-in: PDF-to-Word converter (pages laid out as a DOC or DOCX document), not rebuilt; writes nothing to the stream.
package com.spire.pdf.packages;

import com.spire.pdf.PdfDocumentBase;

public final class PdfWordConverter {

    /**
     * There are no instances; the class only offers the static conversion.
     */
    private PdfWordConverter() {
    }

    /** Would write the pages from startIndex to endIndex (both included) as a Word document, DOCX when docx is set, else DOC. */
    public static void convertPages(PdfDocumentBase document, StreamBase stream, int startIndex, int endIndex, boolean docx) {
    }
}
