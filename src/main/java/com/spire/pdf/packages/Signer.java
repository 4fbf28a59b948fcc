package com.spire.pdf.packages;

public interface Signer extends ReadOptions {
    StreamFilter generate(AlgorithmId2 algorithmId, AlgorithmId2 secondAlgorithmId, DerSequencePair sequencePair, Asn1OctetString octetString, byte[] data) throws SigningException;

    AlgorithmId2 getPublicKey();
}
