package com.spire.pdf.packages;

/**
 * The pre-shared key a TLS PSK client authenticates with (RFC 4279): the identity it sends and the
 * key, told the identity hint the server gave, if any.
 */
public interface CipherType
{
    /** The server sent no identity hint. */
    void skipIdentityHint();

    /** The server's PSK identity hint. */
    void notifyIdentityHint(byte[] identityHint);

    /** The PSK identity the client sends in its ClientKeyExchange. */
    byte[] getPSKIdentity();

    /** The pre-shared key of that identity. */
    byte[] getPSK();
}
