package com.aspose.email.internal.codec;

import com.aspose.email.internal.settings.CodecSettings;
import com.aspose.email.system.exceptions.ArgumentException;

import java.security.cert.X509Certificate;
import java.util.List;

/**
 * The encryption side of the options (.NET CmsRecipient): the recipients to encrypt for (at least
 * one) and the content encryption algorithm.
 */
public class SettingsAdapter {
    private final List<X509Certificate> recipients;
    private final String algorithm;

    public SettingsAdapter(CodecSettings settings) {
        // Null settings and settings with no recipient are both rejected.
        if (settings == null || settings.getRecipients().isEmpty()) {
            throw new ArgumentException("Encrypted content needs at least one recipient certificate.");
        }
        // This is a read-only snapshot, so recipients added to the settings later are not seen
        // here.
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
