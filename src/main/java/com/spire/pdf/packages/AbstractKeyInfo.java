package com.spire.pdf.packages;

/**
 * A public key as a card-verifiable certificate carries it: the algorithm (its use) and the key's
 * own encoding, which is this object's ASN.1 form.
 */
public abstract class AbstractKeyInfo extends ASN1Object {
    public abstract AlgorithmId getAlgorithm();

    public abstract AsnPrimitive toEncodedKey();

    @Override
    public AsnPrimitive toASN1Primitive() {
        // The key encoding is this object's ASN.1 form, so equality and hash compare keys by it.
        return toEncodedKey();
    }
}
