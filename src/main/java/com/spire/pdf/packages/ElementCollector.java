package com.spire.pdf.packages;

import java.util.Collection;

public class ElementCollector extends PdfElementSource
{
    private ElementStore delegate;

    @Override
    public Collection collectChildren(KeyMaterial unreferenced)
    {
        return delegate.getMatches(unreferenced);
    }

    @Override
    public void visit(PdfVisitor v)
    {
        if (!(v instanceof CollectionParameters))
            throw new IllegalArgumentException(v.toString());
        CollectionParameters visitor = (CollectionParameters) v;
        delegate = new ElementStore(visitor.getCollection());
    }
}
