/*
 * Pairs a count with the steps taken from an XPathExpression when the group is built.
 */
package com.spire.pdf.packages;

public class EntryGroup
{
    private int count;
    private IdentityRule[] entries;

    public EntryGroup(XPathExpression p, int count)
    {
        this.count = count;
        this.entries = p.getSteps();
    }

    public IdentityRule[] getEntries() {
        return entries;
    }

    public int getCount()
    {
        return count;
    }
}
