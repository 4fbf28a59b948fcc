package com.aspose.email.internal.cryptography;

/**
 * MD5 (the digest of APOP and CRAM-MD5 logins).
 */
public class Md5HashProvider extends HashProvider {
    public Md5HashProvider() {
        // This throws CryptographicException if the platform has no MD5.
        super("MD5");
    }
}
