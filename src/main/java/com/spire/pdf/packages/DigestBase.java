/*
 * Base for 128-bit hash algorithms; the factories resolve an implementation by name through
 * CryptoConfig and use Md4Digest whenever that lookup returns null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.HashAlgorithm;

public abstract class DigestBase extends HashAlgorithm
{
    public DigestBase() {
        this.hashSizeValue = 128;
    }

    public static DigestBase create() {
        return create(StringKeys2.decode(""));
    }

    public static DigestBase create(final String hashName) {
        Object digest;
        if ((digest = CryptoConfig.createFromName(hashName)) == null) {
            digest = new Md4Digest();
        }
        // The cast throws ClassCastException if the configured object is not a DigestBase.
        return (DigestBase)digest;
    }
}
