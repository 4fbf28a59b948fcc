package com.spire.pdf.packages;

/**
 * Key purposes of the extended key usage extension (RFC 5280 4.2.1.12) that the signature checks ask for.
 */
public final class AsnTypeCode {
    /** id-kp-timeStamping: the one purpose a time-stamping authority's certificate must list (RFC 3161 2.3). */
    public static final AlgorithmId REQUIRED_USAGE = new AlgorithmId("1.3.6.1.5.5.7.3.8");

    /**
     * Constants only; the private constructor prevents instances.
     */
    private AsnTypeCode() {
    }
}
