package com.spire.pdf.packages;

/**
 * The Certificate message of a TLS handshake (RFC 5246, 7.4.2): the chain of X.509 certificates a
 * peer sends, the end-entity certificate first; it encodes itself as a {@link Writable}.
 */
public interface WritableCertificate extends Writable {
    /** Whether the message carries no certificate. */
    boolean isEmpty();

    /** The certificate at index in the chain. */
    TriadValue getCertificate(int index);
}
