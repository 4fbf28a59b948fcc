/*
 * Holds an array of doubles as a typed entry that reports type code 12 and raw value 8.
 * computeLength writes the array to a stream and returns its byte length. readValue reads a long
 * offset, seeks there and loads count doubles. copy makes a bare entry with the same tag, and
 * copyTo then fills in a separate copy of the array.
 */
package com.spire.pdf.packages;

public final class DoubleArrayValue extends AbstractLongValue {
    private double[] values;

    public double[] getValues() {
        return this.values;
    }

    @Override
    public TiffEntry copy() {
        // The new entry carries only the tag, so its values stay null until copyTo is called on
        // it.
        return new DoubleArrayValue(this.getTag());
    }

    public void setValues(double[] values) {
        this.values = values;
    }

    public DoubleArrayValue(int rawValue) {
        super(rawValue);
    }

    @Override
    public long getRawValue() {
        return 8;
    }

    @Override
    public ArrayUtil getBuffer() {
        return ArrayUtil.fromDoubles(this.values);
    }

    @Override
    public int getTypeCode() {
        return 12;
    }

    @Override
    public void setValue(Object value) {
        // Null passes this check and clears the array; any value that is not a double[] is
        // rejected before the field changes.
        if (value != null && !VariantConverter.isInstanceOf(value, double[].class))
            throw new ArgumentException2(FormatSettings.xorString(""));
        this.values = VariantConverter.castTo(value, double[].class);
    }

    @Override
    public void writeTo(BinaryDataStream writer) {
        throw new NotSupportedException2(PrintAttributePoller.xorDecode(""));
    }

    @Override
    public Object getValue() {
        return this.values;
    }

    @Override
    public long computeLength(BinaryDataStream writer) {
        if (writer == null)
            throw new NullArgumentException(PrintAttributePoller.xorDecode(""));
        double[] values = this.values;
        // Null or empty arrays are written as a single 0.0, so the result is 8 bytes rather than
        // 0; for example, three values give 3 * 8 = 24.
        if (this.values == null || this.values.length == 0)
            values = new double[] { 0.0d };
        writer.writeDoubles(values);
        return VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(values.length, 9),
                10) * 8L, 10);
    }

    @Override
    public void readValue(BinaryDataStream reader, long count) {
        // The stored offset is read first, then the stream is moved with origin 0 before count
        // doubles are read from there.
        reader.seek(VariantConverter.toLongChecked(reader.readLong(), 10), 0);
        this.values = reader.readDoublesLong(count);
    }

    @Override
    public void copyTo(TiffEntry target) {
        DoubleArrayValue doubleArrayValue = (DoubleArrayValue) target;
        // The cast means a target of any other entry type throws ClassCastException before
        // anything is copied.
        doubleArrayValue.values = ArrayUtils.copyDoubleArray(this.values);
        super.copyTo(target);
    }
}
