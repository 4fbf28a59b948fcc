package com.spire.pdf.packages;

/**
 * The formatting of a character style ([MS-DOC] StkCharGRLPUPX): its character properties
 * (LPUpxChpx), when the style's cupx gives one.
 */
public class CharacterStd extends BaseRecord implements EntryKind {
    /**
     * Defaults to 1, so content is read and written unless setVersion lowers it.
     */
    private short version = 1;
    private VersionedRecord characterRecord = new VersionedRecord();

    public VersionedRecord getCharacterRecord() {
        return characterRecord;
    }

    @Override
    public void setVersion(short version) {
        this.version = version;
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        // A version of 0 or below means no character properties, so nothing is read or written.
        if (version > 0) {
            characterRecord.writeWith(writer);
        }
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        if (version > 0) {
            characterRecord.readWith(reader);
        }
    }
}
