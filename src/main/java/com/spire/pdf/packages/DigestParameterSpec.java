/*
 * Carries the name of a digest algorithm as an AlgorithmParameterSpec; the no-argument constructor
 * picks "SHA256", the same text as DEFAULT_ALGORITHM.
 */
package com.spire.pdf.packages;

import java.security.spec.AlgorithmParameterSpec;

public class DigestParameterSpec implements AlgorithmParameterSpec
{
    private String algorithm;
    public static final String DEFAULT_ALGORITHM = "SHA256";

    public String getAlgorithm() {
        return this.algorithm;
    }

    public DigestParameterSpec() {
        this("SHA256");
    }

    public DigestParameterSpec(final String algorithm) {
        this.algorithm = algorithm;
    }
}
