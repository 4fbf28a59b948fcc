package com.spire.pdf.packages;

/**
 * A template rule of a style sheet (xsl:template): the pattern it matches by, the priority it
 * states (NaN when it states none, and the pattern's default priority is taken), and its position
 * in the style sheet, which orders rules of equal priority (a later rule wins). As a NodeHandler it is
 * what the transform runs when the rule matches.
 */
public class XslTemplate extends NodeHandler
{
    public int position;

    private Pattern2 match;

    private double priority;

    public XslTemplate(Pattern2 match, double priority, int position)
    {
        // Built with an empty name; the rule is reached through its match pattern.
        super(null, QualifiedName.EMPTY, null);
        this.match = match;
        // NaN when no priority is stated. Test it with Double.isNaN, because NaN compares equal to
        // nothing.
        this.priority = priority;
        this.position = position;
    }

    public Pattern2 getMatch()
    {
        return this.match;
    }

    public double getPriority()
    {
        return this.priority;
    }
}
