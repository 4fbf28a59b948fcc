package com.spire.pdf.packages;

/**
 * A character property read as one integer operand (a font size in half-points, a highlight
 * colour index, a kerning threshold). A null property means the run does not set it.
 */
public class IntegerProperty {

    private final int value;

    public IntegerProperty(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
