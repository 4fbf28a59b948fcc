/*
 * Builds signing and encryption options from raw certificate bytes or from a ready certificate.
 * Raw data is first opened as a PKCS #12 store with the password. If that path throws, the bytes
 * are parsed as a single X.509 certificate with no key. The chosen certificate is always added to
 * the inherited recipient list, and when a key was found it is also set as the decryption key.
 * toString gives the subject name, or a sectioned report that ends in a SHA-1 thumbprint.
 */
package com.aspose.email.internal.certificates;

import com.aspose.email.internal.settings.CodecSettings;
import com.aspose.email.system.exceptions.ArgumentException;
import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

/// <summary>
/// A certificate, with its private key when the raw data is a PKCS #12 store (.NET X509Certificate2
/// made from raw data and a password), as the options of signing, encrypting and decrypting a message:
/// the certificate is the recipient to encrypt for, and with its key the one to decrypt with.
/// </summary>
public class SignatureOptions extends CodecSettings {
    private final X509Certificate certificate;
    private final PrivateKey privateKey;

    /// <summary>Reads a PKCS #12 store (the first entry that has a key) or a DER/PEM certificate.</summary>
    public SignatureOptions(byte[] rawData, String password) {
        if (rawData == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("rawData");
        }
        X509Certificate cert = null;
        PrivateKey key = null;
        // A null password opens the store with an empty password.
        char[] pass = password == null ? new char[0] : password.toCharArray();
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(new ByteArrayInputStream(rawData), pass);
            for (Enumeration<String> aliases = store.aliases(); aliases.hasMoreElements(); ) {
                String alias = aliases.nextElement();
                // The first X.509 entry is taken, and a later key entry replaces it only while no
                // key has been found. So a store with certificate-only entries ahead of a key
                // entry ends with that key entry's certificate and key. Non-X.509 entries are
                // skipped.
                if (store.getCertificate(alias) instanceof X509Certificate
                        && (cert == null || key == null && store.isKeyEntry(alias))) {
                    cert = (X509Certificate) store.getCertificate(alias);
                    key = store.isKeyEntry(alias) ? (PrivateKey) store.getKey(alias, pass) : null;
                }
            }
        } catch (Exception notPkcs12) {
            try {
                cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(rawData));
            } catch (Exception e) {
                throw new ArgumentException("The data is no certificate: " + e.getMessage(), "rawData");
            }
        }
        // Reached when the store loaded but held no X.509 certificate entry.
        if (cert == null) {
            throw new ArgumentException("The store holds no certificate.", "rawData");
        }
        this.certificate = cert;
        this.privateKey = key;
        getRecipients().add(cert);
        if (key != null) {
            setDecryptionKey(cert, key);
        }
    }

    /**
     * No decryption key is set, so these options only name the certificate as a recipient.
     */
    public SignatureOptions(X509Certificate certificate) {
        this.certificate = certificate;
        this.privateKey = null;
        getRecipients().add(certificate);
    }

    public X509Certificate getCertificate() {
        return certificate;
    }

    public PrivateKey getPrivateKey() {
        return privateKey;
    }

    public boolean hasPrivateKey() {
        return privateKey != null;
    }

    @Override
    public String toString() {
        return toString(false);
    }

    /// <summary>The subject; verbose, the fields in .NET's layout ([Subject], [Issuer], [Serial Number]...).</summary>
    public String toString(boolean verbose) {
        String subject = certificate.getSubjectX500Principal().getName();
        if (!verbose) {
            return subject;
        }
        String nl = System.lineSeparator();
        StringBuilder sb = new StringBuilder();
        sb.append("[Subject]").append(nl).append("  ").append(subject).append(nl).append(nl);
        sb.append("[Issuer]").append(nl).append("  ").append(certificate.getIssuerX500Principal().getName()).append(nl).append(nl);
        // The serial is uppercase hexadecimal without leading zeros; for example, 0x0a1b prints
        // A1B.
        sb.append("[Serial Number]").append(nl).append("  ").append(certificate.getSerialNumber().toString(16).toUpperCase()).append(nl).append(nl);
        sb.append("[Not Before]").append(nl).append("  ").append(certificate.getNotBefore()).append(nl).append(nl);
        sb.append("[Not After]").append(nl).append("  ").append(certificate.getNotAfter()).append(nl).append(nl);
        sb.append("[Thumbprint]").append(nl).append("  ").append(thumbprint()).append(nl);
        return sb.toString();
    }

    private String thumbprint() {
        try {
            StringBuilder sb = new StringBuilder();
            // SHA-1 of the DER encoding, with two uppercase hex digits per byte (byte 0x0F gives
            // 0F). Any failure yields an empty thumbprint rather than an exception.
            for (byte b : MessageDigest.getInstance("SHA-1").digest(certificate.getEncoded())) {
                sb.append(String.format("%02X", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
