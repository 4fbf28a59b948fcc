package com.spire.pdf.packages;

/**
 * The ring of polynomials over GF(2^m) modulo an irreducible Goppa polynomial g of degree t, a
 * field of 2^(mt) elements, as far as key generation needs it: the square roots of x^0 .. x^(t-1)
 * modulo g, with which PdfFunction2.modSquareRootMatrix takes square roots in the ring.
 */
public class HeaderGenerator {
    private final GaloisField field;
    private final PdfFunction2 goppaPoly;

    public HeaderGenerator(GaloisField field, PdfFunction2 goppaPoly) {
        this.field = field;
        this.goppaPoly = goppaPoly;
    }

    /**
     * The square roots of x^0 .. x^(t-1) modulo g. In a field of 2^(mt) elements the square root
     * of a is a^(2^(mt-1)), so sqrt(x) is x squared mt-1 times, and sqrt(x^j) = sqrt(x)^j.
     */
    public PdfFunction2[] getHeaders() {
        // t must be at least 1, or storing headers[0] below fails on an empty array.
        int t = goppaPoly.getDegree();
        PdfFunction2 root = new PdfFunction2(field, new int[] {0, 1}).mod(goppaPoly);
        // The loop squares mt-1 times, giving x^(2^(mt-1)). For m=4 and t=2 that is 7 squarings.
        for (int i = field.getDegree() * t - 1; i > 0; i--) {
            root = root.multiply(root).mod(goppaPoly);
        }
        PdfFunction2[] headers = new PdfFunction2[t];
        // sqrt(x^0) is 1, and each later entry multiplies in sqrt(x) once more.
        headers[0] = new PdfFunction2(field, new int[] {1});
        for (int j = 1; j < t; j++) {
            headers[j] = headers[j - 1].multiply(root).mod(goppaPoly);
        }
        return headers;
    }
}
