/*
 * Stores an int and encodes it as five bytes: a fixed four-byte unsigned value, then the int as
 * one checked byte.
 */
package com.spire.pdf.packages;

public class IntValueRecord2 extends BackgroundChunk
{
	private int value;
	public void setValue(int arg0)
	{
		value = arg0;
	}

	public int getValue()
	{
		return value;
	}

	@Override
	public byte[] toBytes()
	{
		byte[] output = new byte[5];
		int offset = 0;

		BinaryCodec2.writeUnsignedInt(1649100612L, output, offset); offset += 4;

		output[offset] = VariantConverter.toByteChecked(value, 9);

		return output;
	}
}
