/*
 * Adds a capacity to AbstractOption that setCapacity accepts only above zero. It stays 0 until
 * set, and a rejected value leaves the old one.
 */
package com.spire.pdf.packages;

public class PositiveIntOption extends AbstractOption {
    private int capacity;

    public void setCapacity(int value) {
        if (value <= 0) {
            throw new IllegalArgumentException(MessageDecoder.decode(""));
        }
        this.capacity = value;
    }

    public int getCapacity() {
        return this.capacity;
    }
}
