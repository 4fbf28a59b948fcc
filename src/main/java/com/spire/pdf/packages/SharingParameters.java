package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * What SecretSharer's key generation is given: the source of randomness and the tree
 * configuration (levels, their heights, thresholds and limits). The strength is not used, so it is 1.
 */
public class SharingParameters extends SecurityParameters {
    private CipherParameters config;

    public SharingParameters(SecureRandom random, CipherParameters config) {
        super(random, 1);
        this.config = config;
    }

    public CipherParameters getConfig() {
        return config;
    }
}
