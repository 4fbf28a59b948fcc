/*
 * Replaces any listed RSA signature algorithm identifier with a plain RSA encryption identifier
 * that carries a null parameter, and passes every other identifier through unchanged. The static
 * initializer fills the lookup set once, before substitute can run.
 */
package com.spire.pdf.packages;

import java.util.HashSet;
import java.util.Set;

public class AlgorithmSubstitutor implements Substitution {
    /**
     * Raw set of algorithm ids, written only during class initialization and read afterwards.
     */
    private static final Set replaceableKeys = new HashSet();

    @Override
    public AlgorithmId2 substitute(AlgorithmId2 obj) {
        // Membership uses the equals of whatever getAlgorithm returns, and each match builds a new
        // identifier rather than sharing one.
        if (replaceableKeys.contains(obj.getAlgorithm())) {
            AlgorithmId2 substitute = new AlgorithmId2(AlgorithmIds.RSA_ENCRYPTION, NullObject.INSTANCE);
            return substitute;
        } else {
            return obj;
        }
    }

    static {
        replaceableKeys.add(AlgorithmIds.MD2_WITH_RSA);
        replaceableKeys.add(AlgorithmIds.MD4_WITH_RSA);
        replaceableKeys.add(AlgorithmIds.MD5_WITH_RSA);
        replaceableKeys.add(AlgorithmIds.SHA1_WITH_RSA);
        replaceableKeys.add(AlgorithmIds.SHA224_WITH_RSA);
        replaceableKeys.add(AlgorithmIds.SHA256_WITH_RSA);
        replaceableKeys.add(AlgorithmIds.SHA384_WITH_RSA);
        replaceableKeys.add(AlgorithmIds.SHA512_WITH_RSA);
        replaceableKeys.add(AlgorithmIds.MD4_WITH_RSA_ENCRYPTION_OIW);
        replaceableKeys.add(AlgorithmIds.MD4_WITH_RSA_OIW);
        replaceableKeys.add(AlgorithmIds.MD5_WITH_RSA_OIW);
        replaceableKeys.add(AlgorithmIds.SHA1_WITH_RSA_OIW);
        replaceableKeys.add(AlgorithmIds.RSA_SIGNATURE_WITH_RIPEMD128);
        replaceableKeys.add(AlgorithmIds.RSA_SIGNATURE_WITH_RIPEMD160);
        replaceableKeys.add(AlgorithmIds.RSA_SIGNATURE_WITH_RIPEMD256);
    }
}
