package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class SelectorImpl extends PropertyList implements DeclarationSink
{
    private Selector2 owner;

    public SelectorImpl(Selector2 owner)
    {
        this.owner = owner;
    }

    @Override
    public void mergeAll(IGenericList<Declaration> newProperties)
    {
    }

    @Override
    public void addItem(Declaration property)
    {
        if ( property.getParentSelector() != null)
        {
            property = property.createCopy();
        }
        property.setSelector(owner);
        super.addItem(property);
    }
}
