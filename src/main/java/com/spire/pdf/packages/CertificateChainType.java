package com.spire.pdf.packages;

/**
 * The TLS certificate chain types of a client certificate URL list (RFC 6066, 5): the certificates
 * one by one, or a PkiPath. ItemBundle checks its type against them.
 */
public final class CertificateChainType
{
    public static final short INDIVIDUAL_CERTS = 0;
    public static final short PKIPATH = 1;

    private CertificateChainType()
    {
    }

    public static boolean isValid(short type)
    {
        // Only 0 and 1 pass; any other short is rejected.
        return type >= INDIVIDUAL_CERTS && type <= PKIPATH;
    }
}
