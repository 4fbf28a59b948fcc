/*
 * Builds an item store from a mixed collection of CRLs. Each X509CRL is re-encoded and wrapped in
 * a CertificateStore2, and any other element is cast to CertificateStore2 directly, so an element
 * of another type raises ClassCastException.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.cert.CRLException;
import java.security.cert.X509CRL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Store of CRLs; X509CRL entries are converted to their encoded holder form.
 */
public class CrlList
    extends ItemStore
{
    public CrlList(Collection collection)
        throws CRLException
    {
        super(wrapCrls(collection));
    }

    private static Collection wrapCrls(Collection inCrls)
    throws CRLException
    {
        // One output entry per input element, kept in iteration order.
        List certs = new ArrayList(inCrls.size());

        for (Iterator it = inCrls.iterator(); it.hasNext();)
        {
            Object crl = it.next();

            if (crl instanceof X509CRL)
            {
                try
                {
                    certs.add(new CertificateStore2(((X509CRL)crl).getEncoded()));
                }
                catch (IOException ex)
                {
                    // An IOException raised while wrapping the encoded bytes is rethrown as
                    // CRLException carrying the original message.
                    throw new CRLException(FontEntry.decode("") + ex.getMessage());
                }
            }
            else
            {
                certs.add((CertificateStore2)crl);
            }
        }

        return certs;
    }
}
