package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;
import com.spire.ms.System.Security.Cryptography.DSA;
import com.spire.ms.System.Security.Cryptography.RSA;
import com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509ExtensionCollection;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Set;

/**
 * An X.509 certificate read from its DER (or PEM) encoding through {@code java.security.cert}.
 * Names are given as their DER encoding, the serial number little-endian, the public key as the
 * bits of the subject's public key.
 */
public class Certificate2 {
    private final X509Certificate certificate;
    private final byte[] rawData;
    private final SubjectPublicKeyInfo keyInfo;
    private X509ExtensionCollection extensions;
    private RSA rsaKey;
    private DSA dsaKey;

    public Certificate2(byte[] data) {
        try {
            // CertificateFactory takes DER or PEM input; a parse failure is a CertificateException
            // and is rethrown as CryptoException below.
            this.certificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(data));
            // Kept re-encoded from the parsed certificate, so the raw data is DER even when the
            // input was PEM.
            this.rawData = this.certificate.getEncoded();
            // Parsed once, so the algorithm, its parameters and the key bits are read from this
            // without going back to the platform key.
            this.keyInfo = SubjectPublicKeyInfo.getInstance(this.certificate.getPublicKey().getEncoded());
        } catch (GeneralSecurityException e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }

    /** The certificate as the crypto part reads it: its issuer, subject, serial number and key. */
    public CertificateEntry getEncodedKey() {
        return CertificateConverter.convertEntry(this.rawData);
    }

    public byte[] getRawData() {
        // A copy, so callers cannot change the bytes that the hash and the entry are made from.
        return this.rawData.clone();
    }

    public byte[] getEncoded() {
        return getRawData();
    }

    /** The certificate's hash, the SHA-1 of its DER form (its thumbprint). */
    public byte[] getHash() {
        try {
            // SHA-1 gives 20 bytes; it is taken over the DER form, so PEM and DER input of one
            // certificate give the same hash.
            return java.security.MessageDigest.getInstance("SHA-1").digest(this.rawData);
        } catch (GeneralSecurityException e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }

    public int getVersion() {
        return this.certificate.getVersion();
    }

    public byte[] getIssuer() {
        return this.certificate.getIssuerX500Principal().getEncoded();
    }

    public byte[] getSubject() {
        return this.certificate.getSubjectX500Principal().getEncoded();
    }

    /** The subject's name as text, its parts in encoded order. */
    public String getSubjectName() {
        return DistinguishedNameFormatter.format(this.certificate.getSubjectX500Principal(), false, ", ", false);
    }

    /** The serial number's bytes, least significant first. */
    public byte[] getSerialNumber() {
        // BigInteger gives big-endian two's complement and may add a 0x00 sign byte. Serial 0x80
        // gives {0x00, 0x80}, and reversed {0x80, 0x00}; 0x0102 becomes {0x02, 0x01}.
        byte[] serial = this.certificate.getSerialNumber().toByteArray();
        ArrayUtils3.reverse(serial);
        return serial;
    }

    public DateTime getValidFrom() {
        return DateTime.fromJava(this.certificate.getNotBefore());
    }

    public DateTime getValidUntil() {
        return DateTime.fromJava(this.certificate.getNotAfter());
    }

    /** The object identifier of the public key's algorithm. */
    public String getKeyAlgorithm() {
        return this.keyInfo.getAlgorithm().getAlgorithm().getId();
    }

    /** The DER encoding of the public key algorithm's parameters, or null when it has none. */
    public byte[] getKeyAlgorithmParameters() {
        ASN1Encodable parameters = this.keyInfo.getAlgorithm().getParameters();
        if (parameters == null) {
            return null;
        }
        try {
            return parameters.toASN1Primitive().getEncoded();
        } catch (IOException e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }

    /** The bits of the subject's public key. */
    public byte[] getPublicKeyBytes() {
        return this.keyInfo.getPublicKeyData().getBytes();
    }

    /** The public key's bits as hexadecimal text. */
    public String getPublicKeyString() {
        StringBuilder text = new StringBuilder();
        for (byte b : getPublicKeyBytes()) {
            // Masking gives 0..255, so each byte is exactly two digits: 0x0A gives "0A", -1 gives
            // "FF".
            text.append(String.format("%02X", b & 0xFF));
        }
        return text.toString();
    }

    /** The RSA public key, or null when the key is not RSA. */
    public RSA getRsaPublicKey() {
        // Built once and cached. A key given to setRsaKey is returned in its place, and a null or
        // cleared field is rebuilt from the certificate.
        if (this.rsaKey == null && this.certificate.getPublicKey() instanceof RSAPublicKey) {
            RSAPublicKey key = (RSAPublicKey) this.certificate.getPublicKey();
            RsaKeyParameters parameters = new RsaKeyParameters();
            parameters.modulus = RsaProvider.unsigned(key.getModulus());
            parameters.exponent = RsaProvider.unsigned(key.getPublicExponent());
            // The key size is the modulus bit length.
            RsaProvider provider = new RsaProvider(key.getModulus().bitLength());
            provider.importParameters(parameters);
            this.rsaKey = provider;
        }
        return this.rsaKey;
    }

    /** Sets the RSA key (a private one, as a store attaches it); a DSA key set before is dropped. */
    public void setRsaKey(RSA value) {
        // A null value leaves any DSA key in place and only clears the RSA one.
        if (value != null) {
            this.dsaKey = null;
        }
        this.rsaKey = value;
    }

    /** The DSA public key, or null when the key is not DSA. */
    public DSA getDsaPublicKey() {
        // Built once and cached like the RSA key; the key size is the bit length of p.
        if (this.dsaKey == null && this.certificate.getPublicKey() instanceof DSAPublicKey) {
            DSAPublicKey key = (DSAPublicKey) this.certificate.getPublicKey();
            DsaParameters parameters = new DsaParameters();
            parameters.p = RsaProvider.unsigned(key.getParams().getP());
            parameters.q = RsaProvider.unsigned(key.getParams().getQ());
            parameters.g = RsaProvider.unsigned(key.getParams().getG());
            parameters.y = RsaProvider.unsigned(key.getY());
            DsaSignature provider = new DsaSignature(key.getParams().getP().bitLength());
            provider.importParameters(parameters);
            this.dsaKey = provider;
        }
        return this.dsaKey;
    }

    /** Sets the DSA key (a private one, as a store attaches it); an RSA key set before is dropped. */
    public void setDsaKey(DSA value) {
        this.dsaKey = value;
        // A null value leaves any RSA key in place.
        if (value != null) {
            this.rsaKey = null;
        }
    }

    public X509ExtensionCollection getExtensions() {
        // Built on first call and then shared; critical extensions come first, then non-critical
        // ones.
        if (this.extensions == null) {
            X509ExtensionCollection list = new X509ExtensionCollection();
            addExtensions(list, this.certificate.getCriticalExtensionOIDs(), true);
            addExtensions(list, this.certificate.getNonCriticalExtensionOIDs(), false);
            this.extensions = list;
        }
        return this.extensions;
    }

    private void addExtensions(X509ExtensionCollection list, Set<String> oids, boolean critical) {
        // The platform returns null, not an empty set, when the certificate has no extensions at
        // all.
        if (oids == null) {
            return;
        }
        for (String oid : oids) {
            // getExtensionValue returns the value still wrapped in its DER OCTET STRING.
            list.add(new Extension(oid, critical, this.certificate.getExtensionValue(oid)));
        }
    }
}
