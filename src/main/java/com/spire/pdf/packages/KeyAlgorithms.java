package com.spire.pdf.packages;

/**
 * Which key algorithm identifiers name DSA keys: id-dsa, dsa-with-sha1 and the OIW dsaWithSHA1.
 */
public final class KeyAlgorithms {
    private KeyAlgorithms() {
    }

    public static boolean isSupported(AlgorithmId oid) {
        return AlgorithmIds.ID_DSA.equals(oid) || AlgorithmIds.DSA_WITH_SHA1.equals(oid)
                || AlgorithmIds.DSA_WITH_SHA1_OIW.equals(oid);
    }
}
