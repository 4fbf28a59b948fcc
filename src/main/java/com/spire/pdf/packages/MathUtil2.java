package com.spire.pdf.packages;

/**
 * Polynomials over GF(2) held in the bits of an int (bit i is the coefficient of x^i): their
 * degree, whether one is irreducible, and the first irreducible one of a given degree, as the
 * field parameters of the code-based key parameters need them.
 */
public final class MathUtil2 {

    private MathUtil2() {
    }

    /** The degree of the polynomial p; -1 for the zero polynomial. */
    public static int getDegree(int p) {
        int result = -1;
        while (p != 0) {
            result++;
            // Unsigned shift, so a value with bit 31 set has degree 31 instead of looping forever.
            p >>>= 1;
        }
        return result;
    }

    /**
     * Whether p is irreducible: no x^(2^i) - x, for i up to half its degree, shares a factor
     * with it.
     */
    public static boolean isPrimitive(int p) {
        if (p == 0) {
            return false;
        }
        int d = getDegree(p) >>> 1;
        // u starts as x; each squaring mod p gives x^(2^(i+1)), and XOR with 2 subtracts x.
        int u = 2;
        for (int i = 0; i < d; i++) {
            u = modMultiply(u, u, p);
            if (gcd(u ^ 2, p) != 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * The smallest irreducible polynomial of degree deg (from 0 to 31); 0 if deg is out of that
     * range.
     */
    public static int primitivePolynomial(int deg) {
        if (deg < 0 || deg > 31) {
            return 0;
        }
        if (deg == 0) {
            return 1;
        }
        // Only odd candidates from x^deg + 1 are tried, since a polynomial without constant term
        // has x as a factor.
        int first = (1 << deg) + 1;
        int end = 1 << (deg + 1);
        for (int i = first; i < end; i += 2) {
            if (isPrimitive(i)) {
                return i;
            }
        }
        return 0;
    }

    /** a * b modulo r. */
    private static int modMultiply(int a, int b, int r) {
        int result = 0;
        int p = remainder(a, r);
        int q = remainder(b, r);
        if (q != 0) {
            int d = 1 << getDegree(r);
            while (p != 0) {
                if ((p & 0x01) == 1) {
                    result ^= q;
                }
                p >>>= 1;
                // q is below the degree of r before the shift, so one XOR brings it back below d.
                q <<= 1;
                if (q >= d) {
                    q ^= r;
                }
            }
        }
        return result;
    }

    /** p modulo q; 0 when q is the zero polynomial. */
    private static int remainder(int p, int q) {
        if (q == 0) {
            return 0;
        }
        int result = p;
        int dq = getDegree(q);
        while (getDegree(result) >= dq) {
            // Long division by XOR, e.g. 0b111 mod 0b11 gives 0b001.
            result ^= q << (getDegree(result) - dq);
        }
        return result;
    }

    private static int gcd(int p, int q) {
        int a = p;
        int b = q;
        while (b != 0) {
            int c = remainder(a, b);
            a = b;
            b = c;
        }
        return a;
    }
}
