package com.spire.pdf.packages;

/**
 * Helpers of the TLS record layer.
 */
public final class SprmFactory
{
    private SprmFactory()
    {
    }

    /** Whether the connection runs SSL 3.0. */
    public static boolean isSsl(TlsContext context)
    {
        return context.getVersion().isSsl();
    }

    /** Writes the version's two bytes at offset. */
    public static void writeVersion(ProtocolVersion version, byte[] buf, int offset)
    {
        buf[offset] = (byte) version.getMajorVersion();
        buf[offset + 1] = (byte) version.getMinorVersion();
    }
}
