package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * A time-stamp request (RFC 3161 TimeStampReq): the digest algorithm and the digest of the data to
 * be stamped, and the optional policy, nonce, certificate request and extensions.
 */
public class RequestInfo {
    private final AlgorithmId algorithm;
    /**
     * The array is held as passed, not copied, so later changes to it show through getDigest.
     */
    private final byte[] digest;
    private final AlgorithmId policy;
    private final BigInteger nonce;
    private final boolean certReq;
    private final TaggedSet extensions;

    /**
     * Only algorithm and digest are always present in a request; policy, nonce and extensions may
     * be null.
     */
    public RequestInfo(AlgorithmId algorithm, byte[] digest, AlgorithmId policy, BigInteger nonce, boolean certReq, TaggedSet extensions) {
        this.algorithm = algorithm;
        this.digest = digest;
        this.policy = policy;
        this.nonce = nonce;
        this.certReq = certReq;
        this.extensions = extensions;
    }

    /** The digest algorithm of the message imprint. */
    public AlgorithmId getAlgorithm() {
        return algorithm;
    }

    /** The digest of the data to be stamped. */
    public byte[] getDigest() {
        return digest;
    }

    /** The requested policy, or null. */
    public AlgorithmId getPolicy() {
        return policy;
    }

    /** The nonce, or null. */
    public BigInteger getNonce() {
        return nonce;
    }

    /** Whether the signing certificate is to be included in the response. */
    public boolean includeCertificates() {
        // When false, the response may leave out the signing certificate.
        return certReq;
    }

    /** The request extensions, or null. */
    public TaggedSet getExtensions() {
        return extensions;
    }
}
