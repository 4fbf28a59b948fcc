package com.spire.pdf.packages;

/**
 * A key-transport recipient of CMS enveloped or authenticated data (RFC 5652, 6.2.1): the content
 * key is encrypted under the recipient's public key, and the recipient is named by the issuer and
 * serial number of its certificate or by its subject key identifier.
 */
public class KeyTransRecipientPart extends ContentPart {
    private final AlgorithmEntry info;

    public KeyTransRecipientPart(AlgorithmEntry info, AlgorithmId2 messageAlgorithm, SecureReadable source,
            AuthAttributesProvider attributes) {
        super(info.getFlags(), messageAlgorithm, source, attributes);
        this.info = info;
        AlgorithmDescriptor id = info.getAlgorithm();
        // The tagged choice of RecipientIdentifier is the subject key identifier; the untagged one
        // is IssuerAndSerialNumber.
        if (id.isTagged()) {
            resources = new CryptoKeyWrapper(((Asn1OctetString) id.getValue()).getOctets());
        } else {
            NumericValue2 issuerAndSerial = (NumericValue2) id.getValue();
            resources = new CryptoKeyWrapper(issuerAndSerial.getAlgorithm(), issuerAndSerial.getNumber().getValue());
        }
    }

    @Override
    public StreamFilter openStream(ReadOptions options) {
        // options must be a KeyDeriver, or the cast throws ClassCastException.
        return ((KeyDeriver) options).derive(rawStream, secondaryStream, info.getDictionary().getOctets());
    }
}
