/*
 * A context set that reports itself as unbounded and returns itself from both fromName and
 * getEmpty, whatever name is passed.
 */
package com.spire.pdf.packages;

public class RootPathNode extends ContextSet
{

    @Override
    public ContextSet fromName(String name)
    {
        return this;
    }
    
    @Override
    public boolean isUnbounded()
    {
        return true;
    }
	
    @Override
    public ContextSet getEmpty()
    {
        return this;
    }
	
    public RootPathNode(SetContext branchLevel)
    {
        super(branchLevel);
    }
	
}
