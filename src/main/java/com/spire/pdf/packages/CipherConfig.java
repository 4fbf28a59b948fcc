package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * What the McEliece key-pair generator (SecureRandomCipher) is given: the source of randomness
 * and the code parameters (field degree m, code length n, error count t, field polynomial).
 */
public class CipherConfig extends SecurityParameters {
    private final GaloisFieldParams params;

    /**
     * params is stored as given, with no null check or copy.
     */
    public CipherConfig(SecureRandom random, GaloisFieldParams params) {
        // the code parameters size the keys; the strength is not read for this scheme
        super(random, 256);
        this.params = params;
    }

    public GaloisFieldParams getParams() {
        return this.params;
    }
}
