package com.spire.pdf.packages;

/**
 * A character or paragraph property that is on or off. Read from a toggle operand byte: 0 off, 1 on,
 * 0x80 and 0x81 (as the style, against the style) by their low bit, where the reader has no style to
 * resolve them against. As a sub-property of a style it writes one attribute, its value.
 */
public class BoolFlag implements ItemSource2 {
    private final boolean value;

    public BoolFlag(boolean value) {
        this.value = value;
    }

    public BoolFlag(int operand) {
        // Only the low bit counts: 0 and 0x80 read as off, and 1 and 0x81 read as on.
        this((operand & 0x01) != 0);
    }

    public boolean getValue() {
        return value;
    }

    public boolean isSet() {
        return value;
    }

    @Override
    public Attribute2[] getSegments() {
        // The property writes one attribute, its value as "true" or "false".
        return new Attribute2[] {
                new Attribute2(KeyStrings.of(""), Boolean.toString(value)),
        };
    }

    @Override
    public NamedProperty[] getLabels() {
        return new NamedProperty[] {

        };
    }
}
