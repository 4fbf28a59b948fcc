package com.spire.pdf.packages;

import java.io.IOException;

/**
 * A metafile record that carries no parameters (EMR_SAVEDC, EMR_BEGINPATH, EMR_CLOSEFIGURE,
 * EMR_REALIZEPALETTE ...): only its type says what it does.
 */
public abstract class AbstractWriter extends BinaryRecord2 {
    @Override
    public int getCapacity() {
        return 0;
    }

    /**
     * There is nothing to write, because the record has no parameters.
     */
    @Override
    public void writeBytes(byte[] buffer, int offset, int count) throws ParseException4, IOException {
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        // No bytes are consumed, so the offset comes back unchanged.
        return offset;
    }
}
