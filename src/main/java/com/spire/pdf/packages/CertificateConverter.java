package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X500DistinguishedName;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;

/**
 * Turns the platform's certificates (X509Certificate2) and certificate encodings into the
 * crypto part's certificates ({@link CertificateEntry}).
 */
public final class CertificateConverter {

    /**
     * Holds only static members; the private constructor keeps it from being made.
     */
    private CertificateConverter() {
    }

    /** Gets the certificate of an X509Certificate2, read from its raw (DER) data. */
    public static CertificateEntry toCertificateEntry(X509Certificate2 certificate) {
        return convertEntry(certificate.getRawData());
    }

    /** Reads a certificate from its DER encoding. */
    public static CertificateEntry convertEntry(byte[] encoded) {
        try {
            // The IOException of a bad encoding becomes an unchecked IllegalArgumentException that
            // keeps the cause.
            return new CertificateEntry(encoded);
        } catch (IOException e) {
            throw new IllegalArgumentException("malformed certificate: " + e.getMessage(), e);
        }
    }

    /**
     * Gets how a signer's certificate is identified: by subject key identifier (type 2, as
     * upper-case hex) when the signer names one, else by issuer name (as X500DistinguishedName
     * writes it) and serial number (type 1, as upper-case hex).
     */
    public static IdentifierHolder toIdentifier(SignerAlgorithm signerId) throws IOException {
        // The subject key identifier is checked first, so it wins when the signer names both.
        if (signerId.getSubjectName() != null) {
            return new IdentifierHolder(2, HashHelper.encodeToString(signerId.getSubjectName()).toUpperCase());
        }
        // The serial's bytes are BigInteger's two's complement form, so a leading 0x00 sign byte
        // appears in the text when the top bit is set.
        return new IdentifierHolder(1, new IssuerSerialName(
                new X500DistinguishedName(signerId.getIssuerName().getEncoded()).getName(),
                HashHelper.encodeToString(signerId.getSerialNumber().toByteArray()).toUpperCase()));
    }

    /**
     * Gets the key pair of a certificate as cipher parameters: its public key and the private key
     * it was loaded with (RSA, DSA or EC).
     */
    public static SecurityPolicy toKeyWrapper(X509Certificate2 certificate) {
        try {
            return toKeyPair(certificate);
        } catch (InvalidKeyException e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }

    private static SecurityPolicy toKeyPair(X509Certificate2 certificate) throws InvalidKeyException {
        PublicKey publicKey = certificate.getPublicKey();
        PrivateKey privateKey = certificate.getJavaPrivateKey();
        // Only the CRT form of an RSA private key is taken; any other RSA private key falls
        // through to the exception below.
        if (privateKey instanceof RSAPrivateCrtKey) {
            RSAPrivateCrtKey key = (RSAPrivateCrtKey) privateKey;
            RSAPublicKey pub = (RSAPublicKey) publicKey;
            return new SecurityPolicy(new KeyParameters(false, pub.getModulus(), pub.getPublicExponent()),
                    new RsaPrivateParams(key.getModulus(), key.getPublicExponent(), key.getPrivateExponent(),
                            key.getPrimeP(), key.getPrimeQ(), key.getPrimeExponentP(), key.getPrimeExponentQ(),
                            key.getCrtCoefficient()));
        }
        // Both keys must be DSA, or both EC; a mixed pair falls through.
        if (privateKey instanceof DSAPrivateKey && publicKey instanceof DSAPublicKey) {
            return new SecurityPolicy(DsaKeyConverter.fromPublicKey(publicKey), DsaKeyConverter.fromPrivateKey(privateKey));
        }
        if (privateKey instanceof ECPrivateKey && publicKey instanceof ECPublicKey) {
            return new SecurityPolicy(EcKeys.fromPublicKey(publicKey), EcKeys.fromPrivateKey(privateKey));
        }
        // Also reached when the certificate has no private key, because instanceof is false for
        // null.
        throw new InvalidKeyException("the certificate has no RSA, DSA or EC private key");
    }

    /**
     * Gets the attributes of a collection as an attribute table, or null when it holds none.
     */
    public static EntryMap toPayload(SignerAttributeCollection attributes) {
        // Null and empty collections both give null rather than an empty table.
        if (attributes == null || attributes.size() == 0) {
            return null;
        }
        ElementList list = new ElementList();
        for (Object attribute : attributes) {
            list.add(AlgorithmAndParams.getInstance(attribute));
        }
        return new EntryMap(list);
    }

    /**
     * Gets the attributes of an attribute table as an attribute collection, each value as encoded
     * data with its attribute's type (empty when there is no table).
     */
    public static AttributeSet convertRevocations(EntryMap table) throws IOException {
        AttributeSet attributes = new AttributeSet();
        if (table != null) {
            for (java.util.Iterator it = table.valuesList().iterator(); it.hasNext(); ) {
                AlgorithmAndParams attribute = AlgorithmAndParams.getInstance(it.next());
                ObjectIdentifier type = new ObjectIdentifier(attribute.getAlgorithm().getIdentifier());
                ArrayDecoder values = attribute.getParameters();
                // One entry per value: an attribute with three values gives three entries of the
                // same type.
                for (int i = 0; i != values.size(); i++) {
                    attributes.addAttributeWithOid(new ObjectPayload(type, values.getElement(i).getResources().getEncoded()));
                }
            }
        }
        return attributes;
    }

    /**
     * Gets the attributes of an attribute table as a collection (empty when there is no table).
     */
    public static SignerAttributeCollection toAttributes(EntryMap table) {
        SignerAttributeCollection attributes = new SignerAttributeCollection();
        if (table != null) {
            for (java.util.Iterator it = table.valuesList().iterator(); it.hasNext(); ) {
                // Values are added as the table holds them, without conversion.
                attributes.add(it.next());
            }
        }
        return attributes;
    }
}
