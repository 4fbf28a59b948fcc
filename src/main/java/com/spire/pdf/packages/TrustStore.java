package com.spire.pdf.packages;

import com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509CertificateCollection;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The certificate stores a chain is built against: the trusted roots are the Java runtime's default
 * trust anchors; the runtime keeps no store of intermediate CA certificates, so that one is empty.
 */
public final class TrustStore
{
    private TrustStore()
    {
    }

    public static X509CertificateCollection getTrustedCertificates()
    {
        // A new collection is built on each call, read fresh from the runtime's trust store.
        X509CertificateCollection certificates = new X509CertificateCollection();
        try
        {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the Java runtime's default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers())
            {
                if (manager instanceof X509TrustManager)
                {
                    for (X509Certificate certificate : ((X509TrustManager) manager).getAcceptedIssuers())
                    {
                        // Each certificate is rebuilt from its DER encoding in the library's
                        // certificate type.
                        certificates.addItem(new Certificate2(certificate.getEncoded()));
                    }
                }
            }
        }
        catch (GeneralSecurityException e)
        {
            // Algorithm and encoding failures are rethrown unchecked, with the cause kept.
            throw new CryptoException(e.getMessage(), e);
        }
        return certificates;
    }

    public static X509CertificateCollection getIntermediateCertificates()
    {
        // Each call returns a new, empty collection.
        return new X509CertificateCollection();
    }
}
