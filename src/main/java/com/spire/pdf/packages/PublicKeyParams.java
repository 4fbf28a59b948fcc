package com.spire.pdf.packages;

/**
 * A McEliece public key as the Pointcheval conversion (SignatureEngine2) reads it.
 */
public class PublicKeyParams extends RsaPublicParams {
    public PublicKeyParams(int n, int t, SaltBytes matrixG, Digest digest) {
        super(n, t, matrixG, digest);
    }

    /** The key's digest. */
    public CipherParameters3 getDigestParams() {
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
