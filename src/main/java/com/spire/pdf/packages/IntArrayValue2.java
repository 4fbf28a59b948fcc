/*
 * Holds an int array as a tagged entry value with type code 9, converting it to and from a
 * BinaryDataStream. A single value is read inline; otherwise a long offset is read and the stream
 * seeks there before reading length ints. setValue accepts null or an int array and otherwise
 * throws ArgumentException2, copy makes an entry from getTag() with no values, and copyTo sets an
 * independent copy of the array on the target before the base class copies its own state.
 */
package com.spire.pdf.packages;

public final class IntArrayValue2 extends AbstractLongValue
{

    public int[] getValues()
    {
        return values;
    }

    public void setValues(int values[])
    {
        this.values = values;
    }

    @Override
    public void setValue(Object value)
    {
        if(value != null && !(VariantConverter.isInstanceOf(value, (new int[0]).getClass())))
            throw new ArgumentException2(StringDecoder.unscramble(""));
        setValues(VariantConverter.castTo(value, (new int[0]).getClass()));
    }

    @Override
    public void readValue(BinaryDataStream stream, long length)
    {
        if(VariantConverter.toUnsignedLong(Long.valueOf(length), 10) == 1L)
        {
            values = stream.readIntsInt(1);
            return;
        }
        long offset = VariantConverter.toLongChecked(stream.readLong(), 10);
        stream.seek(offset, 0);
        values = stream.readInts(length);
    }

    @Override
    public int getTypeCode()
    {
        return 9;
    }

    @Override
    public void writeTo(BinaryDataStream stream)
    {
        stream.writeInts(values);
        stream.write(new byte[4 - values.length * 4]);
    }

    public IntArrayValue2(int capacity)
    {
        super(capacity);
    }

    @Override
    public TiffEntry copy()
    {
        return new IntArrayValue2(getTag());
    }

    @Override
    public ArrayUtil getBuffer()
    {
        return ArrayUtil.wrap(values);
    }

    @Override
    public void copyTo(TiffEntry source)
    {
        ((IntArrayValue2)source).values = ArrayUtils.copyIntArray(values);
        super.copyTo(source);
    }

    @Override
    public Object getValue()
    {
        return values;
    }

    @Override
    public long computeLength(BinaryDataStream stream)
    {
        // A null stream is rejected before anything is written.
        if(stream == null)
            throw new NullArgumentException(StringCodec.decode(""));
        long encodedLength = 0L;
        // Zero or one value adds no out-of-line data, so the length stays 0; otherwise the values
        // are written and their byte count, 4 per int, is returned.
        if(values != null && values.length > 1)
        {
            stream.writeInts(values);
            encodedLength = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(values.length, 9), 10) * 4L, 10);
        }
        return encodedLength;
    }

    @Override
    public long getRawValue()
    {
        return 4L;
    }

    private int values[];
}
