package com.spire.pdf.packages;

/**
 * The formatting of a paragraph style ([MS-DOC] StkParaGRLPUPX): its paragraph properties
 * (LPUpxPapx) and its character properties (LPUpxChpx), as many as the style's cupx gives.
 */
public class ParagraphStd extends BaseRecord implements EntryKind {
    private short version = 2;
    private CompositeRecord3 header = new CompositeRecord3();
    private VersionedRecord characterRecord = new VersionedRecord();

    public CompositeRecord3 getHeader() {
        return header;
    }

    public VersionedRecord getCharacterRecord() {
        return characterRecord;
    }

    @Override
    public void setVersion(short version) {
        this.version = version;
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        if (version > 0) {
            header.writeWith(writer);
        }
        if (version > 1) {
            characterRecord.writeWith(writer);
        }
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        if (version > 0) {
            header.readWith(reader);
        }
        if (version > 1) {
            characterRecord.readWith(reader);
        }
    }
}
