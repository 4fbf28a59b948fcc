package com.spire.pdf.packages;

/**
 * The bounds a style takes from its parent element. EMPTY stands for no parent element.
 */
public class BoundsBox {
    /**
     * equals is not overridden, so of(0f) is a distinct object that is not equal to EMPTY. Test
     * for EMPTY by identity.
     */
    public static final BoundsBox EMPTY = new BoundsBox(0f);

    private final float value;

    private BoundsBox(float value) {
        this.value = value;
    }

    public static BoundsBox of(float value) {
        return new BoundsBox(value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
