package com.spire.pdf.packages;

public interface Signer extends ReadOptions {
    /** The certificate extension of the issuer's alternative names (X.509 issuerAltName). */
    AlgorithmId ISSUER_ALT_NAME = new AlgorithmId("2.5.29.18");

    StreamFilter generate(AlgorithmId2 algorithmId, AlgorithmId2 secondAlgorithmId, DerSequencePair sequencePair, Asn1OctetString octetString, byte[] data) throws SigningException;

    AlgorithmId2 getPublicKey();
}
