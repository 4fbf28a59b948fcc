package com.aspose.email.internal.cryptography;

/**
 * SHA-1 (the digest of rsa-sha1 signatures).
 */
public class DefaultHashProvider extends HashProvider {
    public DefaultHashProvider() {
        // This throws CryptographicException if the platform has no SHA-1.
        super("SHA-1");
    }
}
