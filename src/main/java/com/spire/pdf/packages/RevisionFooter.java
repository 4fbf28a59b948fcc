package com.spire.pdf.packages;

/**
 * The revision-marked formatting of a paragraph style ([MS-DOC] StkParaLPUpxGrLPUpxRM): the
 * revision (LPUpxRm: a 16-bit size, then the date and author of the change, kept as bytes),
 * then the paragraph (LPUpxPapxRm) and character (LPUpxChpxRm) properties it changed.
 */
public class RevisionFooter extends StreamContent {
    private byte[] revision = new byte[0];
    private CompositeRecord3 paragraphRecord = new CompositeRecord3();
    private VersionedRecord characterRecord = new VersionedRecord();

    @Override
    public void readContent(ByteStreamReader reader) {
        // The 16-bit prefix limits the revision to 65535 bytes; the parts are read in the order
        // they are written.
        revision = reader.readBytes(reader.readUnsignedShort());
        paragraphRecord.readWith(reader);
        characterRecord.readWith(reader);
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        // The write order must match readContent: size, revision bytes, paragraph record,
        // character record.
        writer.writeUnsignedShort(revision.length);
        writer.writeBytes(revision);
        paragraphRecord.writeWith(writer);
        characterRecord.writeWith(writer);
    }
}
