/*
 * A record with type code 0x5E whose data length and cipher parameters come from an image and
 * whose data offset is supplied by the caller.
 */
package com.spire.pdf.packages;

public final class EncodedRecord extends RecordBase
{

	public EncodedRecord (ImageObject2 image, int length)
	{
		super();

		this.cipherParams = image.cipherParams;
		this.dataLength = image.length;
		this.dataOffset = length;
	}

	public EncodedRecord ()
	{
		super();
	}

	@Override
	public int getTypeCode ()
	{
		return 0x5E;
	}
}
