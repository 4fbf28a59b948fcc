package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * The state of one TLS connection that its record ciphers and MACs read: the negotiated security
 * parameters and the protocol version in use.
 */
public interface TlsContext
{
    /**
     * The parameters are negotiated per connection; record ciphers and MACs take theirs from here.
     */
    SecurityParametersSession getSecurityParameters();

    ProtocolVersion getVersion();

    /** The random source of the connection (signatures, nonces). */
    SecureRandom getRandom();

    /** Whether this end of the connection is the server. */
    boolean isServer();
}
