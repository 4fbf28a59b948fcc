package com.spire.pdf.packages;

/**
 * The state of one TLS connection that its record ciphers and MACs read: the negotiated security
 * parameters and the protocol version in use.
 */
public interface TlsContext
{
    SecurityParametersSession getSecurityParameters();

    ProtocolVersion getVersion();
}
