/*
 * Matches elements against a schema group whose particles may repeat, comparing the node's index
 * with the group's minimum and maximum-occurs values. createChild offers an element to the owner's
 * child node for each particle in order and advances the index on a match; isValid and isActive
 * compare the index with those values and then ask whether any particle's child node is active.
 * computed and cached carry a result from an unmatched createChild to isActive until isValid or
 * the next createChild clears computed.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

import java.util.Iterator;

public class ChildNodeMatcher extends DocumentNode
{
    public SchemaGroupBase children;
    
    private boolean computed;
    
    private boolean cached;
    
    @Override
    public void collectChildren(ArrayList col)
    {
        // All particles are offered to col only while the index is below the minimum value;
        // otherwise col is left unchanged.
        if (FixedDecimal.isLessThan(FixedDecimal.fromInt32(getIndex()), children.getMinValue()))
        {
            Iterator iterator;
            Iterator cursor = iterator = children.getParticles().iterator();
            while (cursor.hasNext()) {
                    Particle particle = (Particle)iterator.next();
                    cursor = iterator;
                    col.addItem(particle);
            }
        }
        
    }
    
    public ChildNodeMatcher(SchemaGroupBase children, NavigationContext owner)
    {
        super(owner);
        this.children = children;
    }
    
    @Override
    public boolean isValid()
    {
        computed = false;
        // Example: maxOccurs 4 with index 2 gives false, maxOccurs 2 with index 2 gives true, and
        // only maxOccurs equal to index + 1 reaches the particle scan.
        if (FixedDecimal.isGreaterThan(children.getMaxOccursValue(), FixedDecimal.fromInt32(1 + getIndex())))
        {
            return false;
        }
        if (FixedDecimal.isLessOrEqual(children.getMaxOccursValue(), FixedDecimal.fromInt32(getIndex())))
        {
            return true;
        }
        int i = 0;
        while (i < children.getParticles().size())
        {
                Particle particle = (Particle)children.getParticles().get_Item(i);
                if (getOwner().getChildFor(particle).isActive())
                {
                    return true;
                }
            i++;
        }
        return false;
    }
    
    @Override
    public DocumentNode createChild(String localName, String namespaceUri)
    {
        computed = false;
        boolean allActive = true;
        int i = 0;
        while (i < children.getParticles().size())
        {
                Particle particle = (Particle)children.getParticles().get_Item(i);
                DocumentNode child = getOwner().getChildFor(particle);
                DocumentNode created;
                if ((created = child.createChild(localName, namespaceUri)) != DocumentNode.getDefaultInstance())
                {
                    // The first matching particle wins; the index becomes getPosition plus one,
                    // and above the minimum value the default instance is returned, equal to it
                    // the created node, below it whatever the owner resolves.
                    setIndex(getPosition() + 1);
                    if (FixedDecimal.isGreaterThan(FixedDecimal.fromInt32(getIndex()), children.getMinValue()))
                    {
                        return DocumentNode.getDefaultInstance();
                    }
                    if (FixedDecimal.isEqual(FixedDecimal.fromInt32(getIndex()), children.getMinValue()))
                    {
                        return created;
                    }
                    return getOwner().resolveChild(created, this);
                }
                else
                {
                    if (!computed)
                    {
                        allActive &= child.isActive();
                    }
                    i++;
                }
        }
        
        // computed was cleared on entry, so this runs on every unmatched call; cached turns true
        // when every particle's node was active or maxOccurs is at most the index, and a true
        // value is never reset here.
        if (!computed)
        {
            if (allActive)
            {
                cached = true;
            }
            if (!cached)
            {
                cached = FixedDecimal.isLessOrEqual(children.getMaxOccursValue(), FixedDecimal.fromInt32(getIndex()));
            }
            computed = true;
        }
        return DocumentNode.getDefaultInstance();
    }

    @Override
    public boolean isActive()
    {
        if (computed)
        {
            return cached;
        }
        if (FixedDecimal.isLessThan(children.getMinValue(), FixedDecimal.fromInt32(getIndex())))
        {
            return false;
        }
        
        if (FixedDecimal.isGreaterThan(children.getMaxOccursValue(), FixedDecimal.fromInt32(1 + getIndex())))
        {
            return false;
        }
        // With maxOccurs at or below the index the loop is skipped and the result is true.
        for (int i = getIndex(); FixedDecimal.isLessThan(FixedDecimal.fromInt32(i), children.getMaxOccursValue()); i++)
        {
            boolean found = false;
            int i2 = 0;
            while (i2 < children.getParticles().size())
            {
                    Particle particle = (Particle)children.getParticles().get_Item(i2);
                    if (getOwner().getChildFor(particle).isActive())
                    {
                        found = true;
                        break;
                    }
                i2++;
            }
            if (!found)
            {
                return false;
            }
        }
        return true;
    }


}
