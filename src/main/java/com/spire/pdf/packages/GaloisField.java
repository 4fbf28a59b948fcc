package com.spire.pdf.packages;

/**
 * The finite field GF(2^m), m at most 31, given by an irreducible binary polynomial of degree m.
 * Elements are ints whose bits are the coefficients of a polynomial of degree below m.
 */
public class GaloisField {
    private int degree;
    private int polynomial;

    /**
     * @param degree the extension degree m
     * @param polynomial the field polynomial, its bit m set
     */
    public GaloisField(int degree, int polynomial) {
        // Bit m must be the polynomial's top bit: for m 8, 0x11b passes and 0x1b is refused.
        if (degree < 1 || degree > 31 || bitDegree(polynomial) != degree) {
            throw new IllegalArgumentException("polynomial is not of degree " + degree);
        }
        this.degree = degree;
        this.polynomial = polynomial;
    }

    /**
     * @param encoded the field polynomial as four little-endian bytes
     */
    public GaloisField(byte[] encoded) {
        if (encoded.length != 4) {
            throw new IllegalArgumentException("a field polynomial takes four bytes");
        }
        // Little-endian: bytes {0x1b, 0x01, 0, 0} give 0x11b, which is degree 8.
        this.polynomial = (encoded[0] & 0xff) | (encoded[1] & 0xff) << 8 | (encoded[2] & 0xff) << 16
                | (encoded[3] & 0xff) << 24;
        this.degree = bitDegree(this.polynomial);
        // A zero polynomial gives degree -1 and a polynomial of 1 gives degree 0; both are
        // refused.
        if (this.degree < 1) {
            throw new IllegalArgumentException("the field polynomial has no degree");
        }
    }

    public GaloisField(GaloisField field) {
        this.degree = field.degree;
        this.polynomial = field.polynomial;
    }

    private static int bitDegree(int value) {
        // numberOfLeadingZeros(0) is 32, so zero gives -1.
        return 31 - Integer.numberOfLeadingZeros(value);
    }

    public int getDegree() {
        return this.degree;
    }

    /**
     * @return the field polynomial as four little-endian bytes.
     */
    public byte[] getBytes() {
        return new byte[] {(byte) this.polynomial, (byte) (this.polynomial >>> 8),
                (byte) (this.polynomial >>> 16), (byte) (this.polynomial >>> 24)};
    }

    public int add(int a, int b) {
        return a ^ b;
    }

    public int multiply(int a, int b) {
        int result = 0;
        // When this top bit shifts out, the product must be reduced.
        int top = 1 << (this.degree - 1);
        // Drops bit m and keeps what x^m reduces to: 0x11b with m 8 gives 0x1b.
        int reduction = this.polynomial & ((1 << this.degree) - 1);
        while (b != 0) {
            if ((b & 1) != 0) {
                result ^= a;
            }
            // The unsigned shift lets a negative b still reach zero.
            b >>>= 1;
            boolean carry = (a & top) != 0;
            // The mask keeps the element below 2^m; for m 31 it is 0x7fffffff.
            a = (a << 1) & ((1 << this.degree) - 1);
            if (carry) {
                a ^= reduction;
            }
        }
        return result;
    }

    /**
     * @return the multiplicative inverse of a (a^(2^m - 2)); 0 for 0.
     */
    public int inverse(int a) {
        int result = 1;
        int square = a;
        // 2^m - 2 has every bit from 1 to m - 1 set
        for (int i = 1; i < this.degree; i++) {
            // Squaring i times gives a^(2^i). The product over i from 1 to m - 1 is a^(2^m - 2):
            // a^254 for m 8.
            square = multiply(square, square);
            result = multiply(result, square);
        }
        // Zero has no inverse; the loop would give 0 anyway, and 0 is returned explicitly.
        return a == 0 ? 0 : result;
    }

    public boolean isElement(int a) {
        if (this.degree == 31) {
            // For m 31, 1 << 31 would overflow to a negative value, so every non-negative int
            // counts as an element.
            return a >= 0;
        }
        return a >= 0 && a < (1 << this.degree);
    }

    /**
     * @return the element's bits, highest first, as m binary digits.
     */
    public String formatElement(int a) {
        StringBuilder text = new StringBuilder(this.degree);
        for (int i = this.degree - 1; i >= 0; i--) {
            // Bits at m and above are not written: for m 4, the value 5 gives "0101".
            text.append((a >>> i & 1) != 0 ? '1' : '0');
        }
        return text.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof GaloisField)) {
            return false;
        }
        GaloisField field = (GaloisField) other;
        return this.degree == field.degree && this.polynomial == field.polynomial;
    }

    @Override
    public int hashCode() {
        // Equal fields share the polynomial, so hashing on it agrees with equals.
        return this.polynomial;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("GF(2^").append(this.degree).append(") = GF(2)[X]/<");
        boolean first = true;
        for (int i = this.degree; i >= 0; i--) {
            if ((this.polynomial >>> i & 1) != 0) {
                // For m 8 and 0x11b the text is GF(2^8) = GF(2)[X]/<X^8 + X^4 + X^3 + X + 1>.
                text.append(first ? "" : " + ").append(i == 0 ? "1" : i == 1 ? "X" : "X^" + i);
                first = false;
            }
        }
        return text.append('>').toString();
    }
}
