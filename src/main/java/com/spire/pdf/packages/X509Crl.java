package com.spire.pdf.packages;

import java.io.IOException;
import java.security.cert.CRLException;

import org.bouncycastle.jce.provider.X509CRLObject;

/**
 * An X.509 CRL read from its ASN.1 certificate list; Bouncy Castle's CRL object does the work.
 */
public class X509Crl extends X509CRLObject
{
    public X509Crl(TripleSequence certificateList) throws CRLException
    {
        super(toCertificateList(certificateList));
    }

    private static org.bouncycastle.asn1.x509.CertificateList toCertificateList(TripleSequence certificateList) throws CRLException
    {
        try
        {
            // Re-encodes the ASN.1 structure and parses it with Bouncy Castle's CertificateList.
            return org.bouncycastle.asn1.x509.CertificateList.getInstance(certificateList.getEncoded());
        }
        catch (IOException e)
        {
            // Only the cause's text is kept; the exception itself is not chained.
            throw new CRLException(e.toString());
        }
    }
}
