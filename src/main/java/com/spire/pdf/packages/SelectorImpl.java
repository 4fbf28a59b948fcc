/*
 * Property list owned by one Selector2. Each declaration added, alone or through mergeAll, is
 * bound to that owner as it is stored.
 */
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
    public void mergeAll(IGenericList<StyleDeclaration> newProperties)
    {
        // Every item goes through addItem, so merged declarations are also copied and rebound.
        for (StyleDeclaration property : newProperties)
            this.addItem(property);
    }

    @Override
    public void addItem(StyleDeclaration property)
    {
        // A declaration that already belongs to a selector is copied, so its current owner keeps
        // its own instance while the copy is rebound.
        if ( property.getSelector() != null)
        {
            property = property.createCopy();
        }
        property.setSelector(owner);
        super.addItem(property);
    }
}
