/*
 * Holds and checks the parameters of a binary Galois field: the degree m, the field size 2^m, a
 * count bounded by that size, and a field polynomial. Each constructor rejects bad input with
 * IllegalArgumentException. The explicit-polynomial constructor accepts only a polynomial of
 * degree m that MathUtil2 reports as primitive, while the others obtain one from
 * MathUtil2.primitivePolynomial. The fields are set during construction and only read afterwards.
 */
package com.spire.pdf.packages;

public class GaloisFieldParams implements CipherParameters {
    private int primitivePoly;
    private int fieldSize;
    public static final int DEFAULT_COUNT = 50;
    private int count;
    public static final int DEFAULT_M = 11;
    private int m;

    public GaloisFieldParams(final int m, final int count, final int primitivePoly) throws IllegalArgumentException {
        this.m = m;
        // m must lie between 1 and 32, and count must lie between 0 and the field size; the same
        // bounds are checked in the two-argument constructor.
        if (m<0x1) {
            throw new IllegalArgumentException(ErrorMessages9.getMessage(""));
        }
        if (m>0x20) {
            throw new IllegalArgumentException(ErrorText8.getMessage(""));
        }
        this.fieldSize = 0x1<<m;
        this.count = count;
        if (count<0x0) {
            throw new IllegalArgumentException(ErrorMessages9.getMessage(""));
        }
        if (count>this.fieldSize) {
            throw new IllegalArgumentException(ErrorText8.getMessage(""));
        }
        // The supplied polynomial must have degree exactly m and be primitive, or construction
        // fails.
        if (MathUtil2.getDegree(primitivePoly)!=m || !MathUtil2.isPrimitive(primitivePoly)) {
            throw new IllegalArgumentException(ErrorMessages9.getMessage(""));
        }
        this.primitivePoly = primitivePoly;
    }

    public GaloisFieldParams(final int m, final int count) throws IllegalArgumentException {
        if (m<0x1) {
            throw new IllegalArgumentException(ErrorText8.getMessage(""));
        }
        if (m>0x20) {
            throw new IllegalArgumentException(ErrorMessages9.getMessage(""));
        }
        this.m = m;
        this.fieldSize = 0x1<<m;
        if (count<0x0) {
            throw new IllegalArgumentException(ErrorText8.getMessage(""));
        }
        if (count>this.fieldSize) {
            throw new IllegalArgumentException(ErrorMessages9.getMessage(""));
        }
        this.count = count;
        this.primitivePoly = MathUtil2.primitivePolynomial(m);
    }

    public GaloisFieldParams(final int size) throws IllegalArgumentException
    {
        if (size < 1)
        {
            throw new IllegalArgumentException(ErrorText8.getMessage(""));
        }
        // smallest power of two that is not below the requested size
        this.m = 0;
        this.fieldSize = 1;
        while (this.fieldSize < size)
        {
            this.fieldSize <<= 1;
            ++this.m;
        }
        // count is half the field size divided by m, rounded down. For a size of 1000 the loop
        // stops at fieldSize 1024 with m 10, so count is 512 / 10 = 51.
        this.count = (this.fieldSize >>> 1) / m;
        this.primitivePoly = MathUtil2.primitivePolynomial(m);
    }

    public GaloisFieldParams() {
        // The literals equal DEFAULT_M and DEFAULT_COUNT, giving a field of 2^11 = 2048 elements.
        this(11, 50);
    }

    public int getPrimitivePoly() {
        return this.primitivePoly;
    }

    /** The field polynomial (see getPrimitivePoly), as the key generator reads it. */
    public int getKeySize() {
        return this.primitivePoly;
    }

    public int getCount() {
        return this.count;
    }

    public int getFieldSize() {
        return this.fieldSize;
    }

    public int getM() {
        return this.m;
    }
}
