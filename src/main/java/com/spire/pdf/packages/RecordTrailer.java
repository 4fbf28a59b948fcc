package com.spire.pdf.packages;

/**
 * The Copts80 of a Word binary document's properties ([MS-DOC] 2.7.4), which follows the DopBase
 * (GlyphHeader) in a Dop95: two 16-bit words of compatibility options, the Copts60 flags
 * (fNoTabForInd ... fDntBlnSbDbWid) and the Word 6/Mac flags (fSuppressTopSpacingMac5 ...
 * fPrintMet), kept as read.
 */
public class RecordTrailer extends StreamContent {
    /**
     * Both words are kept raw; no single flag is decoded.
     */
    private short copts60;
    private short copts80;

    @Override
    public void readContent(ByteStreamReader reader) {
        // writeContent writes the same two words in the same order, so reading and then writing
        // gives back the bytes as read.
        copts60 = reader.readShort();
        copts80 = reader.readShort();
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        writer.writeShort(copts60);
        writer.writeShort(copts80);
    }
}
