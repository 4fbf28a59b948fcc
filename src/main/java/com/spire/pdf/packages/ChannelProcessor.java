/*
 * Encodes image rows by passing each non-null color array to a row encoder that the constructor
 * builds from the directory, dimensions and rows-per-strip held by the base class.
 */
package com.spire.pdf.packages;

public class ChannelProcessor extends ImageEncoders
{
	private final SampleRowEncoder handler;

	/**
	 <para>Packs provided color to the output buffer.</para>
	 
	*/
	@Override
	public void encodeRow(int[] clr_, Rect space_, OutputBuffer output_)
	{
		// A null color array writes nothing to the output.
		if (null == clr_)
			return;

		handler.encode(clr_, output_);
	}

	public ChannelProcessor(TiffImageDirectory dir_, int width_, int height_)
	{
		super(dir_, width_, height_);
		this.handler = this.createEncoder(this.getDirectory(), width_, height_, this.getRowsPerStrip());
	}
}
