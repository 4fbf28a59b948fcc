/*
 * Holds the values of a signed 16-bit TIFF field and moves them to and from a BinaryDataStream.
 * readValue sign-extends the unsigned shorts it reads. writeTo writes the values with zero
 * padding. computeLength writes the values itself only when there are more than two.
 */
package com.spire.pdf.packages;

/**
 * A TIFF SSHORT field (type 8): signed 16-bit values, two of which fit in the entry itself. The
 * values are kept as ints in -32768..32767 and written as their low 16 bits.
 */
public final class SignedShortArrayValue extends AbstractLongValue {
    /**
     * Null until set or read; copyTo gives the target a clone of this array rather than the same
     * array.
     */
    private int[] values;

    public SignedShortArrayValue(int tag) {
        super(tag);
    }

    public int[] getValues() {
        return this.values;
    }

    public void setValues(int[] values) {
        this.values = values;
    }

    @Override
    public void writeTo(BinaryDataStream stream) {
        stream.writeUShorts(this.values);
        // Pads to four bytes: one value takes two bytes and gets two zero bytes after it, while
        // two values get none.
        stream.write(new byte[4 - this.values.length * 2]);
    }

    @Override
    public void copyTo(TiffEntry target) {
        ((SignedShortArrayValue) target).values = this.values == null ? null : this.values.clone();
        super.copyTo(target);
    }

    @Override
    public TiffEntry copy() {
        // Carries only the tag and no values; copyTo is what copies the values.
        return new SignedShortArrayValue(this.getTag());
    }

    @Override
    public int getTypeCode() {
        return 8;
    }

    @Override
    public long computeLength(BinaryDataStream stream) {
        if (stream == null) {
            throw new NullArgumentException("stream");
        }
        long length = 0L;
        // Two or fewer values write nothing and return 0; for example, five values write ten bytes
        // and return 10.
        if (this.values != null && this.values.length > 2) {
            stream.writeUShorts(this.values);
            length = this.values.length * 2L;
        }
        return length;
    }

    @Override
    public ArrayUtil getBuffer() {
        return ArrayUtil.wrap(this.values);
    }

    @Override
    public long getRawValue() {
        return 2L;
    }

    @Override
    public void readValue(BinaryDataStream stream, long count) {
        // For more than two values, the entry holds an offset, and the stream seeks there before
        // the values are read.
        if (count > 2L) {
            long offset = stream.readLong();
            stream.seek(VariantConverter.toLongChecked(offset, 10), 0);
        }
        int[] read = stream.readUShorts(count);
        for (int i = 0; i < read.length; i++) {
            // Sign-extends each unsigned short: 0xFFFF (65535) becomes -1, while 0x7FFF stays
            // 32767.
            read[i] = (short) read[i];
        }
        this.values = read;
    }

    @Override
    public Object getValue() {
        return this.values;
    }

    @Override
    public void setValue(Object value) {
        // Accepts null or an int[]; anything else throws, with the class name as the message.
        if (value != null && !(value instanceof int[])) {
            throw new IllegalArgumentException(value.getClass().getName());
        }
        this.values = (int[]) value;
    }
}
