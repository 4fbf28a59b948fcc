package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IList;

import java.io.IOException;
import java.security.cert.CRLException;
import java.security.cert.X509CRL;

/**
 * Helpers of the CMS builders: a BER set of a list, the issuer and serial number of a
 * certificate, and the certificate and CRL structures of a store.
 */
public final class EntityTable
{
    private EntityTable() {
    }

    /** The elements of the list as a BER SET. */
    public static ArrayDecoder toEntryCollection(IList list)
    {
        ElementList v = new ElementList();
        for (Object item : list)
        {
            // Every item must be a PropertyHolder2; anything else throws ClassCastException.
            v.add((PropertyHolder2) item);
        }
        return new AesSecurityHandler(v);
    }

    /** The issuer and serial number of the certificate. */
    public static NumericValue2 readTable(CertificateEntry cert)
    {
        return new NumericValue2(cert.getIssuer(), cert.getSerial());
    }

    /** The X.509 certificate structures of the certificates in the store. */
    public static IList toPlainEntry(CertificateList2 store)
    {
        IList certs = CollectionHelper.newList();
        try
        {
            for (Object item : store.getEntries(null))
            {
                // Every entry must be a CertificateEntry; its encoding is parsed again into the
                // certificate structure.
                certs.addItem(TriadValue.from(AsnPrimitive.fromBytes(((CertificateEntry) item).getEncoded())));
            }
        }
        catch (IOException e)
        {
            // Surfaces as unchecked CryptoException, carrying only the message.
            throw new CryptoException(e.getMessage());
        }
        return certs;
    }

    /** The CertificateList structures of the CRLs in the store. */
    public static IList toWriterEntry(CertificateList2 store)
    {
        IList crls = CollectionHelper.newList();
        try
        {
            for (Object item : store.getEntries(null))
            {
                // Every entry must be an X509CRL; anything else throws ClassCastException.
                crls.addItem(AsnPrimitive.fromBytes(((X509CRL) item).getEncoded()));
            }
        }
        catch (IOException | CRLException e)
        {
            // Either failure surfaces as CryptoException, carrying only the message.
            throw new CryptoException(e.getMessage());
        }
        return crls;
    }

    /** The signed part (TBSCertificate) of a certificate. */
    public static Header lookup(CertificateEntry certificate)
    {
        // The signed part is the first element of the certificate's content.
        return certificate.getContent().getFirst();
    }
}
