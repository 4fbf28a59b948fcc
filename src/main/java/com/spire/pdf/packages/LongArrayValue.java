/*
 * Entry value that holds an array of longs read from and written to a BinaryDataStream. readValue
 * takes one long in place or follows an offset to many. setValue, getValue and getBuffer expose
 * the array, and computeLength writes and measures it only when it has more than one value.
 */
package com.spire.pdf.packages;

public final class LongArrayValue extends AbstractLongValue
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
	public void setValue(Object value)
	{
		// null is accepted and clears the array. Any value that is not a long[] throws.
		if (value != null && !VariantConverter.isInstanceOf(value, long[].class))
		{
			throw new ArgumentException2(MessageText.decode(""));
		}
		values = (long[])VariantConverter.castTo(value, long[].class);
	}

	@Override
	public void readValue(BinaryDataStream reader, long count)
	{
		// With a count of one, the value is read in place. Otherwise the next long is an offset:
		// the reader seeks there and reads count longs.
		if (VariantConverter.toUnsignedLong(Long.valueOf(count), 10) == 1L)
		{
			values = reader.readLongs(1);
		}
		else
		{
			long lPort = reader.readLong();
			reader.seek(VariantConverter.toLongChecked(lPort, 10), 0);
			values = reader.readLongsLong(count);
		}
	}

	@Override
	public Object getValue()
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

	/**
	 * copyTo gives the target its own copy of the array before the base class copies the rest.
	 */
	@Override
	public void copyTo(TiffEntry target)
	{
		((LongArrayValue)target).values = ArrayUtils.copyLongArray(values);
		super.copyTo(target);
	}

	@Override
	public void writeTo(BinaryDataStream writer)
	{
		writer.writeLongs(values);
		int length = values.length * 4;
		byte[] padding = new byte[4 - length];
		writer.writeBytes(padding);
	}

	@Override
	public long computeLength(BinaryDataStream ms)
	{
		if (ms == null)
		{
			throw new NullArgumentException(ErrorText.decode(""));
		}
		long ret = 0L;
		// With three values the result is 3 * 4 = 12. A null, empty or single-value array gives 0
		// and writes nothing.
		if (values != null && values.length > 1)
		{
			ms.writeLongs(values);
			ret = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(values.length, 9), 10) * 4L, 10);
		}
		return ret;
	}
	@Override
	public TiffEntry copy()
	{
		// copy keeps only the tag, so the array stays unset until copyTo fills it.
		return new LongArrayValue(getTag());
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
