package com.spire.pdf.packages;

/**
 * A polynomial over a small binary field GF(2^m) (the Goppa polynomial of a code and the
 * polynomials its decoding works with). Coefficient i is that of x^i; the polynomial is kept
 * without zero coefficients above its degree, the zero polynomial as the single coefficient 0.
 */
public class PdfFunction2 {
    private final GaloisField field;
    /**
     * Always in normal form: no zero above the degree, and the zero polynomial as {0}. equals,
     * hashCode, getDegree and evaluateAt rely on this.
     */
    private final int[] coefficients;

    /**
     * @param field the field of the coefficients
     * @param coefficients the coefficients, lowest first
     */
    public PdfFunction2(GaloisField field, int[] coefficients) {
        this.field = field;
        // normalForm always returns a fresh array, so later changes to the caller's array never
        // reach this polynomial.
        this.coefficients = normalForm(coefficients);
    }

    /**
     * A random polynomial of the given degree and kind: 'I', a random monic irreducible one
     * (coefficients changed one at a time, at random, until the polynomial is irreducible).
     */
    public PdfFunction2(GaloisField field, int degree, char kind, java.security.SecureRandom random) {
        this.field = field;
        // Only irreducible polynomials can be generated; any other kind fails before any random
        // value is drawn.
        if (kind != 'I') {
            throw new IllegalArgumentException("unknown kind of polynomial: " + kind);
        }
        int[] result = new int[degree + 1];
        // Monic with a nonzero constant term: a polynomial with a(0) = 0 is divisible by x, so it
        // is not irreducible.
        result[degree] = 1;
        result[0] = randomNonZeroElement(random);
        for (int i = 1; i < degree; i++) {
            result[i] = randomElement(random);
        }
        while (!isIrreducible(result)) {
            // Redraws one coefficient below the head each round, so the degree and the leading 1
            // never change. Position 0 is kept nonzero.
            int n = random.nextInt(degree);
            result[n] = n == 0 ? randomNonZeroElement(random) : randomElement(random);
        }
        this.coefficients = normalForm(result);
    }

    private int randomElement(java.security.SecureRandom random) {
        // Keeps the low getDegree() bits, giving 0 to 2^m - 1; m = 13 gives 0 to 8191.
        return random.nextInt() & ((1 << field.getDegree()) - 1);
    }

    private int randomNonZeroElement(java.security.SecureRandom random) {
        int e;
        do {
            e = randomElement(random);
        } while (e == 0);
        return e;
    }

