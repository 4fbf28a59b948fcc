package com.aspose.email.internal.settings;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/**
 * The decryption side of the options (.NET extra certificate store): the recipient certificate and
 * its private key; none when the options give none (the caller then looks in its own key stores).
 */
public class SettingsHolder {
    private final X509Certificate certificate;
    private final PrivateKey privateKey;

    /**
     * Takes the pair once, so later changes to the settings are not seen. Null settings mean no
     * certificate and no key.
     */
    public SettingsHolder(CodecSettings settings) {
        this.certificate = settings == null ? null : settings.getDecryptionCertificate();
        this.privateKey = settings == null ? null : settings.getDecryptionKey();
    }

    /**
     * Only the key decides this; a certificate without a key counts as none.
     */
    public boolean hasKey() {
        return privateKey != null;
    }

    public X509Certificate getCertificate() {
        return certificate;
    }

    public PrivateKey getPrivateKey() {
        return privateKey;
    }
}
