/*
 * Wraps one public Object field. toString and asString both delegate to it, so a null value makes
 * either throw NullPointerException.
 */
package com.spire.pdf.packages;

public class ValueHolder {
    public Object value;

    @Override
    public String toString() {
        return value.toString();
    }

    public String asString() {
        return value.toString();
    }

    public ValueHolder(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
