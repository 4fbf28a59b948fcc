package com.spire.pdf.packages;

/**
 * The justification code that a paragraph's justification property carries (read from the property's
 * operand).
 */
public class Justification implements ItemSource2 {
    private final short value;

    public Justification(short value) {
        this.value = value;
    }

    public short getValue() {
        return value;
    }

    @Override
    public String toString() {
        return Short.toString(value);
    }

    @Override
    public Attribute2[] getSegments() {
        // A single segment that carries the code as decimal text, such as "3".
        return new Attribute2[] {
                new Attribute2(KeyStrings.of(""), Short.toString(value)),
        };
    }

    @Override
    public NamedProperty[] getLabels() {
        // There are no labels, so this always returns an empty array.
        return new NamedProperty[] {

        };
    }
}
