package com.spire.pdf.packages;

import java.util.Hashtable;

/**
 * Helpers for the hello extensions of a TLS handshake, kept as extension type (Integer) to data.
 */
public final class ExtensionUtils
{
    /** The max_fragment_length extension (RFC 6066, 4). */
    public static final Integer EXT_MAX_FRAGMENT_LENGTH = Integer.valueOf(1);

    private ExtensionUtils()
    {
    }

    /** The extensions table itself, or a new empty one where there is none yet. */
    public static Hashtable copyExtensions(Hashtable extensions)
    {
        // No copy is made. A given table is returned itself, so entries put into the result land
        // in the caller's table.
        return extensions == null ? new Hashtable() : extensions;
    }

    /**
     * The max_fragment_length code of the extensions (1 to 4: 2^9 to 2^12 bytes), or -1 where the
     * extension is absent; a malformed one is an illegal_parameter (47).
     */
    public static short getShort(Hashtable extensions)
    {
        byte[] extensionData = ByteReader4.getExtensionData(extensions, EXT_MAX_FRAGMENT_LENGTH);
        if (extensionData == null)
        {
            // -1 means the extension is absent, since no valid code is negative.
            return -1;
        }
        // Exactly one byte in the range 1 to 4 is required. Code n stands for 2^(8+n) bytes, so 3
        // gives 2048.
        if (extensionData.length != 1 || extensionData[0] < 1 || extensionData[0] > 4)
        {
            throw new ProtocolAlertException((short) 47);
        }
        return extensionData[0];
    }
}
