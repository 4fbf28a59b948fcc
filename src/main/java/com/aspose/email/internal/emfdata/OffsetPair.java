/*
 * Stores two 32-bit offsets with the offset they are relative to; the class does no arithmetic, so
 * first and second are kept exactly as given and are not made absolute.
 */
package com.aspose.email.internal.emfdata;

/**
 * Two 32-bit offsets and the offset they are relative to.
 */
public class OffsetPair {
    private int first;
    private int second;
    private int offset;

    public int getFirst() {
        return first;
    }

    public void setFirst(int value) {
        first = value;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int value) {
        second = value;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int value) {
        offset = value;
    }
}
