package com.spire.pdf.packages;

/**
 * Platform IDs of the records of a TrueType/OpenType 'name' or 'cmap' table (OpenType spec,
 * "Platform IDs").
 */
public enum PlatformIdKind {
    /**
     * These ids are the values stored in font tables. Use getId, not ordinal.
     */
    UNICODE(0),
    MACINTOSH(1),
    ISO(2),
    WINDOWS(3);

    private final int id;

    PlatformIdKind(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
