package com.spire.pdf.packages;

/**
 * A version of the SSL/TLS protocol, as its two bytes on the wire: the major and the minor version
 * (SSL 3.0 is 3.0, TLS 1.0 is 3.1, TLS 1.1 is 3.2, TLS 1.2 is 3.3).
 */
public final class ProtocolVersion
{
    /** TLS 1.0: at or before it, the pre-master secret's version may be left unchecked. */
    public static final ProtocolVersion DEFAULT = new ProtocolVersion(0x0301);

    private final int version;

    public ProtocolVersion(int version)
    {
        // Only the two wire bytes are kept, so 0x10303 becomes 0x0303.
        this.version = version & 0xFFFF;
    }

    public int getMajorVersion()
    {
        // The high byte; 0x0303 gives 3.
        return version >> 8;
    }

    public int getMinorVersion()
    {
        // The low byte; 0x0303 gives 3.
        return version & 0xFF;
    }

    /** Whether this is SSL 3.0. */
    public boolean isSsl()
    {
        return version == 0x0300;
    }

    /** Whether this is the other version or an earlier one. */
    public boolean hasFlag(ProtocolVersion other)
    {
        // A different major number never counts; 3.1 against 3.3 is true, 3.3 against 3.1 is
        // false.
        return getMajorVersion() == other.getMajorVersion() && getMinorVersion() <= other.getMinorVersion();
    }

    /** Whether the other is the same version. */
    public boolean matches(ProtocolVersion other)
    {
        // False for null.
        return other != null && other.version == version;
    }
}
