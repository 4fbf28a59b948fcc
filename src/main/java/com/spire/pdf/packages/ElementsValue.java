/*
 * Holds an array of Fraction values as one TIFF entry. The length is the number of fractions and
 * the data size is eight bytes for each. Writing is split in two: the entry's value slot holds an
 * offset, and the values themselves are written as separate data. Duplicating an entry takes copy
 * followed by copyTo.
 */
package com.spire.pdf.packages;

/**
 * A TIFF SRATIONAL field (type 10): signed rationals, eight bytes each, so the values always
 * lie outside the entry and its value bytes hold their offset.
 */
public final class ElementsValue extends TiffEntry {
    private Fraction[] fractions;

    public ElementsValue(int tag) {
        super(tag);
    }

    public Fraction[] getFractions() {
        return fractions;
    }

    public void setFractions(Fraction[] fractions) {
        this.fractions = fractions;
    }

    @Override
    public int getTypeCode() {
        return 10;
    }

    @Override
    public long getLength() {
        return fractions == null ? 0 : fractions.length;
    }

    @Override
    public long getDataSize() {
        // Eight bytes per fraction, so three fractions give 24 bytes and a null array gives 0.
        return getLength() * 8L;
    }

    @Override
    public void writeValue(BinaryDataStream writer, long dataOffset) {
        // With no data the slot holds 0 instead of the offset.
        writer.writeLong(getDataSize() > 0 ? dataOffset : 0L);
    }

    @Override
    public long writeData(BinaryDataStream writer) {
        if (getDataSize() > 0) {
            writer.writeIntPairs(fractions);
        }
        return getDataSize();
    }

    @Override
    public Object getValue() {
        return fractions;
    }

    @Override
    public void setValue(Object value) {
        // null is accepted and clears the entry; any other type that is not a Fraction array is
        // rejected with its class name.
        if (value != null && !(value instanceof Fraction[])) {
            throw new IllegalArgumentException(value.getClass().getName());
        }
        fractions = (Fraction[]) value;
    }

    @Override
    public TiffEntry copy() {
        // Only the tag is carried over; copyTo has to follow to copy the fractions.
        return new ElementsValue(getTag());
    }

    @Override
    public void copyTo(TiffEntry target) {
        ((ElementsValue) target).fractions = fractions == null ? null : fractions.clone();
        super.copyTo(target);
    }
}
