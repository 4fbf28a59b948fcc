package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.cert.CertPathBuilder;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The chain of a server's certificate that the validation callback gets (the .NET X509Chain): it
 * is built from the certificate up to a root the platform trusts. {@link CertificateChainValidator}
 * and {@link SignatureTask} name it after {@link CertificateOperationBase}, the certificate-selection
 * callback.
 */
public class CertificateOperationBaseChain {

    /**
     * Builds the chain of the certificate to a trusted root; false where no such chain can be built
     * (an untrusted root, an expired or malformed certificate).
     */
    public boolean computeHash(X509Certificate2 certificate) {
        try {
            // The raw bytes are parsed again through JCA, so a malformed certificate lands in the
            // catch and gives false.
            X509Certificate target = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(certificate.getRawData()));
            Set<TrustAnchor> anchors = new HashSet<TrustAnchor>();
            // The anchors are the roots of the platform's default trust store.
            for (X509Certificate root : platformTrustManager().getAcceptedIssuers()) {
                anchors.add(new TrustAnchor(root, null));
            }
            // PKIXBuilderParameters refuses an empty anchor set, so this returns early instead.
            if (anchors.isEmpty()) {
                return false;
            }
            X509CertSelector selector = new X509CertSelector();
            selector.setCertificate(target);
            PKIXBuilderParameters params = new PKIXBuilderParameters(anchors, selector);
            // No CRL or OCSP check is made; only the path, signatures and validity dates are
            // checked.
            params.setRevocationEnabled(false);
            // A missing path throws CertPathBuilderException. The built path itself is not used.
            CertPathBuilder.getInstance("PKIX").build(params);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static X509TrustManager platformTrustManager() throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the platform's default trust store.
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new IllegalStateException("no X.509 trust manager");
    }
}
