/*
 * Record of kind 23 whose content is a single WordRecord body; its size is whatever that body
 * reports.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class SizedRecord extends BinaryRecord2 {

    @Override
    public int getKind() {
        return 23;
    }

    public WordRecord body;

    /**
     * The body is null until writeBytes has run, so this and readBytes need writeBytes to be
     * called first.
     */
    @Override
    public int getCapacity() {
        return body.getSize();
    }

    @Override
    public void writeBytes(byte[] buffer, int index, int length)
            throws ParseException4, IOException {
        // A new body replaces any earlier one each time, and the length argument is not used.
        body = new WordRecord();
        index += body.readFrom(buffer, index);
    }

    @Override
    public int readBytes(byte[] buffer, int index) {
        index = body.writeTo(buffer, index);
        return index;
    }

}
