package com.spire.pdf.packages;

/**
 * An encoding record of a TrueType font's 'cmap' table: the platform and encoding of a subtable
 * and where the subtable starts in the font's stream.
 */
public final class EncodingRecord {

    private final int platformId;
    private final int encodingId;
    private final long offset;

    /**
     * @param offset where the subtable starts, from the start of the font's stream
     */
    public EncodingRecord(int platformId, int encodingId, long offset) {
        this.platformId = platformId;
        this.encodingId = encodingId;
        this.offset = offset;
    }

    public int getPlatformId() {
        return platformId;
    }

    public int getEncodingId() {
        return encodingId;
    }

    public long getOffset() {
        return offset;
    }
}
