package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Collects the fields of a CRMF certificate request (RFC 4211) under its request id: the subject
 * and issuer asked for, the sender that authenticates the request, and the public key.
 */
public class SignerBuilder {
    private final BigInteger certReqId;
    private Algorithm subject;
    private Algorithm issuer;
    private AlgorithmWrapper sender;
    private DerSequencePair publicKey;

    public SignerBuilder(BigInteger certReqId) {
        // The request id is fixed here; the other fields stay null until set.
        this.certReqId = certReqId;
    }

    /** Sets the subject the certificate is asked for. */
    public SignerBuilder addAuthenticatedAttribute(Algorithm subject) {
        // Each setter replaces any earlier value and returns this builder for chaining.
        this.subject = subject;
        return this;
    }

    /** Sets the issuer the certificate is asked from. */
    public SignerBuilder addUnauthenticatedAttribute(Algorithm issuer) {
        this.issuer = issuer;
        return this;
    }

    /** Sets the sender named in the proof of possession. */
    public SignerBuilder setPolicy(AlgorithmWrapper sender) {
        this.sender = sender;
        return this;
    }

    /** Sets the public key to be certified. */
    public SignerBuilder addAttribute(DerSequencePair publicKey) {
        this.publicKey = publicKey;
        return this;
    }
}
