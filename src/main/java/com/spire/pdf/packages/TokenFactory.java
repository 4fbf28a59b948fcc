/*
 * Creates an IntArrayValue entry for each requested type code.
 */
package com.spire.pdf.packages;

public class TokenFactory implements EntryFactory {
    @Override
    public TiffEntry create(int typeCode) {
        return new IntArrayValue(typeCode);
    }
}
