package com.spire.pdf.packages;

/**
 * A public key of the CCA2-secure McEliece conversions: the code length n, the number of
 * correctable errors t and the generator matrix G (k rows, n columns).
 */
public class RsaPublicParams extends CipherParameters3 implements ExponentContext {
    private final int n;
    private final int t;
    private final SaltBytes matrixG;

    public RsaPublicParams(int n, int t, SaltBytes matrixG, Digest digest) {
        super(false, digest);
        this.n = n;
        this.t = t;
        this.matrixG = new SaltBytes(matrixG);
    }

    /** The key's digest. */
    public CipherParameters3 getDigestInfo() {
        return this;
    }

    /** The code length n. */
    public int getKeySizeBits() {
        return n;
    }

    /** The dimension k of the code. */
    public int getBlockSizeBits() {
        return matrixG.getLength();
    }

    /** The number of errors t. */
    public int getExponent() {
        return t;
    }

    @Override
    public SaltBytes getContext() {
        return matrixG;
    }
}
