package com.spire.pdf;

import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfStream;
import java.nio.charset.StandardCharsets;

/** Test helper: the content stream operators a page holds so far, as text (lines ending in a line feed). */
final class PageContent {
    private PageContent() {
    }

    static String of(PdfPageBase page) {
        StringBuilder text = new StringBuilder();
        PdfArray contents = page.getContents();
        for (int i = 0; i < contents.size(); i++) {
            Object item = contents.get(i);
            // Content entries may be references, which are resolved to their stream.
            if (item instanceof PdfReference2) {
                item = ((PdfReference2) item).getObject();
            }
            if (item instanceof PdfStream) {
                text.append(new String(((PdfStream) item).getData(), StandardCharsets.ISO_8859_1));
            }
        }
        // CRLF is turned into LF so that assertions can match plain line feeds.
        return text.toString().replace("\r\n", "\n");
    }
}
