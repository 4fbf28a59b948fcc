/*
 * Builds package properties from DER encodings. It takes either a public key's encoded form
 * together with a KeyStore, or an X500Principal's encoded name, each parsed by a different
 * getInstance.
 */
package com.spire.pdf.packages;

import java.security.PublicKey;

import javax.security.auth.x500.X500Principal;

public class X500Name extends PackageProperties {
    public X500Name(PublicKey publicKey, KeyStore keyStore) throws VerificationException {
        super(DerSequencePair.getInstance(publicKey.getEncoded()), keyStore);
    }

    public X500Name(X500Principal x500Principal) {
        super(Algorithm.getInstance(x500Principal.getEncoded()));
    }
}
