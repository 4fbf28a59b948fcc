package com.spire.pdf.packages;

/**
 * A character property read as one integer operand (a font size in half-points, a highlight
 * colour index, a kerning threshold). A null property means the run does not set it. As a
 * sub-property of a style it writes one attribute, its value.
 */
public class IntegerProperty implements ItemSource2 {

    /**
     * Held as given, with no range check, so negative or out-of-range operands pass through
     * unchanged.
     */
    private final int value;

    public IntegerProperty(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public Attribute2[] getSegments() {
        // The single attribute carries the value as decimal text: 24 is written as "24".
        return new Attribute2[] {
                new Attribute2(KeyStrings.of(""), Integer.toString(value)),
        };
    }

    @Override
    public NamedProperty[] getLabels() {
        // A lone integer has no sub-labels, so this array is always empty.
        return new NamedProperty[] {

        };
    }
}
