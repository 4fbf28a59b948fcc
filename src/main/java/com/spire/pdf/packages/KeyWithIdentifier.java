package com.spire.pdf.packages;

/**
 * A private key with the name of its owner (RFC 4211, 4.2.1 EncKeyWithID): the private key info and,
 * where given, the owner's general name; the content that a PKI archive control encrypts.
 */
public class KeyWithIdentifier extends ASN1Object {
    private final Payload privateKey;
    private final AlgorithmWrapper identifier;

    public KeyWithIdentifier(Payload privateKey, AlgorithmWrapper identifier) {
        this.privateKey = privateKey;
        this.identifier = identifier;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        v.add(this.privateKey);
        // The identifier is optional; when it is null, the sequence holds only the private key.
        if (this.identifier != null) {
            v.add(this.identifier);
        }
        return new EncodedArray(v);
    }
}
