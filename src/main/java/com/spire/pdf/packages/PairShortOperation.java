/*
 * Fills a shape held by the renderer using another stored object. It also encodes its two short
 * fields as four bytes.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class PairShortOperation extends AbstractDecoder
{
	public short index;

	public short operand;

	@Override
	public void transferTo(EncoderStream renderer, EncodingContext e, int reason) throws ParseException4
	{
		// FillRegion: the region of the object table, filled with the brush of the operand
		Object cs = renderer.getPendingShape(this.index);
		// Throws ParseException4 before any state is saved if the index doesn't give a
		// java.awt.Shape.
		if (!(cs instanceof java.awt.Shape))
		{
			throw new ParseException4(StringDecoderB.decode(""));
		}
		// loadObject and fillShape run between saveState and restoreState, so their state changes
		// are bracketed.
		renderer.saveState();
		renderer.loadObject(this.operand);
		renderer.fillShape((java.awt.Shape) cs);
		renderer.restoreState(-1);

		super.transferTo(renderer, e, reason);
	}

	@Override
	public int getLength()
	{
		return 552;
	}

	@Override
	public int readBytes(byte[] bytes, int offset)
	{
		// Layout: operand goes in bytes 0-1 and index in bytes 2-3. The offset returned is just
		// past them, so offset 10 returns 14.
		BinaryCodec.writeShort(bytes, offset + 0, this.operand);
		BinaryCodec.writeShort(bytes, offset + 2, this.index);
		return offset + 4;
	}

	@Override
	public void writeBytes(byte[] bytes, int offset, int count) throws ParseException4, IOException
	{
		this.operand = (short)BinaryCodec.readShort(bytes, offset + 0);
		this.index = (short)BinaryCodec.readShort(bytes, offset + 2);
	}

	@Override
	public int getCapacity()
	{
		return 4;
	}

	public PairShortOperation()
	{
	}

	public PairShortOperation(int index, int operand)
	{
		// The casts keep only the low 16 bits, so 70000 becomes 4464.
		this.index = (short)index;
		this.operand = (short)operand;
	}
}
