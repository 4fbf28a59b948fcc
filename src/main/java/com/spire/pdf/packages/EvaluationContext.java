package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNodeIterator;

/**
 * Base of the node iterators that XPath expressions evaluate over: it counts the position reached by
 * {@link #moveNextCore()} and carries the namespace resolver (or XSLT context) the expressions
 * evaluated against it resolve prefixes and functions through.
 */
public abstract class EvaluationContext extends XPathNodeIterator
{
    private INamespaceResolver namespaceResolver;
    private int position;

    /**
     * The copy starts at the same position as the original, so a copy taken mid-iteration keeps
     * its count.
     */
    protected EvaluationContext(EvaluationContext other)
    {
        this.namespaceResolver = other.namespaceResolver;
        this.position = other.position;
    }

    /**
     * A new context starts at position 0, before its first node.
     */
    protected EvaluationContext(INamespaceResolver namespaceResolver)
    {
        this.namespaceResolver = namespaceResolver;
    }

    /** The namespace resolver (or XSLT context) of the evaluation. */
    public INamespaceResolver getNamespaceResolver()
    {
        return namespaceResolver;
    }

    public void setNamespaceResolver(INamespaceResolver value)
    {
        namespaceResolver = value;
    }

    /**
     * getResolver, getContext, getNavigator and getContextNode all return the one resolver field,
     * and setContextNode replaces it as well.
     */
    public INamespaceResolver getResolver()
    {
        return namespaceResolver;
    }

    public INamespaceResolver getContext()
    {
        return namespaceResolver;
    }

    public INamespaceResolver getNavigator()
    {
        return namespaceResolver;
    }

    public INamespaceResolver getContextNode()
    {
        return namespaceResolver;
    }

    public void setContextNode(INamespaceResolver value)
    {
        namespaceResolver = value;
    }

    /** Whether the iterator walks a reverse axis (ancestor, preceding...), whose positions count backwards. */
    public boolean isReverseAxis()
    {
        return false;
    }

    /** The position to compare a numeric predicate with: counted from the end on a reverse axis. */
    public int getNumericValue()
    {
        if (isReverseAxis())
        {
            // Counted from the end: with 5 nodes, current position 2 gives 4.
            return getCount() - getCurrentPosition() + 1;
        }
        return getCurrentPosition();
    }

    /** Whether the iterator stands on a node. */
    public boolean hasCurrent()
    {
        // Position 0 means that moveNext has not yet succeeded; setPosition can change this
        // without moving.
        return position > 0;
    }

    @Override
    public int getCurrentPosition()
    {
        return position;
    }

    /** Sets the position reached, for an iterator that stands on its first node without moving. */
    protected void setPosition(int value)
    {
        position = value;
    }

    @Override
    public boolean moveNext()
    {
        // The position grows only when moveNextCore finds a node, so at the end it stays at the
        // count reached.
        if (!moveNextCore())
        {
            return false;
        }
        position++;
        return true;
    }

    /** Moves to the next node; the position is counted by {@link #moveNext()}. */
    public abstract boolean moveNextCore();
}
