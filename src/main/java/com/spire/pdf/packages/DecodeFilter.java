/*
 * Image decoder for zlib-compressed segments. applyHeader must run first, because it creates and
 * resets the inflater that readSegment uses.
 */
package com.spire.pdf.packages;

public class DecodeFilter extends ImageDecoder3
{
	private ZlibInflater decoder;
	private final boolean enableCheck;

	@Override
	public void applyHeader(ScanHeader reader)
	{
		// The check flag given to the constructor is passed on to each new inflater.
		this.decoder = new ZlibInflater(reader, this.enableCheck);
		this.decoder.reset();
	}

	@Override
	public DecodedBlock readSegment(byte[] data, int offset)
	{
		return this.decoder.inflate(data, 0, offset);
	}

	public DecodeFilter(TiffImageDirectory header , int X, int Y, CodecContext context, boolean enableCheck)
	{
		super(header, X, Y, context);
		this.enableCheck = enableCheck;
	}
}
