package com.spire.pdf.packages;

/**
 * Object identifiers of the TeleTrusT (Brainpool, RFC 5639) elliptic curves, under
 * ellipticCurve versionOne (1.3.36.3.3.2.8.1.1), which EncodingRegistry registers by name:
 * each size from 160 to 512 bits in the regular (r1) and the twisted (t1) form.
 */
public interface OtherHashOids
{
    /** brainpoolP160r1. */
    AlgorithmId defaultFilterOid = new AlgorithmId("1.3.36.3.3.2.8.1.1.1");
    /** brainpoolP160t1. */
    AlgorithmId passthroughOid = new AlgorithmId("1.3.36.3.3.2.8.1.1.2");
    /** brainpoolP192r1. */
    AlgorithmId asciiOid = new AlgorithmId("1.3.36.3.3.2.8.1.1.3");
    /** brainpoolP192t1. */
    AlgorithmId predictorOid = new AlgorithmId("1.3.36.3.3.2.8.1.1.4");
    /** brainpoolP224r1. */
    AlgorithmId identityOid = new AlgorithmId("1.3.36.3.3.2.8.1.1.5");
    /** brainpoolP224t1. */
    AlgorithmId jbig2Oid = new AlgorithmId("1.3.36.3.3.2.8.1.1.6");
    /** brainpoolP256r1. */
    AlgorithmId flateOid = new AlgorithmId("1.3.36.3.3.2.8.1.1.7");
    /** brainpoolP256t1. */
    AlgorithmId nullOid = new AlgorithmId("1.3.36.3.3.2.8.1.1.8");
    /** brainpoolP320r1. */
    AlgorithmId lzwOid = new AlgorithmId("1.3.36.3.3.2.8.1.1.9");
    /** brainpoolP320t1. */
    AlgorithmId dctOid = new AlgorithmId("1.3.36.3.3.2.8.1.1.10");
    /** brainpoolP384r1. */
    AlgorithmId asciiHexOid = new AlgorithmId("1.3.36.3.3.2.8.1.1.11");
    /** brainpoolP384t1. */
    AlgorithmId ccittOid = new AlgorithmId("1.3.36.3.3.2.8.1.1.12");
    /** brainpoolP512r1. */
    AlgorithmId runLengthOid = new AlgorithmId("1.3.36.3.3.2.8.1.1.13");
    /** brainpoolP512t1. */
    AlgorithmId ahx85Oid = new AlgorithmId("1.3.36.3.3.2.8.1.1.14");
}
