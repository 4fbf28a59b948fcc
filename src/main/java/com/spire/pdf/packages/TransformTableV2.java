/*
 * Handles format code 2 of a transform table: it checks a fixed magic number, reads offsets as
 * 32-bit integers and reads runs of values as floats.
 */
package com.spire.pdf.packages;

public class TransformTableV2 extends TransformTable {

    @Override
    public byte getFormatCode() {
        return 2;
    }

    @Override
    public void validate() {
        if (this.magic != 1835430962) {
            throw new InvalidFormatException();
        }
    }

    @Override
    public float[] readValues(DataReader reader, int count) {
        // Only the low 16 bits of count are used, so a count of 65537 reads one value.
        count &= 65535;
        return reader.readFloats(count);
    }

    @Override
    public int readOffset(DataReader reader) {
        return reader.readInt32();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
    
}
