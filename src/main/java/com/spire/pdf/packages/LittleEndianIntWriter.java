/*
 * Writes integer samples as four bytes, least significant first, through a ValueWriter that reads
 * each raw int and passes it on unchanged.
 */
package com.spire.pdf.packages;

public class LittleEndianIntWriter extends IntSampleWriter
{

	public LittleEndianIntWriter(BitmapImage source, ImageRequest params)
	{
	    super(source, params);
	}
	
	@Override
	public void writeInt(int n, PixelSink w)
	{
	    byte b1 = (byte) ((n >> 8 * 3) & 0xff);
	    byte b2 = (byte) ((n >> 8 * 2) & 0xff);
	    byte b3 = (byte) ((n >> 8 * 1) & 0xff);
	    byte b4 = (byte) ((n >> 8 * 0) & 0xff);
	
	    // For 0x11223344 the bytes go out as 44, 33, 22, 11.
	    w.writeByte(b4);
	    w.writeByte(b3);
	    w.writeByte(b2);
	    w.writeByte(b1);
	}
	
	@Override
	public ValueWriter createWriter()
	{
	    return new ValueWriter(){
	
			@Override
			public void write(DataInput raw, PixelSink sink) {
				int val = raw.getIntValue();
		        writeInt(val, sink);				
			}
	    };
	}
	
	@Override
	public int toRawInt(int n)
	{
	    // Raw values need no conversion before writing.
	    return n;
	}
}
