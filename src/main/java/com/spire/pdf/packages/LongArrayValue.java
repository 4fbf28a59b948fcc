package com.spire.pdf.packages;

public final class LongArrayValue extends AbstractValue
{
	private long[] values;

	public long[] getValues()
	{
		return values;
	}

	public void setValues(long[] value)
	{
		values = value;
	}
	@Override
	public void setFromObject(Object value)
	{
		if (value != null && !VariantConverter.isInstanceOf(value, long[].class))
		{
			throw new ArgumentException2(MessageText.decode(""));
		}
		values = (long[])VariantConverter.castTo(value, long[].class);
	}

	@Override
	public void writeValue2(BinaryStream reader, long count)
	{
		if (VariantConverter.toUnsignedLong(Long.valueOf(count), 10) == 1L)
		{
			values = reader.readLongs(1);
		}
		else
		{
			long lPort = reader.readLong();
			reader.writeLongPadded(VariantConverter.toLongChecked(lPort, 10), 0);
			values = reader.readLongsLong(count);
		}
	}

	@Override
	public Object getRawValue2()
	{
		return values;
	}

	@Override
	public ArrayUtil getBuffer()
	{
		return ArrayUtil.wrapLongs(values);
	}


	@Override
	public int getTypeCode()
	{
		return 4;
	}

	@Override
	public void copyInto(TiffEntry target)
	{
		((LongArrayValue)target).values = ArrayUtils.copyLongArray(values);
		super.copyInto(target);
	}

	@Override
	public void writeTo(BinaryStream writer)
	{
		writer.writeLongs(values);
		int length = values.length * 4;
		byte[] padding = new byte[4 - length];
		writer.writeBytes(padding);
	}

	@Override
	public long computeLength(BinaryStream ms)
	{
		if (ms == null)
		{
			throw new NullArgumentException(ErrorText.decode(""));
		}
		long ret = 0L;
		if (values != null && values.length > 1)
		{
			ms.writeLongs(values);
			ret = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(values.length, 9), 10) * 4L, 10);
		}
		return ret;
	}
	@Override
	public TiffEntry newEmpty()
	{
		return new LongArrayValue(getKind());
	}


	public LongArrayValue(int kind)
	{
		super(kind);
	}
	@Override
	public long getRawValue()
	{
		return 4L;
	}
}
