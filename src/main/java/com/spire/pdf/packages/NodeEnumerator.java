/*
 * Adapts a DOM traversal to the enumerator interface with one node of lookahead. hasNext pulls the
 * next node from the traversal and caches it, next hands that node out, and reset moves the
 * traversal back to its root.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEnumerator;

import java.util.NoSuchElementException;

/**
 * Walks the nodes that a traversal of the DOM gives, in its order; reset takes the walk back to its
 * root.
 */
public class NodeEnumerator implements IGenericEnumerator<XmlNode2>
{
    private final NodeTraversal traversal;
    private XmlNode2 pending;
    /**
     * True while pending holds a node already pulled but not yet returned, so repeated hasNext
     * calls do not advance the traversal.
     */
    private boolean fetched;

    public NodeEnumerator(NodeTraversal traversal)
    {
        this.traversal = traversal;
    }

    @Override
    public boolean hasNext()
    {
        if (!this.fetched)
        {
            this.pending = this.traversal.nextNode();
            this.fetched = true;
        }
        return this.pending != null;
    }

    @Override
    public XmlNode2 next()
    {
        if (!hasNext())
        {
            throw new NoSuchElementException();
        }
        this.fetched = false;
        return this.pending;
    }

    @Override
    public void reset()
    {
        this.traversal.setCurrentNode(this.traversal.getRoot());
        // Drops any node fetched before the rewind, so the next hasNext pulls again from the root.
        this.fetched = false;
    }

    @Override
    public void dispose()
    {
        this.traversal.dispose();
    }
}
