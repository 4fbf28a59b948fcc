/*
 * Holds plain mutable options with no checks. getRecipients returns the live list, so callers add
 * certificates to it directly; the algorithm name is "AES256_CBC" until it is set; and the
 * decryption certificate and key stay null until setDecryptionKey sets both.
 */
package com.aspose.email.internal.settings;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

/**
 * Options of enveloped (encrypted) data: the recipients' certificates and the content
 * encryption algorithm for encrypting; the recipient certificate and private key for
 * decrypting.
 */
public class CodecSettings {
    private final List<X509Certificate> recipients = new ArrayList<X509Certificate>();
    private String contentEncryptionAlgorithm = "AES256_CBC";
    private X509Certificate decryptionCertificate;
    private PrivateKey decryptionKey;

    public List<X509Certificate> getRecipients() {
        return recipients;
    }

    public String getContentEncryptionAlgorithm() {
        return contentEncryptionAlgorithm;
    }

    public void setContentEncryptionAlgorithm(String value) {
        contentEncryptionAlgorithm = value;
    }

    public X509Certificate getDecryptionCertificate() {
        return decryptionCertificate;
    }

    public PrivateKey getDecryptionKey() {
        return decryptionKey;
    }

    /**
     * This is the only setter for either field, so the two always change together; either one may
     * be null.
     */
    public void setDecryptionKey(X509Certificate certificate, PrivateKey key) {
        decryptionCertificate = certificate;
        decryptionKey = key;
    }
}
