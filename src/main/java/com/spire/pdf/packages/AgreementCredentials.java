package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Client credentials that authenticate by key agreement with the server's certificate key
 * (fixed Diffie-Hellman, RFC 5246, 7.4.7.2): their certificate and the agreed secret.
 */
public interface AgreementCredentials extends ElementSupplier
{
    /**
     * Returns the secret agreed between this credential's private key and peerPublicKey.
     */
    byte[] generateAgreement(ContextBase peerPublicKey) throws IOException;
}
