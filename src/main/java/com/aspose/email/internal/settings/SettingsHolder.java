package com.aspose.email.internal.settings;

import com.aspose.email.system.exceptions.ArgumentException;

import java.security.cert.X509Certificate;
import java.util.List;

/**
 * The encryption side of the options: the recipients to encrypt for (at least one) and the
 * algorithm.
 */
public class SettingsHolder {
    private final List<X509Certificate> recipients;
    private final String algorithm;

    public SettingsHolder(CodecSettings settings) {
        if (settings.getRecipients().isEmpty()) {
            throw new ArgumentException("Encrypted content needs at least one recipient certificate.");
        }
        this.recipients = java.util.Collections.unmodifiableList(new java.util.ArrayList<X509Certificate>(settings.getRecipients()));
        this.algorithm = settings.getContentEncryptionAlgorithm();
    }

    public List<X509Certificate> getRecipients() {
        return recipients;
    }

    public String getAlgorithm() {
        return algorithm;
    }
}
