package com.spire.pdf.packages;

import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;

/**
 * The identifier of the multivariate (Rainbow) signature keys that LeftDelimiter and MatrixPublicKey encode, as
 * Bouncy Castle assigns it.
 */
public final class KeyAlgorithmOids {
    private KeyAlgorithmOids() {
    }

    /**
     * Built from Bouncy Castle's rainbow identifier, so it always matches that library's value.
     */
    public static final AlgorithmId KEY_ALGORITHM = new AlgorithmId(PQCObjectIdentifiers.rainbow.getId());
}
