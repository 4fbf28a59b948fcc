package com.spire.pdf.packages;

/**
 * Holds one mutable boolean, false unless set, so code that is handed the holder can change a flag
 * that its caller then reads.
 */
public class BooleanHolder {
    private boolean value = false;


    public void setValue(boolean value) {
        this.value = value;
    }

    public BooleanHolder() {
    }

    public BooleanHolder(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return this.value;
    }
}
