/*
 * Holds a fixed double value, together with the property identifier and type that are passed to
 * the Property base.
 */
package com.aspose.email;

class DoubleValue extends Property {
    private final double value;

    public DoubleValue(int property, int type, double value) {
        super(property, type);
        this.value = value;
    }

    public final double getValue() {
        return value;
    }
}
