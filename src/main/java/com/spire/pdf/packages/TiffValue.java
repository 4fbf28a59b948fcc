package com.spire.pdf.packages;

/**
 * One value of a TIFF field: a number (integer or rational, as a double where it has a fraction)
 * or another value the field holds, with its numeric readings.
 */
public class TiffValue {
    private Object value;

    public TiffValue() {
    }

    public TiffValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public int getIntValue() {
        // Fails when the value is a string or unset. A fraction is cut off, e.g. 2.9 gives 2.
        return ((Number) value).intValue();
    }

    public float getFloatValue() {
        return ((Number) value).floatValue();
    }
}
