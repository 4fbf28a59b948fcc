package com.spire.pdf.packages;

import java.awt.Color;
import java.io.IOException;

public abstract class ColorValue extends BinaryRecord2 {
	public Color color;
	 
    @Override
    public int size() {
        return 4;
    }
 
    @Override
    public int writeTo(byte[] data, int offset) {
        BinaryCodec.writeColor(data, offset, color);
        return offset + 4;
    }
 
    @Override
    public void readFrom(byte[] data, int offset, int length) throws ParseException4, IOException {
        color = BinaryCodec.readColor(data, offset);
    }
}
