package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

/** A match pattern of two alternatives (a | b): a node matches it when it matches either. */
public class UnionPattern extends Pattern2
{
    public Pattern2 first;
    public Pattern2 second;

    public UnionPattern(Pattern2 first, Pattern2 second)
    {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean matches(XPathNavigator node, MatchContext context)
    {
        // Short-circuits: second is not tried once first matches. Neither field may be null.
        return this.first.matches(node, context) || this.second.matches(node, context);
    }
}
