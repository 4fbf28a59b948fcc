/*
 * A mutable start position and length pair that compares by value: two ranges are equal when both
 * fields match.
 */
package com.spire.pdf.packages;

/**
 * A range of character positions in a string: the first position and how many follow.
 */
public class CharacterRange {
    private int first;
    private int length;

    public CharacterRange() {
    }

    public CharacterRange(int first, int length) {
        this.first = first;
        this.length = length;
    }

    public int getFirst() {
        return first;
    }

    public void setFirst(int value) {
        first = value;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int value) {
        length = value;
    }

    /**
     * The setters change the fields that equals and hashCode read, so a range should not be
     * changed while it is a hash key.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof CharacterRange && ((CharacterRange) other).first == first
                && ((CharacterRange) other).length == length;
    }

    @Override
    public int hashCode() {
        // This is the XOR of the fields, so different ranges can share a hash: (1,2) and (2,1)
        // both give 3.
        return first ^ length;
    }
}
