package com.spire.pdf.packages;

import java.security.PublicKey;

/**
 * The EC public key an EcPrivateKeyImpl is made beside: the private key keeps the key's encoded
 * point (read from its SubjectPublicKeyInfo encoding) and the domain parameters it names.
 */
public interface KeyInfo extends PublicKey {
    DsaParamsSequence getDomainParams();
}
