package com.spire.pdf.packages;

/**
 * Object identifiers of the SHA digests (FIPS 180-4; SHA-1 under the OIW arc, the SHA-2 family
 * under NIST's hash algorithms arc).
 */
public final class AlgorithmConstants {
    /**
     * Each identifier is built once, when the class loads; AlgorithmId compares and hashes by the
     * dotted text.
     */
    public static final AlgorithmId SHA1 = new AlgorithmId("1.3.14.3.2.26");
    public static final AlgorithmId SHA224 = new AlgorithmId("2.16.840.1.101.3.4.2.4");
    public static final AlgorithmId SHA256 = new AlgorithmId("2.16.840.1.101.3.4.2.1");
    public static final AlgorithmId SHA384 = new AlgorithmId("2.16.840.1.101.3.4.2.2");
    public static final AlgorithmId SHA512 = new AlgorithmId("2.16.840.1.101.3.4.2.3");
    public static final AlgorithmId SHA512_224 = new AlgorithmId("2.16.840.1.101.3.4.2.5");
    public static final AlgorithmId SHA512_256 = new AlgorithmId("2.16.840.1.101.3.4.2.6");

    /**
     * No instances; the class only holds the constants.
     */
    private AlgorithmConstants() {
    }
}
