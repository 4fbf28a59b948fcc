/*
 * A leaf node holding one string: it has no child labels, and each getSegments call builds a fresh
 * Attribute2 pairing decoded name text with the current value.
 */
package com.spire.pdf.packages;

public class StringValueNode implements ItemSource2 {
    private String value;

    public StringValueNode(String value) {
        this.value = value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public NamedProperty[] getLabels() {
        return new NamedProperty[0];
    }

    public String getValue() {
        return value;
    }

    @Override
    public Attribute2[] getSegments() {
        return new Attribute2[] {new Attribute2(ErrorMessages19.decodeText(""), value)};
    }
}
