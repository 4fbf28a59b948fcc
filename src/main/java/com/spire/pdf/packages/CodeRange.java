package com.spire.pdf.packages;

/**
 * A CMap code space range: the codes from start to end, written with a given number of hex
 * digits (two a byte).
 */
public class CodeRange {
    private final int start;
    private final int end;
    private final int codeLength;

    public CodeRange(int start, int end, int codeLength) {
        this.start = start;
        this.end = end;
        this.codeLength = codeLength;
    }

    /** The number of hex digits the range's codes are written with. */
    public int getCodeLength() {
        return codeLength;
    }

    /** Whether a code of the given value, written with the given number of hex digits, lies in the range. */
    public boolean matches(int code, int length) {
        // Both bounds are inclusive, and the length must match exactly: 0x41 written with two
        // digits and with four digits are different codes.
        return length == codeLength && code >= start && code <= end;
    }
}
