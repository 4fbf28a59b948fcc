package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509CertificateCollection;

/**
 * The client's settings of a secure connection: the host it connects to, the certificates it may
 * present, and the certificate it presented.
 */
public class ObjectStoreSettings
{
    /**
     * Null until setPassword is called.
     */
    private String targetHost;

    private X509CertificateCollection certificates;

    private X509Certificate certificate;

    /** The host the client connects to. */
    public String getName()
    {
        return targetHost;
    }

    /**
     * Sets the target host that getName returns.
     */
    public void setPassword(String targetHost)
    {
        this.targetHost = targetHost;
    }

    public X509CertificateCollection getCertificates()
    {
        return certificates;
    }

    public void setCertificates(X509CertificateCollection certificates)
    {
        // The collection is held, not copied: later changes to it are seen here.
        this.certificates = certificates;
    }

    /** The certificate the client presented. */
    public X509Certificate getCertificate()
    {
        return certificate;
    }

    public void setCertificate(X509Certificate certificate)
    {
        this.certificate = certificate;
    }
}
