package com.spire.pdf.packages;

public class RootPathNode extends PathNode
{

    @Override
    public PathNode fromName(String name)
    {
        return this;
    }
    
    @Override
    public boolean isUnbounded()
    {
        return true;
    }
	
    @Override
    public PathNode getEmpty()
    {
        return this;
    }
	
    public RootPathNode(PathContext branchLevel)
    {
        super(branchLevel);
    }
	
}
