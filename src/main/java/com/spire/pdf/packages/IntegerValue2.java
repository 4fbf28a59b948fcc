package com.spire.pdf.packages;

import java.io.IOException;

/**
 * A record holding a single 32-bit integer value.
 */
public abstract class IntegerValue2 extends BinaryRecord2 {
    /**
     * The IntegerValue value to be written/read.
     */
    public int value;

    /**
     * Gets the exact size of the record for writing.
     *
     * @return The size of the record in bytes.
     */
    @Override
    public int getCapacity() {
        return 4;
    }

    /**
     * Writes the IntegerValue value to the given buffer at the given offset.
     * {@inheritDoc}
     *
     * @param buffer The byte buffer to write to.
     * @param offset The offset to write at.
     * @return The index following the record.
     */
    @Override
    public int readBytes(byte[] buffer, int offset) {
        BinaryCodec.writeInt(buffer, offset, value);
        return offset + 4;
    }

    /**
     * Reads the IntegerValue value from the given buffer at the given offset.
     * {@inheritDoc}
     *
     * @param buffer The byte buffer to read from.
     * @param offset The offset to read at.
     * @param length The length of the record.
     * @throws ParseException4 If the record is malformed.
     */
    @Override
    public void writeBytes(byte[] buffer, int offset, int length) throws ParseException4, IOException {

        this.value = BinaryCodec.readInt(buffer, offset);
    }
}
