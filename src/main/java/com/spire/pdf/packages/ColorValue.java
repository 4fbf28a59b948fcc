/*
 * Stores one color as a fixed 4-byte field: readBytes encodes the color into the buffer and
 * returns the next offset, and writeBytes decodes it back.
 */
package com.spire.pdf.packages;

import java.awt.Color;
import java.io.IOException;

public abstract class ColorValue extends BinaryRecord2 {
	public Color color;
	 
    @Override
    public int getCapacity() {
        return 4;
    }
 
    @Override
    public int readBytes(byte[] data, int offset) {
        BinaryCodec.writeColor(data, offset, color);
        return offset + 4;
    }
 
    @Override
    public void writeBytes(byte[] data, int offset, int length) throws ParseException4, IOException {
        color = BinaryCodec.readColor(data, offset);
    }
}
