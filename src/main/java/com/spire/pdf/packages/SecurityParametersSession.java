package com.spire.pdf.packages;

/**
 * The security parameters a TLS session negotiated that its record MACs read.
 */
public class SecurityParametersSession
{
    /** Whether the peers agreed on MACs truncated to 80 bits (RFC 6066, 7). */
    public boolean truncatedMac;

    /** The PRF of the session: 0 the TLS 1.0/1.1 MD5+SHA-1 PRF, 1 P_SHA256, 2 P_SHA384 (RFC 5246, 5). */
    public int prfAlgorithm;

    /** The 48-byte master secret. */
    public byte[] masterSecret;

    /** The 32-byte random values of the client and server hellos. */
    public byte[] clientRandom;

    /**
     * The server hello's 32 random bytes, the counterpart of clientRandom.
     */
    public byte[] serverRandom;
}
