package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The WMF record that sets the background mode (META_SETBKMODE, 0x0102): 1 leaves the
 * background under text and hatches as it is, 2 fills it with the background colour.
 */
public class RecordSetBkMode extends AbstractDecoder {
    public short code;

    public RecordSetBkMode() {
    }

    public RecordSetBkMode(short mode) {
        this.code = mode;
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int count) throws ParseException4, IOException {
        // Read as signed; values other than 1 and 2 are kept as given.
        this.code = BinaryCodec.readShort(buffer, offset);
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        BinaryCodec.writeShort(buffer, offset, this.code);
        return offset + 2;
    }

    @Override
    public int getCapacity() {
        return 2;
    }

    @Override
    public int getLength() {
        return CODE_258;
    }

    /** The player fills the background under text when the mode is 2 (opaque). */
    @Override
    public void transferTo(EncoderStream canvas, EncodingContext image, int index) throws ParseException4 {
        // The mode is passed on as read, with no range check.
        canvas.setAntialiasMode(this.code);
        super.transferTo(canvas, image, index);
    }
}
