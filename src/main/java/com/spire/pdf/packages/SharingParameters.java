package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * What SecretSharer's key generation is given: the source of randomness and the tree
 * configuration (levels, their heights, thresholds and limits). The strength is not used, so it is 1.
 */
public class SharingParameters extends SecurityParameters {
    private TreeConfig config;

    public SharingParameters(SecureRandom random, TreeConfig config) {
        // The strength passed is always 1.
        super(random, 1);
        this.config = config;
    }

    public TreeConfig getConfig() {
        return config;
    }
}
