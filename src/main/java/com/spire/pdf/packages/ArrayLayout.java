package com.spire.pdf.packages;

public abstract class ArrayLayout extends ArrayBase<Object> {
    public abstract int getIntValue();

    @Override
    public abstract long getLongValue();

    public ArrayLayout(Object buffer, int offset, int longWordsCount) {
        super(buffer, offset, longWordsCount);
    }
}
