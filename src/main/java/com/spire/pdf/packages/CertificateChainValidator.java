/*
 * Checks server certificates for a connection, and supplies the client certificate and key to the
 * base CertificateSource. validateChain keeps the first status code in policyFlags, which
 * isRetryableError reads later. It lets a proxy verifier, the skip setting and an optional
 * authenticator from ConnectionManager decide, in that order. The constructor registers callbacks
 * that pick the first certificate of a chain and its private key.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509CertificateCollection;

public class CertificateChainValidator extends CertificateSource {
    private PoolRequest signingKey;
    private int policyFlags;

    @Override
    public boolean validateChain(X509Certificate cert, int[] status) {
        boolean flag = status.length > 0;
        // An empty status array leaves policyFlags at 0 and the flag false.
        this.policyFlags = flag ? status[0] : 0;
        if (ConnectionManager.getProxy() != null) {
            CertificateSessionCache cache = this.signingKey.getCacheEntry();
            // Once a proxy exists, its rejection is final. Its acceptance sets the result to true,
            // even when status was empty.
            if (!ConnectionManager.getProxy().verifyCertificate(cache, cert, this.signingKey, this.policyFlags))
                return false;
            flag = true;
        }
        if (isValidationSkipped())
            return flag;
        SignatureTask extraChecker = ConnectionManager.getAuthenticator();
        // Collects a bitmask from the status codes: one code sets 1, another sets 2, and any other
        // code sets 4. For status {-2146762490, 7} the mask is 1 | 4 = 5.
        if (extraChecker != null) {
            int revocationFlag = 0;
            for (int status1 : status) {
                if (status1 == -2146762490) {
                    revocationFlag |= 0x1;
                    continue;
                }
                if (status1 == -2146762481) {
                    revocationFlag |= 0x2;
                    continue;
                }
                revocationFlag |= 0x4;
            }
            X509Certificate2 cert2 = new X509Certificate2(cert.getRawData());
            CertificateOperationBaseChain hashFetcher = new CertificateOperationBaseChain();
            // A failed hash computation also sets bit 4 before the authenticator decides.
            if (!hashFetcher.computeHash(cert2))
                revocationFlag |= 0x4;
            return extraChecker.verifySignature(this.signingKey, cert2, hashFetcher, revocationFlag);
        }
        return flag;
    }

    public CertificateChainValidator(StreamBase connection, X509CertificateCollection trustedCertificates, PoolRequest signingKey, byte[] sessionId) {
        super(connection, signingKey.getRequestUri().getHost(), false, ConnectionManager.getConnectionLifetime(), trustedCertificates);
        this.signingKey = signingKey;
        this.policyFlags = 0;
        if (sessionId != null)
            getSessionIdBuffer().write(sessionId, 0, sessionId.length);
        super.setValidationEnabled(ConnectionManager.isEnabled());
        certificateSelectionCallbacks.add(new CertificateOperationBase() {
            @Override
            public X509Certificate doOperation(X509CertificateCollection certificateChain, X509Certificate certificate, String trustedCerts, X509CertificateCollection requiredUsages) {
                // Picks the first certificate of a non-empty chain. Otherwise it returns null.
                return (certificateChain == null || certificateChain.size() == 0) ? null : certificateChain.get_Item(0);
            }
        });
        privateKeySelectionCallbacks.add(new KeyProvider() {
            @Override
            public AsymmetricAlgorithm findKeyAlgorithm(X509Certificate certificate, String algorithmName) {
                X509Certificate2 x509Certificate2 = VariantConverter.castTo(certificate, X509Certificate2.class);
                // Yields null when the certificate can't be cast to X509Certificate2.
                return (x509Certificate2 == null) ? null : x509Certificate2.getPrivateKey();
            }
        });
    }

    public boolean isRetryableError() {
        // Reads the first status code from the last validateChain call. It is 0 before any call,
        // which gives false.
        switch (this.policyFlags) {
            case -2146762487:
            case -2146762486:
                return true;
        }
        return false;
    }
}
