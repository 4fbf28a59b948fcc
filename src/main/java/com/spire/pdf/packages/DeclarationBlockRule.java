package com.spire.pdf.packages;

/**
 * A style sheet at-rule that holds one block of declarations (read by ArrayParser): the properties
 * its declarations set. Not the XSLT Stylesheet, which keeps that name.
 */
public class DeclarationBlockRule
{
    private final PropertySet properties;

    public DeclarationBlockRule(PropertySet properties)
    {
        this.properties = properties;
    }

    /**
     * Returns the set given to the constructor, not a copy.
     */
    public PropertySet getProperties()
    {
        return this.properties;
    }
}
