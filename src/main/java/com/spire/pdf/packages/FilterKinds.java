package com.spire.pdf.packages;

/**
 * The kinds of response a certificate status service sends.
 */
public final class FilterKinds {

    /**
     * Holds constants only; the private constructor keeps it from being instantiated.
     */
    private FilterKinds() {
    }

    /** id-pkix-ocsp-basic, the basic response. */
    public static final AlgorithmId DEFAULT = new AlgorithmId("1.3.6.1.5.5.7.48.1.1");
}
