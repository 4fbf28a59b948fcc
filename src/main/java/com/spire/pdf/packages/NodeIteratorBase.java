package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

/**
 * Base of the axis iterators (child, parent, following, namespace, self) that walk from one node
 * with a navigator of their own: the subclasses move {@link #navigator} in {@link #moveNextCore()},
 * and {@link #getCurrent()} is that navigator once the first node is reached.
 */
public abstract class NodeIteratorBase extends EvaluationContext
{
    /** The navigator the iterator moves over the axis. */
    protected XPathNavigator navigator;
    /** The node the iterator stands on once it has moved: its navigator. */
    protected XPathNavigator current;
    /** Whether the start node, reached by moving the context iterator here, counts as the first node. */
    private boolean skipFirst;

    /** An iterator over the axis from the node the context iterator stands on (moving it to its first node). */
    public NodeIteratorBase(EvaluationContext context)
    {
        super(context.getNamespaceResolver());
        // Position 0 means the context has not moved yet. It is moved here once, and this
        // iterator's first moveNext then yields that node.
        if (context.getCurrentPosition() == 0)
        {
            skipFirst = true;
            context.moveNext();
        }
        // An empty context leaves navigator null, so moveNext returns false at once.
        if (context.getCurrentPosition() > 0)
        {
            // A clone, so moving this iterator does not move the context's node.
            navigator = context.getCurrent().deepClone();
        }
        current = navigator;
    }

    /** A copy of another iterator; its navigator is cloned when {@code clone} is true. */
    protected NodeIteratorBase(NodeIteratorBase other, boolean clone)
    {
        super(other);
        if (other.navigator != null)
        {
            // Without cloning, both iterators share one navigator and move together.
            navigator = clone ? other.navigator.deepClone() : other.navigator;
        }
        current = navigator;
        skipFirst = other.skipFirst;
    }

    /** An iterator over the axis from the given node. */
    public NodeIteratorBase(XPathNavigator navigator, INamespaceResolver resolver)
    {
        super(resolver);
        // A clone, so the caller's navigator stays where it is.
        this.navigator = navigator.deepClone();
        this.current = this.navigator;
    }

    @Override
    public boolean moveNext()
    {
        // The first step yields the start node itself at position 1, without moving along the
        // axis.
        if (skipFirst)
        {
            if (navigator == null)
            {
                return false;
            }
            skipFirst = false;
            setPosition(1);
            return true;
        }
        return super.moveNext();
    }

    @Override
    public XPathNavigator getCurrent()
    {
        // Before the first move there is no current node.
        if (getCurrentPosition() == 0)
        {
            return null;
        }
        current = navigator;
        return current;
    }
}
