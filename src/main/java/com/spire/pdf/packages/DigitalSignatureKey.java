/*
 * Wraps one KeyData, either given directly or derived from a certificate through a KeyStore. Two
 * certificate encodings pass through the store: first the encoded outline, then the octets of the
 * signature algorithm's bit string. Each is written to its own stream and read back with toBytes
 * as an octet string. verify repeats that derivation with the provider's converted store and the
 * same stored integer, and passes only if the rebuilt KeyData equals the held one. Equality and
 * hashing both use the ASN.1 primitive form, so they stay consistent.
 */
package com.spire.pdf.packages;

import java.io.OutputStream;
import java.math.BigInteger;

public class DigitalSignatureKey {

    private final KeyData keyData;
    public static final AlgorithmId2 defaultParameters = new AlgorithmId2(AlgorithmConstants.SHA1, NullObject.INSTANCE);

    public BigInteger getPublicValue() {

        return keyData.getSerialNumber().getValue();

    }

    public KeyData getKeyData() {

        return keyData;

    }

    public DigitalSignatureKey(KeyStore keyStore, CertificateHolder certificate, BigInteger modulus) throws PdfException4
    {
        this.keyData = generateKeyData(keyStore, certificate, new Asn1Integer(modulus));
    }

    public DigitalSignatureKey(KeyData keyData)
    {
        // Rejecting null here lets every other method use keyData without further checks.
        if (keyData == null)
        {
            throw new IllegalArgumentException(ErrorMessages.lookup(""));
        }
        this.keyData = keyData;
    }

    public static DigitalSignatureKey withModulus(DigitalSignatureKey key, BigInteger modulus)
    {
        // Builds a new key that keeps the given key's algorithm and both octet strings and
        // replaces only the integer; the given key is left as it was.
        return new DigitalSignatureKey(new KeyData(key.keyData.getAlgorithm(), key.keyData.getValidFrom(), key.keyData.getValidTo(), new Asn1Integer(modulus)));
    }

    public byte[] getEncodedPublic()
    {
        return keyData.getValidFrom().getEncoded();
    }

    public byte[] getEncodedPrivate()
    {
        return keyData.getValidTo().getEncoded();
    }

    public AlgorithmId getAlgorithm()
    {
        return keyData.getAlgorithm().getAlgorithm();
    }

    public boolean verify(CertificateHolder certificate, SignatureProvider2 provider) throws PdfException4 {
        try {
            // Because the stored integer is reused, only the algorithm and the two derived octet
            // strings can make the rebuilt KeyData differ.
            KeyData keyData2 = generateKeyData(provider.convert(keyData.getAlgorithm()), certificate, this.keyData.getSerialNumber());
            return keyData2.equals(this.keyData);
        } catch (CryptoException2 exception) {
            throw new PdfException4(ExceptionText.prefixOf("") + exception.getMessage(), exception);
        }
    }

    @Override
    public int hashCode() {
        return keyData.toASN1Primitive().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DigitalSignatureKey)) {
            return false;
        }
        DigitalSignatureKey key = (DigitalSignatureKey)obj;
        return keyData.toASN1Primitive().equals(key.keyData.toASN1Primitive());
    }

    private static KeyData generateKeyData(KeyStore keyStore, CertificateHolder certificate, PdfInteger params) throws PdfException4
    {
        try
        {
            // Each stream is closed before toBytes is read, and a fresh stream is opened for the
            // second value.
            OutputStream outputStream = keyStore.openStream();
            outputStream.write(certificate.getRawData().getOutline().getEncoded(""));
            outputStream.close();
            OctetStringValue publicKey = new OctetStringValue(keyStore.toBytes());
            DerSequencePair identity = certificate.getSignatureAlgorithmId();
            OutputStream outputStream2 = keyStore.openStream();
            outputStream2.write(identity.getBitString().getOctets());
            outputStream2.close();
            OctetStringValue privateKey = new OctetStringValue(keyStore.toBytes());
            return new KeyData(keyStore.getAlgorithm(), publicKey, privateKey, params);
        }
        catch (Exception ex)
        {
            // Any failure during derivation, checked or unchecked, surfaces as PdfException4 and
            // keeps the original cause.
            throw new PdfException4(ExceptionText.prefixOf("") + ex, ex);
        }
    }
}
