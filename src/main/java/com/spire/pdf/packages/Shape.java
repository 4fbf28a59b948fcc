package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class Shape {
    private final float value;

    private Shape(float value) {
        this.value = value;
    }

    public static Shape create(float value) {
        return new Shape(value);
    }

    @Override
    public String toString() {
        // The float is printed as Java prints it: 1.5 gives "1.5" and 2 gives "2.0".
        return String.valueOf(this.value);
    }
}