    /**
     * Ben-Or's test: a of degree d with a(0) != 0 is irreducible over GF(q), q = 2^m, if
     * gcd(x^(q^i) - x, a) = 1 for i = 1 .. d/2.
     */
    private boolean isIrreducible(int[] a) {
        // Divisible by x, so reducible; this also keeps the gcd test below from being run on it.
        if (a[0] == 0) {
            return false;
        }
        int half = degreeOf(a) >> 1;
        int[] x = {0, 1};
        int[] u = x;
        for (int i = 0; i < half; i++) {
            for (int j = field.getDegree() - 1; j >= 0; j--) {
                // m squarings raise u to the power 2^m = q, so after round i, u is x^(q^i) mod a.
                u = mod(multiply(u, u), a);
            }
            int[] r0 = a;
            // In characteristic 2 subtraction is addition, so this is x^(q^i) - x.
            int[] r1 = add(u, x);
            // Plain Euclid; r0 ends as the gcd.
            while (degreeOf(r1) != -1) {
                int[] r2 = mod(r0, r1);
                r0 = r1;
                r1 = r2;
            }
            // A constant gcd means coprime. A higher degree means a shares a factor with x^(q^i) -
            // x, so it has a factor of degree dividing i.
            if (degreeOf(r0) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Decodes a polynomial: each coefficient in as many little-endian bytes as an element of the
     * field takes, lowest coefficient first.
     */
    public PdfFunction2(GaloisField field, byte[] encoded) {
        this.field = field;
        // ceil(m / 8) bytes per coefficient, least significant byte first. With m = 13, the bytes
        // 0x34, 0x12 give 0x1234.
        int width = bytesPerElement(field);
        if (encoded.length % width != 0) {
            throw new IllegalArgumentException("the encoding does not hold whole coefficients");
        }
        int[] values = new int[encoded.length / width];
        int pos = 0;
        for (int i = 0; i < values.length; i++) {
            for (int shift = 0; shift < width * 8; shift += 8) {
                values[i] |= (encoded[pos++] & 0xff) << shift;
            }
            if (!field.isElement(values[i])) {
                throw new IllegalArgumentException("a coefficient is not an element of the field");
            }
        }
        // A trailing zero would give a second encoding of the same polynomial. Only the
        // one-coefficient zero polynomial may end in 0. An empty encoding gives the zero
        // polynomial.
        if (values.length > 1 && values[values.length - 1] == 0) {
            throw new IllegalArgumentException("the head coefficient of the encoding is zero");
        }
        this.coefficients = normalForm(values);
    }

    private static int bytesPerElement(GaloisField field) {
        // m = 8 gives 1 byte, m = 9 to 16 give 2.
        return (field.getDegree() + 7) / 8;
    }

    /** The encoding read by {@link #PdfFunction2(GaloisField, byte[])}. */
    public byte[] getBytes() {
        // The exact inverse of the byte constructor; the zero polynomial encodes as width zero
        // bytes.
        int width = bytesPerElement(field);
        byte[] result = new byte[coefficients.length * width];
        int pos = 0;
        for (int coefficient : coefficients) {
            for (int shift = 0; shift < width * 8; shift += 8) {
                result[pos++] = (byte) (coefficient >>> shift);
            }
        }
        return result;
    }

    public GaloisField getField() {
        return field;
    }

    /** The degree; -1 for the zero polynomial. */
    public int getDegree() {
        return degreeOf(coefficients);
    }

    /** The coefficient of the highest power; 0 for the zero polynomial. */
    public int getHeadCoefficient() {
        return headOf(coefficients);
    }

    /** The coefficient of x^index (0 above the degree). */
    public int getCoefficient(int index) {
        return index >= 0 && index < coefficients.length ? coefficients[index] : 0;
    }

    /** The value at the field element e (Horner's rule). */
    public int evaluateAt(int e) {
        // Safe to index: normal form never leaves the array empty.
        int result = coefficients[coefficients.length - 1];
        for (int i = coefficients.length - 2; i >= 0; i--) {
            result = field.add(field.multiply(result, e), coefficients[i]);
        }
        return result;
    }

    public PdfFunction2 add(PdfFunction2 other) {
        return new PdfFunction2(field, add(coefficients, other.coefficients));
    }

    /** This plus x^degree. */
    public PdfFunction2 addMonomial(int degree) {
        // degree must not be negative.
        int[] monomial = new int[degree + 1];
        monomial[degree] = 1;
        return new PdfFunction2(field, add(coefficients, monomial));
    }

    public PdfFunction2 multiply(PdfFunction2 other) {
        return new PdfFunction2(field, multiply(coefficients, other.coefficients));
    }

    /** This times the field element e. */
    public PdfFunction2 multWithElement(int e) {
        return new PdfFunction2(field, multWithElement(coefficients, e));
    }

    /** This times x^k. */
    public PdfFunction2 multWithMonomial(int k) {
        // k must not be negative; the copy lands at offset k, leaving k zero coefficients below
        // it.
        int[] result = new int[coefficients.length + k];
        System.arraycopy(coefficients, 0, result, k, coefficients.length);
        return new PdfFunction2(field, result);
    }

    /** The remainder of this divided by g. */
    public PdfFunction2 mod(PdfFunction2 g) {
        return new PdfFunction2(field, mod(coefficients, g.coefficients));
    }

    /** The inverse of this modulo g, which must be prime to it. */
    public PdfFunction2 modInverse(PdfFunction2 g) {
        int[] r0 = g.coefficients;
        int[] r1 = mod(coefficients, g.coefficients);
        int[] s0 = {0};
        int[] s1 = {1};
        // Extended Euclid keeping s * this == r (mod g) for each pair. If this is divisible by g,
        // the loop never runs and the result is the zero polynomial.
        while (degreeOf(r1) != -1) {
            int[][] q = divide(r0, r1);
            r0 = r1;
            r1 = q[1];
            int[] s2 = add(s0, mod(multiply(q[0], s1), g.coefficients));
            s0 = s1;
            s1 = s2;
        }
        // r0 is the gcd, a nonzero constant when this is prime to g; dividing by it makes the
        // product exactly 1.
        return new PdfFunction2(field, multWithElement(s0, field.inverse(headOf(r0))));
    }

    /**
     * The square root of this modulo g, given the square roots of x^0 .. x^(t-1) modulo g
     * (t the degree of g): the square root of sum c_i x^i is sum sqrt(c_i) sqrt(x^i).
     */
    public PdfFunction2 modSquareRootMatrix(PdfFunction2[] rootMatrix) {
        int length = rootMatrix.length;
        int[] result = new int[length];
        // Coefficients at or above rootMatrix.length are ignored, so this must already be reduced
        // modulo g.
        for (int j = 0; j < length && j < coefficients.length; j++) {
            int root = squareRoot(coefficients[j]);
            int[] row = rootMatrix[j].coefficients;
            for (int i = 0; i < length && i < row.length; i++) {
                result[i] = field.add(result[i], field.multiply(row[i], root));
            }
        }
        return new PdfFunction2(field, result);
    }

    /**
     * Writes this modulo g as a fraction a/b with deg a at most deg g / 2 and deg b below
     * (deg g + 1) / 2, by the extended Euclidean algorithm stopped half way.
     *
     * @return {a, b}
     */
    public PdfFunction2[] modPolynomialToFraction(PdfFunction2 g) {
        int half = degreeOf(g.coefficients) >> 1;
        int[] a0 = g.coefficients;
        int[] a1 = mod(coefficients, g.coefficients);
        int[] b0 = {0};
        int[] b1 = {1};
        // Same invariant as modInverse, b * this == a (mod g), stopped once deg a drops to half of
        // deg g or below.
        while (degreeOf(a1) > half) {
            int[][] q = divide(a0, a1);
            a0 = a1;
            a1 = q[1];
            int[] b2 = add(b0, mod(multiply(q[0], b1), g.coefficients));
            b0 = b1;
            b1 = b2;
        }
        return new PdfFunction2[] {new PdfFunction2(field, a1), new PdfFunction2(field, b1)};
    }

    // In GF(2^m) squaring is a bijection and a^(2^m) = a, so sqrt(a) = a^(2^(m-1)).
    private int squareRoot(int a) {
        for (int i = 1; i < field.getDegree(); i++) {
            a = field.multiply(a, a);
        }
        return a;
    }

    private int[] add(int[] a, int[] b) {
        // The longer array is cloned, so neither input is ever written.
        int[] longer = a.length >= b.length ? a : b;
        int[] shorter = a.length >= b.length ? b : a;
        int[] result = longer.clone();
        for (int i = 0; i < shorter.length; i++) {
            result[i] = field.add(result[i], shorter[i]);
        }
        return normalForm(result);
    }

    private int[] multiply(int[] a, int[] b) {
        // Both arrays have at least one entry under normal form, so the length is never below 1.
        int[] result = new int[a.length + b.length - 1];
        for (int i = 0; i < a.length; i++) {
            if (a[i] == 0) {
                continue;
            }
            for (int j = 0; j < b.length; j++) {
                result[i + j] = field.add(result[i + j], field.multiply(a[i], b[j]));
            }
        }
        return normalForm(result);
    }

    private int[] multWithElement(int[] a, int e) {
        int[] result = new int[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = field.multiply(a[i], e);
        }
        return normalForm(result);
    }

    private int[] mod(int[] a, int[] g) {
        return divide(a, g)[1];
    }

    /** {quotient, remainder} of a divided by g (g not zero). */
    private int[][] divide(int[] a, int[] g) {
        int dg = degreeOf(g);
        if (dg == -1) {
            throw new ArithmeticException("division by the zero polynomial");
        }
        int[] remainder = normalForm(a);
        int dr = degreeOf(remainder);
        // At least one slot, so a zero quotient still comes out as {0}.
        int[] quotient = new int[Math.max(1, dr - dg + 1)];
        // g[dg] is nonzero by definition of dg, so it has an inverse.
        int headInverse = field.inverse(g[dg]);
        while (dr >= dg) {
            int factor = field.multiply(remainder[dr], headInverse);
            int shift = dr - dg;
            quotient[shift] = factor;
            int[] next = remainder.clone();
            // factor is chosen so that the head term cancels; the remainder's degree strictly
            // falls, and the loop ends.
            for (int i = 0; i <= dg; i++) {
                next[i + shift] = field.add(next[i + shift], field.multiply(g[i], factor));
            }
            remainder = normalForm(next);
            dr = degreeOf(remainder);
        }
        return new int[][] {normalForm(quotient), remainder};
    }

    private static int degreeOf(int[] a) {
        int d = a.length - 1;
        // -1 for an all-zero or empty array.
        while (d >= 0 && a[d] == 0) {
            d--;
        }
        return d;
    }

    private static int headOf(int[] a) {
        int d = degreeOf(a);
        return d == -1 ? 0 : a[d];
    }

    /**
     * Always a new array, even when nothing is trimmed.
     */
    private static int[] normalForm(int[] a) {
        int d = degreeOf(a);
        if (d == -1) {
            return new int[] {0};
        }
        if (d == a.length - 1) {
            return a.clone();
        }
        int[] result = new int[d + 1];
        System.arraycopy(a, 0, result, 0, d + 1);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PdfFunction2)) {
            return false;
        }
        PdfFunction2 p = (PdfFunction2) other;
        // Array equality is polynomial equality only because both sides are in normal form.
        return field.equals(p.field) && java.util.Arrays.equals(coefficients, p.coefficients);
    }

    @Override
    public int hashCode() {
        return field.hashCode() * 31 + java.util.Arrays.hashCode(coefficients);
    }
}
