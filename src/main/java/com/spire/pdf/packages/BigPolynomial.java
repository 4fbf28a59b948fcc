package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * A polynomial with big integer coefficients (lowest degree first), as used by the lattice cipher.
 */
public class BigPolynomial implements Cloneable {
    /**
     * Public and shared; clone copies the array, and since BigInteger values are immutable the
     * copy is independent.
     */
    public BigInteger[] coefficients;

    public BigPolynomial(BigInteger[] coefficients) {
        this.coefficients = coefficients;
    }

    /** Adds the coefficients of another polynomial to this one. */
    public void add(BigPolynomial other) {
        int n = Math.max(coefficients.length, other.coefficients.length);
        // A longer operand grows this polynomial, padding the new coefficients with zero before
        // adding.
        if (n > coefficients.length) {
            BigInteger[] grown = new BigInteger[n];
            System.arraycopy(coefficients, 0, grown, 0, coefficients.length);
            for (int i = coefficients.length; i < n; i++) {
                grown[i] = BigInteger.ZERO;
            }
            coefficients = grown;
        }
        // Coefficients of this polynomial beyond the other's length are left unchanged.
        for (int i = 0; i < other.coefficients.length; i++) {
            coefficients[i] = coefficients[i].add(other.coefficients[i]);
        }
    }

    /** Multiplies every coefficient by the factor. */
    public void multiplyBy(BigInteger factor) {
        for (int i = 0; i < coefficients.length; i++) {
            coefficients[i] = coefficients[i].multiply(factor);
        }
    }

    /** Reduces every coefficient modulo the modulus, into 0 .. modulus - 1. */
    public void mod(BigInteger modulus) {
        for (int i = 0; i < coefficients.length; i++) {
            // BigInteger.mod never returns a negative result: -3 mod 5 is 2; a modulus of zero or
            // less throws ArithmeticException.
            coefficients[i] = coefficients[i].mod(modulus);
        }
    }

    @Override
    public Object clone() {
        return new BigPolynomial(coefficients.clone());
    }
}
