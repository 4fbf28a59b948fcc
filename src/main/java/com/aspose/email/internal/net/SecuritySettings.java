package com.aspose.email.internal.net;

import com.aspose.email.internal.security.CertificateValidationCallback;

/// <summary>
/// Settings for all TLS connections of the process (.NET ServicePointManager): the server certificate
/// validation callback; with none, a certificate is accepted only when it has no policy errors.
/// </summary>
public final class SecuritySettings {
    /**
     * Volatile so a callback set on one thread is seen by connections opened on any other thread.
     */
    private static volatile CertificateValidationCallback validationCallback;

    private SecuritySettings() {
    }

    public static CertificateValidationCallback getValidationCallback() {
        return validationCallback;
    }

    public static void setValidationCallback(CertificateValidationCallback value) {
        validationCallback = value;
    }
}
