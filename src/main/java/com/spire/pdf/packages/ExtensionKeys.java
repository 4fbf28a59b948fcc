package com.spire.pdf.packages;

import java.util.Hashtable;

/**
 * The srp hello extension of TLS-SRP (RFC 5054, 2.8.1): the client's SRP user name.
 */
public final class ExtensionKeys
{
    /** The extension type of srp (12). */
    public static final Integer EXTENSION_TAG = Integer.valueOf(12);

    private ExtensionKeys()
    {
    }

    /** Adds the srp extension: the identity as an opaque vector with an 8-bit length. */
    public static void putExtension(Hashtable extensions, byte[] identity)
    {
        // The length has to fit in a single byte, so at most 255 bytes are allowed.
        if (identity.length > 255)
        {
            throw new IllegalArgumentException();
        }
        // For example, a 5-byte name gives 6 bytes: the length 5, then the name.
        byte[] extensionData = new byte[1 + identity.length];
        extensionData[0] = (byte) identity.length;
        System.arraycopy(identity, 0, extensionData, 1, identity.length);
        // This replaces any srp entry already in the table.
        extensions.put(EXTENSION_TAG, extensionData);
    }
}
