package com.spire.pdf.packages;

// Hidden-string holder: decodeString, stringOf are stand-ins that return the empty string.

import java.security.SecureRandom;

public final class ToStringHelper {
    private ToStringHelper() {
    }

    // Expands the field-element table into a bit matrix, one row per coefficient bit.
    public static SaltBytes buildTransformMatrix(GaloisField galoisField, PdfFunction2 pdfFunction2) {
        int degree = galoisField.getDegree();
        int size = 1 << degree;
        int dimension = pdfFunction2.getDegree();
        int[][] combined = new int[dimension][size];
        int[][] powers = new int[dimension][size];
        for (int col = 0; col < size; col++) {
            powers[0][col] = galoisField.inverse(pdfFunction2.evaluateAt(col));
        }
        for (int row = 1; row < dimension; row++) {
            for (int col = 0; col < size; col++) {
                powers[row][col] = galoisField.multiply(powers[row - 1][col], col);
            }
        }
        for (int row = 0; row < dimension; row++) {
            for (int col = 0; col < size; col++) {
                for (int k = 0; k <= row; k++) {
                    combined[row][col] = galoisField.add(combined[row][col], galoisField.multiply(powers[k][col], pdfFunction2.getCoefficient((dimension + k) - row)));
                }
            }
        }
        int[][] bits = new int[dimension * degree][size + 31 >>> 5];
        for (int col = 0; col < size; col++) {
            int word = col >>> 5;
            int mask = 1 << (col & 31);
            for (int row = 0; row < dimension; row++) {
                int value = combined[row][col];
                for (int bit = 0; bit < degree; bit++) {
                    if (((value >>> bit) & 1) != 0) {
                        int[] target = bits[((row + 1) * degree) - bit - 1];
                        target[word] = target[word] ^ mask;
                    }
                }
            }
        }
        return new SaltBytes(size, bits);
    }

    // Collects every field element at which the derived polynomial evaluates to zero.
    public static IntSet findRoots(IntSet intSet, GaloisField galoisField, PdfFunction2 pdfFunction2, PdfFunction2[] pdfFunctions) {
        int size = 1 << galoisField.getDegree();
        IntSet roots = new IntSet(size);
        if (!intSet.isEmpty()) {
            PdfFunction2 product = new PdfFunction2(galoisField, intSet.toCoefficient(galoisField)).modInverse(pdfFunction2).addMonomial(1);
            PdfFunction2 reduced = product.modSquareRootMatrix(pdfFunctions);
            PdfFunction2[] parts = reduced.modPolynomialToFraction(pdfFunction2);
            PdfFunction2 ratio = parts[0].multiply(parts[0]).add(parts[1].multiply(parts[1]).multWithMonomial(1));
            PdfFunction2 locator = ratio.multWithElement(galoisField.inverse(ratio.getHeadCoefficient()));
            for (int element = 0; element < size; element++) {
                if (locator.evaluateAt(element) == 0) {
                    roots.add(element);
                }
            }
        }
        return roots;
    }

    // Decodes by XOR-ing characters from the end with two alternating keys.
    public static String xorDecodeString(String str) {
        int unusedKey = (4 << 4) ^ (5 << 1);
        int secondKey = ((3 ^ 5) << 4) ^ ((3 ^ 5) << 1);
        int firstKey = ((2 ^ 5) << 4) ^ 5;
        char[] chars = new char[str.length()];
        int index = chars.length - 1;
        while (index >= 0) {
            int current = index;
            index--;
            chars[current] = (char) (str.charAt(current) ^ firstKey);
            if (index < 0) {
                break;
            }
            int next = index;
            index--;
            chars[next] = (char) (str.charAt(next) ^ secondKey);
        }
        return new String(chars);
    }

    /**
     * The systematic form of the parity-check matrix h: with a random column permutation P for
     * which the left square part S^-1 of h P is invertible, the result is S^-1 carrying (see
     * SaltBytes.getSalt, getEncoder) the right part of S h P and P.
     */
    public static SaltBytes buildFrom(SaltBytes h, SecureRandom secureRandom) {
        while (true) {
            PdfStringEncoder encoder = new PdfStringEncoder(h.size(), secureRandom);
            SaltBytes transformed = h.transform(encoder);
            SaltBytes reduced = transformed.reduce();
            SaltBytes inverse;
            try {
                inverse = reduced.invert();
            } catch (ArithmeticException e) {
                continue;
            }
            return new SaltBytes(reduced, inverse.multiply(transformed).normalize(), encoder);
        }
    }

    // Retries with a fresh random encoder until the reduced matrix is invertible.
    public static Object generateSplitKey(final SaltBytes saltBytes, SecureRandom secureRandom) {
        int size = saltBytes.size();
        SaltBytes inverse = null;
        SaltBytes transformed = null;
        SaltBytes reduced = null;
        PdfStringEncoder encoder = null;
        boolean inverted;
        int done = 0;
        while (done == 0) {
            encoder = new PdfStringEncoder(size, secureRandom);
            transformed = (SaltBytes) saltBytes.transform(encoder);
            reduced = transformed.reduce();
            try {
                inverse = (SaltBytes) reduced.invert();
                inverted = true;
            } catch (ArithmeticException e) {
                inverted = false;
            }
            done = inverted ? 1 : 0;
        }
        final SaltBytes normalized = ((SaltBytes) inverse.multiply(transformed)).normalize();
        final SaltBytes reducedResult = reduced;
        final PdfStringEncoder encoderResult = encoder;
        return new Object() {
            private SaltBytes combined;
            private SaltBytes reducedMatrix;
            private PdfStringEncoder randomEncoder;

            {
                this.reducedMatrix = reducedResult;
                this.combined = normalized;
                this.randomEncoder = encoderResult;
            }

            public SaltBytes getTransposed() {
                return this.reducedMatrix;
            }

            public SaltBytes getCombined() {
                return this.combined;
            }

            public PdfStringEncoder getEncoder() {
                return this.randomEncoder;
            }
        };
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String stringOf(String s) {
        return "";
    }
}
