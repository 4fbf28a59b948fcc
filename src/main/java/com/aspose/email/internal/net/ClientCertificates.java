/*
 * Builds a TLS socket factory whose key manager offers the one certificate and private key from a
 * CertificateHolder, turning any key store or TLS setup failure into an IllegalStateException.
 */
package com.aspose.email.internal.net;

import com.aspose.email.internal.aa.CertificateHolder;
import java.security.KeyStore;
import java.security.cert.Certificate;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/// <summary>
/// TLS socket factories that present a client certificate.
/// </summary>
final class ClientCertificates {
    private ClientCertificates() {
    }

    static SSLSocketFactory socketFactory(CertificateHolder holder) {
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            // Loading with no input creates an empty in-memory store, and the key's empty password
            // must match the one given to the key manager factory.
            store.load(null, null);
            char[] none = new char[0];
            store.setKeyEntry("client", holder.getPrivateKey(), none, new Certificate[]{holder.getCertificate()});
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, none);
            SSLContext context = SSLContext.getInstance("TLS");
            // Null trust managers and random source select the platform defaults.
            context.init(kmf.getKeyManagers(), null, null);
            return context.getSocketFactory();
        } catch (java.security.GeneralSecurityException | java.io.IOException e) {
            throw new IllegalStateException("The client certificate cannot be used: " + e.getMessage(), e);
        }
    }
}
