package com.spire.pdf.packages;

import java.io.IOException;

public final class PairShortOperation extends AbstractDecoder
{
	public short index;

	public short operand;

	@Override
	public void transferTo(EncoderStream renderer, EncodingContext e, int reason) throws ParseException4
	{
		DrawingObject cs = renderer.getObject(this.index);
		if (cs == null)
		{
			throw new ParseException4(StringDecoderB.decode(""));
		}
		renderer.prepare();
		renderer.setOperand(this.operand);
		renderer.setObject(cs);
		renderer.setIndex(-1);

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
		this.index = (short)index;
		this.operand = (short)operand;
	}
}
