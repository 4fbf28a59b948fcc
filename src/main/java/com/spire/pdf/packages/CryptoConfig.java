package com.spire.pdf.packages;

import java.util.Locale;

import com.spire.ms.System.Security.Cryptography.HashAlgorithm;

/**
 * Makes a hash algorithm from its name, with or without the "System.Security.Cryptography."
 * prefix: MD4 and MD5 are the library's own ({@link Md4Digest}, {@link DefaultHashImpl}), the
 * others those {@link HashAlgorithm#create(String)} knows. Gives null for a name it does not know.
 */
public final class CryptoConfig {
    private static final String PREFIX = "SYSTEM.SECURITY.CRYPTOGRAPHY.";

    private CryptoConfig() {
    }

    public static Object createFromName(String name) {
        if (name == null) {
            return null;
        }
        // Root-locale upper-casing makes "md5", " Md5 " and "MD5" the same name whatever the
        // default locale; with a Turkish default, the "i" of "Security" would not match the
        // prefix.
        String n = name.trim().toUpperCase(Locale.ROOT);
        if (n.startsWith(PREFIX)) {
            n = n.substring(PREFIX.length());
        }
        switch (n) {
            case "MD4":
                return new Md4Digest();
            case "MD5":
            case "MD5CRYPTOSERVICEPROVIDER":
                return new DefaultHashImpl();
            default:
                // An empty name (blank, or the prefix alone) gives null without asking
                // HashAlgorithm.
                return n.isEmpty() ? null : HashAlgorithm.create(n);
        }
    }
}
