package com.spire.pdf.packages;

public abstract class ArrayLayout extends ArrayBase<Object> {
    public abstract int getElementSize();

    @Override
    public abstract long computeLong();

    public ArrayLayout(Object buffer, int offset, int longWordsCount) {
        super(buffer, offset, longWordsCount);
    }
}
