package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;

/**
 * The record that follows a comment record's data inside the same record ({@link PageEnd}): read
 * as a metafile record and played before the comment itself.
 */
public final class ChainedRecord {
    private final BinaryRecord2 record;

    private ChainedRecord(BinaryRecord2 record) {
        this.record = record;
    }

    /** Reads the record held by the given range of bytes. */
    public static ChainedRecord parse(byte[] bytes, int offset, int length) throws ParseException4 {
        ObjectReader3 reader = new ObjectReader3();
        // Keeps the reader's size limit from falling below the record's length.
        reader.maxObjectSize = Math.max(reader.maxObjectSize, length);
        reader.setInput(new ByteArrayInputStream(bytes, offset, length));
        return new ChainedRecord(reader.readObject());
    }

    public void transferTo(EncoderStream canvas, EncodingContext image, int offset) throws ParseException4 {
        // When no record was read, nothing is played.
        if (record != null) {
            record.transferTo(canvas, image, offset);
        }
    }
}
