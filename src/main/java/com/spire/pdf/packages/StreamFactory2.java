package com.spire.pdf.packages;

public class StreamFactory2 implements ValueFactory {

    @Override
    public ValueBase create(int value) {
        return new IntValue(value);
    }
}
