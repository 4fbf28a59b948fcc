package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * What ElGamalKeyGenerator generates a GOST R 34.10-94 key pair from: the random source and the
 * parameter set (p, q, a).
 */
public class ElGamalParameters extends SecurityParameters {
    private final ExceptionMessages3 domain;

    public ElGamalParameters(SecureRandom random, ExceptionMessages3 domain) {
        // The strength passed on is one less than the bit length of p: a 1024-bit p gives 1023.
        super(random, domain.getP().bitLength() - 1);
        this.domain = domain;
    }

    public ExceptionMessages3 getDomain() {
        return this.domain;
    }
}
