package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

/**
 * An XSLT match pattern: whether a node matches it, and the default priority of a template rule
 * that matches by it.
 */
public abstract class Pattern2
{
    /** The default priority of the pattern (XSLT 1.0, 5.5): 0.5 unless a kind of pattern says otherwise. */
    public double getPriority()
    {
        return 0.5;
    }

    /** The priority a template rule with this pattern and no priority of its own gets. */
    public double getDefaultPriority()
    {
        // Subclasses that override getPriority change this value too.
        return getPriority();
    }

    /** The kind of node the pattern can match (an XPathNodeType); any node unless a kind says otherwise. */
    public int getCount()
    {
        // XPathNodeType.ALL places no limit on the node kind.
        return XPathNodeType.ALL;
    }

    /** Whether the node the navigator stands on matches the pattern. */
    public abstract boolean matches(XPathNavigator node, MatchContext context);
}
