package com.spire.pdf.packages;

/**
 * The system certificate stores that certificates are gathered from.
 */
public enum CertStoreLocation {
    /** The user's own certificates, with private keys. */
    PERSONAL,
    /** Certificates of people trusted explicitly. */
    TRUSTED_PEOPLE,
    /** Trusted root certification authorities. */
    ROOT,
    /** Intermediate certification authorities. */
    INTERMEDIATE
}
