package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class BorderSpec {
    private final float value;

    /**
     * Private, so instances come only from of().
     */
    private BorderSpec(float value) {
        this.value = value;
    }

    public static BorderSpec of(float value) {
        return new BorderSpec(value);
    }

    @Override
    public String toString() {
        // Java float text: 1.5f gives "1.5" and 2f gives "2.0".
        return String.valueOf(this.value);
    }
}
