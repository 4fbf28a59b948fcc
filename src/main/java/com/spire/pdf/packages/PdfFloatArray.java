/*
 * Tag entry whose value is an array of floats, type code 11. readValue treats valueData as the
 * element count. computeLength writes arrays of more than one element to the given stream and
 * returns their byte size. copyTo gives another instance its own copy of the array.
 */
package com.spire.pdf.packages;

public final class PdfFloatArray extends AbstractLongValue {
    private float[] values;

	@Override
	public ArrayUtil getBuffer() {
        return ArrayUtil.wrapFloatArray(values);
    }

	@Override
	public Object getValue() {
        return values;
    }

	@Override
	public void writeTo(BinaryDataStream objDataStream)
    {
        objDataStream.writeFloats(values);
        // Pad the inline value field up to 4 bytes
        int padding = 4 - values.length * 4;
        objDataStream.writeBytes(new byte[padding]);
    }

	@Override
	public int getTypeCode() {
        return 11;
    }

	@Override
	public void setValue(Object value) {
        // Null passes this check; any other value that is not a float[] throws.
        if(value != null && !VariantConverter.isInstanceOf(value,float[].class))
	    {
		    throw new ArgumentException2(StringKeys.getString(""));
	    }
        this.values = VariantConverter.castTo(value,float[].class);
    }

	public float[] getValues()
    {
        return values;
    }

	@Override
	public long getRawValue() {
		return (long)4;
    }

	@Override
	public void readValue(com.spire.pdf.packages.BinaryDataStream objDataStream, long valueData) {
        // With a count of 1 the float sits in the value field itself, so it is read without
        // seeking.
        if (VariantConverter.toUnsignedLong(valueData,10) == 1)
        {
            values = objDataStream.readFloatsInt(1);
            return;
        }

        // The value field holds the offset of the data
        objDataStream.seek(VariantConverter.toLongChecked(objDataStream.readLong(),10),0);
        values = objDataStream.readFloatsLong(valueData);
    }

	public PdfFloatArray(int typeCode) {
        super(typeCode);
    }

	@Override
	public void copyTo(TiffEntry clone)
    {
        PdfFloatArray target = (PdfFloatArray)clone;
        target.values = ArrayUtils.copyFloatArray(values);
        super.copyTo(clone);
    }

	@Override
	public long computeLength(BinaryDataStream fileStream)
    {
        if (fileStream == null)
        {
        	throw new NullArgumentException(Messages2.getString(""));
        }

        long length = 0;
        if ((values != null) && (values.length > 1))
        {
            fileStream.writeFloats(values);
            // The size is count times 4, for example 3 floats give 12. Null, empty or one-element
            // arrays write nothing and return 0.
            length = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(values.length,9),10)*4L,10);
        }

        return length;
    }

    public void setValues(float[] values) {
	   this.values = values;
    }

	@Override
    public TiffEntry copy()
    {
        // Returns a blank entry with the same tag; copyTo is what copies the floats.
        return new PdfFloatArray(getTag());
    }
}
