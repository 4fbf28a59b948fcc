package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * A transform of an encrypted point pair by a random factor (re-randomisation under an
 * elliptic-curve public key), which keeps the factor it used.
 */
public interface KeyAgreement {

    /** Initialises with the public key, possibly with a random source. */
    void init(CipherParameters parameters);

    /** Transforms the pair (kG, kQ + M). */
    PointPair agree(PointPair pair);

    /** Gets the random factor used by the last transform. */
    BigInteger getBigInteger();
}
