package com.spire.pdf.packages;

/**
 * The security parameters a TLS session negotiated that its record MACs read.
 */
public class SecurityParametersSession
{
    /** Whether the peers agreed on MACs truncated to 80 bits (RFC 6066, 7). */
    public boolean truncatedMac;
}
