package com.spire.pdf.packages;

/**
 * Picks the cipher suites a secure connection may use: given the protocol flag (192 for TLS, 48
 * for SSL 3.0) and the names of all the suites that protocol supports, returns the names to keep,
 * in the order wanted (a .NET CipherSuitesCallback).
 */
public interface PropertyTable2 {
    Iterable selectNames(int protocol, String[] allCiphers);
}
