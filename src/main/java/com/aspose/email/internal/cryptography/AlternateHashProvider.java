package com.aspose.email.internal.cryptography;

/**
 * SHA-256 (the digest of rsa-sha256 signatures).
 */
public class AlternateHashProvider extends HashProvider {
    public AlternateHashProvider() {
        // This throws CryptographicException if the platform has no SHA-256.
        super("SHA-256");
    }
}
