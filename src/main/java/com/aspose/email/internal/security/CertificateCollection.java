package com.aspose.email.internal.security;

import com.aspose.email.internal.certificates.Certificate;
import com.aspose.email.system.collections.generic.List;

/**
 * The client certificates offered to a server when a secure connection is negotiated.
 */
public class CertificateCollection extends List<Certificate> {
    /**
     * Starts empty. Certificates are added through the inherited List methods.
     */
    public CertificateCollection() {
    }
}
