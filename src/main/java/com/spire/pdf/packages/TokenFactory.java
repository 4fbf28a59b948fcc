package com.spire.pdf.packages;

public class TokenFactory implements ValueFactory {
    @Override
    public TiffEntry create(int typeCode) {
        return new IntArrayValue(typeCode);
    }
}
