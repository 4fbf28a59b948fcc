package com.spire.pdf.packages;

/**
 * Which key algorithm identifiers name DSA keys: id-dsa, dsa-with-sha1 and the OIW dsaWithSHA1.
 */
public final class KeyAlgorithms {
    private KeyAlgorithms() {
    }

    /** The identifier of the hash-tree (GMSS) signature keys that EncodedPublicKey encodes, as Bouncy Castle assigns it. */
    public static final AlgorithmId PUBLIC_KEY_OID = new AlgorithmId(org.bouncycastle.pqc.asn1.PQCObjectIdentifiers.gmss.getId());

    public static boolean isSupported(AlgorithmId oid) {
        // A key named by any of the three DSA identifiers counts as supported; every other
        // identifier gives false.
        return AlgorithmIds.ID_DSA.equals(oid) || AlgorithmIds.DSA_WITH_SHA1.equals(oid)
                || AlgorithmIds.DSA_WITH_SHA1_OIW.equals(oid);
    }
}
