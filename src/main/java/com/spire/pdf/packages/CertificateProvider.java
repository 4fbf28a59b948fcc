package com.spire.pdf.packages;

/**
 * Makes the verifiers for signatures under a public key or under a certificate's key.
 */
public interface CertificateProvider {

    /** Gets the verifiers for signatures under the given subject public key. */
    PublicKeyValue convertElement(DerSequencePair element) throws CryptoException2;

    /** Gets the verifiers for signatures under the key of the given certificate. */
    PublicKeyValue convertNode(CertificateHolder node) throws CryptoException2;
}
