/*
 * Holds a list of integers that is read from and written to a byte buffer at two bytes per value,
 * in entries of this record type. Both loadData and serialize refuse to run unless the shared
 * context reports a colour map. copyFrom gives this object its own copy of another entry's array.
 */
package com.spire.pdf.packages;

/**
 * Table entry holding an int array, stored two bytes per element.
 */
public class IntArrayObject extends BinaryTable {
    public static final String EMPTY_NAME = "";
    private int[] values = new int[0];

    public IntArrayObject(ImageParameters context) {
        super("", context);
    }

    @Override
    public RecordType getType() {
        return RecordType.AFTER_PLTE_BEFORE_IDAT_PLTE_REQUIRED;
    }

    @Override
    public void copyFrom(com.spire.pdf.packages.NamedElement source) {
        IntArrayObject other = (IntArrayObject) source;
        // A new array is allocated so that later edits to either entry do not show up in the
        // other.
        this.values = new int[other.values.length];
        System.arraycopy(other.values, 0,
                this.values, 0, other.values.length);
    }

    @Override
    public void loadData(DataBlock buffer) {
        if (!this.context.hasColorMap) {
            throw new ContextException(CertificatesText.unscramble(""));
        }

        // An odd trailing byte is ignored; for example, 7 data bytes give 3 values.
        int count = buffer.data.length / 2;

        this.values = new int[count];

        int ucIndex = 0;
        while (ucIndex < this.values.length) {
            // The left side is evaluated first, so ucIndex++ yields the old index and (ucIndex -
            // 1) equals it again; value i is read from byte offset i*2 (i = 2 reads offset 4).
            this.values[ucIndex++] = BinaryUtils.readUInt16(buffer.data, (ucIndex - 1) << 1);
        }
    }

    public int[] getValues() {
        return values;
    }

    public void setValues(int[] value) {
        // The array is stored by reference, so the caller's later changes show through.
        values = value;
    }

    @Override
    public DataBlock serialize() {
        if (!this.context.hasColorMap) {
            throw new com.spire.pdf.packages.ContextException(com.spire.pdf.packages.ErrorMessages.text(""));
        }

        DataBlock bufferHandle = null;
        // Reserves exactly two bytes per value, matching the layout loadData reads back.
        bufferHandle = this.allocate(this.values.length << 1, true);

        int ucIndex = 0;
        while (ucIndex < this.values.length) {
            com.spire.pdf.packages.BinaryUtils.writeUInt16(this.values[ucIndex++], bufferHandle.data, (ucIndex - 1) << 1);
        }

        return bufferHandle;
    }
}
