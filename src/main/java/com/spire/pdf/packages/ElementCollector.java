/*
 * Answers child lookups from a collection taken from certificate-store parameters. visit must run
 * first to build the backing ItemStore, and collectChildren then passes each match query to it.
 */
package com.spire.pdf.packages;

import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.CertStoreParameters;
import java.util.Collection;

public class ElementCollector extends PdfElementSource
{
    /**
     * Stays null until visit succeeds.
     */
    private ItemStore delegate;

    @Override
    public Collection collectChildren(KeyMaterial unreferenced)
    {
        return delegate.getMatches(unreferenced);
    }

    @Override
    public void visit(CertStoreParameters v)
    {
        if (!(v instanceof CollectionCertStoreParameters))
            throw new IllegalArgumentException(v.toString());
        CollectionCertStoreParameters visitor = (CollectionCertStoreParameters) v;
        delegate = new ItemStore(visitor.getCollection());
    }
}
