/*
 * Stores a size as two 16-bit values, height and then width, in a fixed four-byte slot that
 * getCapacity reports.
 */
package com.spire.pdf.packages;

import java.awt.Dimension;
import java.io.IOException;

public abstract class DimensionField extends AbstractDecoder {
	
	public Dimension size;

    @Override
    public int readBytes(byte[] buffer, int offset) {
    	BinaryCodec.writeDimensionShortHW(buffer, offset, size);
    	// Moves past the 4 bytes just written and returns the new offset.
    	offset += 4;
    	return offset;
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int length) throws IOException, EncodingException {
		// Height is read before width, 2 bytes each. The length argument is not used.
		int height = BinaryCodec.readShort(buffer, offset);
		offset += 2;
		int width = BinaryCodec.readShort(buffer, offset);
		size = new Dimension(width, height);
	}

    
	@Override
	public int getCapacity() {
		return 4;
	}
}
