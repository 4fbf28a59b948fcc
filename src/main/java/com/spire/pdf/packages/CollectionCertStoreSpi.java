/*
 * Serves certificates and CRLs from the collection held by a CollectionCertStoreParameters, acting
 * as a CertStoreSpi back end. Each query walks the whole collection and keeps only elements of the
 * requested type. When a selector is given, it also keeps only the elements the selector matches.
 * Elements of other types are skipped silently.
 */
package com.spire.pdf.packages;

import java.security.InvalidAlgorithmParameterException;
import java.security.cert.CRL;
import java.security.cert.CRLSelector;
import java.security.cert.CertSelector;
import java.security.cert.CertStoreException;
import java.security.cert.CertStoreParameters;
import java.security.cert.CertStoreSpi;
import java.security.cert.Certificate;
import java.security.cert.CollectionCertStoreParameters;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class CollectionCertStoreSpi extends CertStoreSpi {
    private CollectionCertStoreParameters params;

    /**
     * Create a CollectionCertStore to produce CRLs and Certificates from a collection.
     *
     * @param params CertStore source.
     * @throws InvalidAlgorithmParameterException InvalidAlgorithmParameterException
     */
    public CollectionCertStoreSpi(CertStoreParameters params) throws InvalidAlgorithmParameterException
    {
        super(params);

        // Any other parameter type is rejected here, so the cast below cannot fail.
        if (!(params instanceof CollectionCertStoreParameters))
        {
            throw new InvalidAlgorithmParameterException(CertStoreText.decode("") + params.toString());
        }
        this.params = (CollectionCertStoreParameters)params;
    }

    @Override
    public Collection engineGetCertificates(CertSelector selector) throws CertStoreException {
        // A fresh list is built on each call, so adding to or removing from the returned list
        // leaves the collection unchanged.
        List l = new ArrayList();
        Iterator iter = params.getCollection().iterator();

        // A null selector means no filtering: every Certificate in the collection is returned.
        if (selector != null)
        {
            while (iter.hasNext())
            {
                Object o = iter.next();
                if (o instanceof Certificate && selector.match((Certificate)o))
                {
                    l.add(o);
                }
            }
        }
        else
        {
            while (iter.hasNext())
            {
                Object o = iter.next();
                if (o instanceof Certificate)
                {
                    l.add(o);
                }
            }
        }

        return l;
    }

    @Override
    public Collection engineGetCRLs(CRLSelector selector) throws CertStoreException {
        // Uses the same scan as engineGetCertificates, but keeps CRL instances and filters them
        // with a CRLSelector.
        List l = new ArrayList();
        Iterator iter = params.getCollection().iterator();

        if (selector != null)
        {
            while (iter.hasNext())
            {
                Object o = iter.next();
                if (o instanceof CRL && selector.match((CRL)o))
                {
                    l.add(o);
                }
            }
        }
        else
        {
            while (iter.hasNext())
            {
                Object o = iter.next();
                if (o instanceof CRL)
                {
                    l.add(o);
                }
            }
        }

        return l;
    }
}
