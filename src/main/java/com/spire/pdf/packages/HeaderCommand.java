package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The WMF record that sets the mapping mode (META_SETMAPMODE, 0x0103): how logical units map
 * to the device, such as 7 for isotropic and 8 for anisotropic scaling.
 */
public class HeaderCommand extends AbstractDecoder {
    public short code;

    public HeaderCommand() {
    }

    public HeaderCommand(short mode) {
        this.code = mode;
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int count) throws ParseException4, IOException {
        // Reads the 16-bit mode at offset; count is not used.
        this.code = BinaryCodec.readShort(buffer, offset);
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        BinaryCodec.writeShort(buffer, offset, this.code);
        // Returns the offset just past the two bytes written.
        return offset + 2;
    }

    @Override
    public int getCapacity() {
        return 2;
    }

    @Override
    public int getLength() {
        return CODE_259;
    }

    @Override
    public void transferTo(EncoderStream canvas, EncodingContext image, int index) throws ParseException4 {
        // The stored mode goes to the canvas as it is.
        canvas.setPageMode(this.code);
    }
}
