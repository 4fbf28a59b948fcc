package com.spire.pdf.packages;

public abstract class ObjectHolder2 {

    private ValueNode value;

    public ValueNode getValue() {
        return value;
    }

    @Override
    public abstract String toString();

    public ObjectHolder2(ValueNode value) {
        this.value = value;
    }
}
