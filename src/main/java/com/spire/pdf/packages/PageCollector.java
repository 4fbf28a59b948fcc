package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the enhanced metafiles a WMF carries in its comment escapes
 * (META_ESCAPE MFCOMMENT records with the "WMFC" identifier, each holding one
 * piece of the EMF), joins the pieces and reads each EMF as a {@link PdfPage}.
 */
public final class PageCollector {
    private static final int MFCOMMENT = 15;
    /**
     * This is "WMFC" as readInt returns it from offset 0.
     */
    private static final int COMMENT_IDENTIFIER = 0x43464D57;
    private static final int ENHANCED_METAFILE = 1;
    private static final int HEADER_SIZE = 34;

    private PageCollector() {
    }

    public static List<PdfPage> collectPages(AbstractDecoder[] records) {
        List<PdfPage> pages = new ArrayList<PdfPage>();
        ByteArrayOutputStream emf = null;
        for (int i = 0; i < records.length; i++) {
            if (!(records[i] instanceof RecordPolyPolygon)) {
                continue;
            }
            RecordPolyPolygon escape = (RecordPolyPolygon) records[i];
            byte[] data = escape.escapeData;
            // A record is skipped if it is another escape, shorter than the 34-byte header, or a
            // comment of another kind.
            if (escape.escapeFunction != MFCOMMENT || data.length < HEADER_SIZE
                    || BinaryCodec.readInt(data, 0) != COMMENT_IDENTIFIER
                    || BinaryCodec.readInt(data, 4) != ENHANCED_METAFILE) {
                continue;
            }
            // Version (8), Checksum (12), Flags (14) and CommentRecordCount (18) are not needed
            int currentSize = Math.max(0, Math.min(BinaryCodec.readInt(data, 22), data.length - HEADER_SIZE));
            int remainingBytes = BinaryCodec.readInt(data, 26);
            // A new EMF begins with the first piece found after the previous EMF has ended.
            if (emf == null) {
                emf = new ByteArrayOutputStream();
            }
            emf.write(data, HEADER_SIZE, currentSize);
            // A piece whose remainingBytes is 0 or less ends the EMF, which is made from the
            // pieces joined in record order. An EMF whose last piece never arrives produces no
            // page.
            if (remainingBytes <= 0) {
                pages.add(new PdfPage(new ByteArrayInputStream(emf.toByteArray())));
                emf = null;
            }
        }
        return pages;
    }
}
