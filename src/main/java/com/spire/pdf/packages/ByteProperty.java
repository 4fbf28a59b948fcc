/*
 * Wraps one int value and exposes it in decimal text both as its description and as a single keyed
 * segment, with no labels.
 */
package com.spire.pdf.packages;

public class ByteProperty implements ItemSource2, Describable {
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String describe() {
        return Integer.toString(value);
    }

    @Override
    public Attribute2[] getSegments() {
        // Builds a new one-element array on each call, so changes to a returned array do not
        // affect later calls.
        return new Attribute2[] {
                new Attribute2(KeyStrings.of(""), Integer.toString(value)),
        };
    }

    @Override
    public NamedProperty[] getLabels() {
        return new NamedProperty[] {

        };
    }

    public ByteProperty() {
    }

    public ByteProperty(int value) {
        this.value = value;
    }
}
