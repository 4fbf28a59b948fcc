package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * A polynomial with integer coefficients (lowest degree first), as used by the lattice cipher keys:
 * written with each coefficient in the number of bits that the modulus needs.
 */
public class IntArrayHolder {
    /**
     * Public and mutable; setTail may also replace the array with a longer one.
     */
    public int[] coeffs;

    public IntArrayHolder(int[] coeffs) {
        this.coeffs = coeffs;
    }

    /** Reads a polynomial of the given degree written with coefficients modulo q. */
    public static IntArrayHolder readFrom(InputStream input, int degree, int q) throws IOException {
        return new IntArrayHolder(PolyCodec.readBitFields(input, degree, q));
    }

    /** Decodes a polynomial of the given degree written with coefficients modulo q. */
    public static IntArrayHolder fromBytes(byte[] data, int degree, int q) {
        return new IntArrayHolder(PolyCodec.unpackBitFields(data, degree, q));
    }

    /** Writes the coefficients modulo q, each in as many bits as q needs. */
    public byte[] toBytes(int q) {
        return PolyCodec.packFixedWidth(coeffs, q);
    }

    /** Adds the coefficients of another polynomial of the same degree to this one. */
    public void setTail(IntArrayHolder other) {
        // A shorter array is first grown with zeros, so every coefficient of the other polynomial
        // is added.
        if (other.coeffs.length > coeffs.length) {
            coeffs = Arrays.copyOf(coeffs, other.coeffs.length);
        }
        for (int i = 0; i < other.coeffs.length; i++) {
            // The sums are not reduced; shift brings them back into range.
            coeffs[i] += other.coeffs[i];
        }
    }

    /** Reduces every coefficient modulo the modulus (keeping the sign of the coefficient). */
    public void shift(int modulus) {
        for (int i = 0; i < coeffs.length; i++) {
            // Java's % keeps the dividend's sign; for example, -7 % 5 is -2, so results lie
            // between -(modulus-1) and modulus-1.
            coeffs[i] %= modulus;
        }
    }

    @Override
    public int hashCode() {
        // Depends only on coeffs, matching equals.
        return 31 + Arrays.hashCode(coeffs);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof lets a subclass with the same coefficients compare equal.
        if (!(obj instanceof IntArrayHolder)) {
            return false;
        }
        return Arrays.equals(coeffs, ((IntArrayHolder) obj).coeffs);
    }
}
