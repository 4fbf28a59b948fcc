package com.spire.pdf.packages;

/**
 * A private key of the CCA2-secure McEliece conversions: the code length n and dimension k, the
 * field GF(2^m), the Goppa polynomial, the permutation, the canonical parity-check matrix H and
 * the square-root matrix modulo the Goppa polynomial.
 */
public class RsaPrivateParams2 extends CipherParameters3 implements RoundInput {
    private final int n;
    private final int k;
    private final GaloisField field;
    private final PdfFunction2 goppaPoly;
    private final PdfStringEncoder p;
    private final SaltBytes h;
    private final PdfFunction2[] qInv;

    public RsaPrivateParams2(int n, int k, GaloisField field, PdfFunction2 goppaPoly, PdfStringEncoder p,
                             SaltBytes h, PdfFunction2[] qInv, Digest digest) {
        // true marks these as private key parameters; the digest is kept by the superclass.
        super(true, digest);
        this.n = n;
        this.k = k;
        this.field = field;
        this.goppaPoly = goppaPoly;
        this.p = p;
        this.h = h;
        // The objects and the qInv array are kept as given, not copied, so a caller changing them
        // changes this key.
        this.qInv = qInv;
    }

    /** The key's digest. */
    public CipherParameters3 getDigestInfo() {
        // This object itself, not a copy.
        return this;
    }

    /** The code length n. */
    public int getKeySizeBits() {
        return n;
    }

    /** The dimension k of the code. */
    public int getBlockSizeBits() {
        return k;
    }

    /** The number of errors t: the degree of the Goppa polynomial. */
    public int getExponent() {
        // t is not stored separately: it always follows the Goppa polynomial's degree.
        return goppaPoly.getDegree();
    }

    @Override
    public int getCount() {
        // Same value as getBlockSizeBits: the dimension k.
        return k;
    }

    @Override
    public PdfStringEncoder getEncoder() {
        return p;
    }

    @Override
    public GaloisField getRoundTable() {
        return field;
    }

    @Override
    public PdfFunction2 getRounder() {
        return goppaPoly;
    }

    @Override
    public SaltBytes getSalt() {
        return h;
    }

    @Override
    public PdfFunction2[] getRounders() {
        return qInv;
    }
}
