package com.spire.pdf.packages;

/**
 * An OfficeArt atom record that knows the header it must carry: its 8-byte record header (version,
 * instance, type and length, as {@link RecordHeader} packs them) and the check of that header.
 */
public abstract class HeaderBase {
    /**
     * Each record starts with its own header object.
     */
    private RecordHeader header = new RecordHeader();

    public RecordHeader getHeader() {
        return header;
    }

    /** Checks that the header is the one this record's type has. */
    public abstract void checkHeader();
}
