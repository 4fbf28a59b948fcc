package com.spire.pdf.packages;

/**
 * The header of a WOFF 1.0 file (W3C WOFF File Format 1.0, section 3), in its field order:
 * signature, flavor, length, numTables, reserved, totalSfntSize, majorVersion, minorVersion,
 * metaOffset, metaLength, metaOrigLength, privOffset, privLength.
 */
public class TableDirectory {

    /** The signature, "wOFF". */
    public long sfntVersion;
    /** The flavor: the sfnt version of the font wrapped. */
    public long searchRange;
    /** The length of the WOFF file. */
    public long totalLength;
    /**
     * The number of table directory entries that follow the header.
     */
    public int numTables;
    /** Reserved, 0. */
    public int entrySelector;
    /** The size of the uncompressed font. */
    public long dataSize;
    /** The font's major version. */
    public int rangeShift;
    /** The font's minor version. */
    public int flags;
    /** The offset, length and uncompressed length of the metadata block (none: 0). */
    public long headerOffset;
    public long tableCount;
    public long dataOffset;
    /** The offset and length of the private data block (none: 0). */
    public long reserved;
    public long padding;

    /**
     * A header for a TrueType font with no metadata or private data.
     */
    public void init() {
        // 0x774F4646 is "wOFF" as four ASCII bytes read big-endian.
        sfntVersion = 0x774F4646L;
        // 0x00010000 is the sfnt version of a TrueType font, used as the flavor.
        searchRange = 0x00010000L;
        // Everything else starts at 0: no tables yet, and 0 offsets and lengths mark the metadata
        // and private blocks as absent.
        totalLength = 0;
        numTables = 0;
        entrySelector = 0;
        dataSize = 0;
        rangeShift = 0;
        flags = 0;
        headerOffset = 0;
        tableCount = 0;
        dataOffset = 0;
        reserved = 0;
        padding = 0;
    }
}
