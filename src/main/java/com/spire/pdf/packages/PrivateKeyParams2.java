package com.spire.pdf.packages;

/**
 * A McEliece private key as the Pointcheval conversion (SignatureEngine2) reads it.
 */
public class PrivateKeyParams2 extends RsaPrivateParams2 {
    /**
     * n is the code length and k the dimension; every argument goes to the parent unchanged.
     */
    public PrivateKeyParams2(int n, int k, GaloisField field, PdfFunction2 goppaPoly, PdfStringEncoder p,
                             SaltBytes h, PdfFunction2[] qInv, Digest digest) {
        super(n, k, field, goppaPoly, p, h, qInv, digest);
    }

    /** The key's digest. */
    public CipherParameters3 getDigestParams() {
        // The getter names do not match the values; each one's comment says what it returns.
        return getDigestInfo();
    }

    /** The code length n. */
    public int getBitLength() {
        return getKeySizeBits();
    }

    /** The dimension k of the code: the length in bits of the random part. */
    public int getSaltBits() {
        return getBlockSizeBits();
    }

    /** The number of errors t. */
    public int getHashId() {
        return getExponent();
    }
}
