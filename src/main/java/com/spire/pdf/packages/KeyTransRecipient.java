/*
 * Identifies one key-transport recipient and later recovers the content key for it. The
 * constructor fills recipientId from the entry's identifier. createRecipientResult decrypts the
 * entry's encrypted key with the supplied key and hands the key bytes to createResultFromKey for
 * the content algorithm.
 */
package com.spire.pdf.packages;

/**
 * A recipient of enveloped (CMS) content that gets the content-encryption key encrypted under its
 * public key (key transport): the key is unwrapped with the recipient's private key.
 */
public class KeyTransRecipient extends AbstractCipherStream {
    private final AlgorithmEntry info;

    public KeyTransRecipient(AlgorithmEntry info, CipherParameters2 parameters) {
        super(info.getFlags(), parameters);
        this.info = info;
        this.recipientId = new ByteAccumulator();
        PropertyHolder2 id = info.getAlgorithm().getParameters();
        // A wrapped value carries the subject key identifier octets; any other value is read as an
        // issuer name with a serial number.
        if (id instanceof PdfValueBase) {
            this.recipientId.setSubjectKeyIdentifier(Asn1OctetString.getInstance(((PdfValueBase) id).getResolved()).getOctets());
        } else {
            NumericValue2 issuerAndSerial = new NumericValue2(PdfArray7.cast(id));
            this.recipientId.setIssuer(PdfHash.getInstance(issuerAndSerial.getAlgorithm()));
            this.recipientId.setSerialNumber(issuerAndSerial.getNumber().getValue());
        }
    }

    @Override
    public CipherResult createRecipientResult(CipherParameters key) {
        byte[] encryptedKey = info.getDictionary().getOctets();
        BlockCipher6 keyWrapper = TypeDefaults.INSTANCE.resolve(this.keyEncryptionAlgorithm.getAlgorithm().getIdentifier());
        // false selects the decrypting direction that the unwrap call below needs, so key must
        // belong to the recipient named in the constructor.
        keyWrapper.init(false, key);
        byte[] keyBytes = keyWrapper.unwrap(encryptedKey, 0, encryptedKey.length);
        // The unwrapped bytes are used whole as the key of the content cipher.
        return createResultFromKey(KeyParameterFactory.createParameters(getContentAlgorithm(), keyBytes));
    }
}
