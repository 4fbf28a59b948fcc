package com.spire.pdf.packages;

/**
 * Which key algorithm identifiers name an RSA key.
 */
public final class RsaUtil {

    private RsaUtil() {
    }

    /** Whether the OID is one an RSA key is stored under: rsaEncryption, id-ea-rsa, RSAES-OAEP or RSASSA-PSS. */
    public static boolean isRsaOid(AlgorithmId algOid) {
        // The OID must not be null, since equals is called on it.
        return algOid.equals(AlgorithmIds.RSA_ENCRYPTION)
                || algOid.equals(AlgorithmIds.ID_EA_RSA)
                || algOid.equals(AlgorithmIds.ID_RSAES_OAEP)
                || algOid.equals(AlgorithmIds.ID_RSASSA_PSS);
    }
}
