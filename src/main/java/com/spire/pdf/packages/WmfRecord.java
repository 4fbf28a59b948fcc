package com.spire.pdf.packages;

/**
 * One record of a Windows metafile: its function (the META_* record type), its size in 16-bit
 * words (the size and function fields included) and where its parameters start in the stream.
 */
public class WmfRecord {
    private final int function;
    private final long sizeInWords;
    private final long dataPosition;

    /**
     * The parser passes a data position 6 bytes past the record's start.
     */
    public WmfRecord(int function, long sizeInWords, long dataPosition) {
        this.function = function;
        this.sizeInWords = sizeInWords;
        this.dataPosition = dataPosition;
    }

    public int getFunction() {
        return function;
    }

    /** The record type: its function. */
    public int getType() {
        return function;
    }

    /** The size of the record's parameters in bytes (as getDataLength). */
    public int getDataSize() {
        return (int) getDataLength();
    }

    public long getSize() {
        return sizeInWords;
    }

    public long getDataPosition() {
        return dataPosition;
    }

    // The record's parameters follow its 4-byte size and 2-byte function.
    public long getDataLength() {
        // Words are 2 bytes, so a 10-word record has 20 - 6 = 14 bytes of parameters. The parser
        // builds records only of 3 words or more, so it never sees a negative length.
        return sizeInWords * 2 - 6;
    }
}
