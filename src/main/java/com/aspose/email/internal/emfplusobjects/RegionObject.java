package com.aspose.email.internal.emfplusobjects;

/**
 * A region object: version, the number of combining nodes and the root node.
 */
public class RegionObject extends EmfPlusObject
{
    private int version;
    /**
     * Counts combining nodes only. A region made of two rectangles joined by one combination has a
     * count of 1.
     */
    private int nodeCount;
    private RegionNode root;

    public int getVersion()
    {
        return version;
    }

    public void setVersion(int value)
    {
        version = value;
    }

    public int getNodeCount()
    {
        return nodeCount;
    }

    public void setNodeCount(int value)
    {
        nodeCount = value;
    }

    public RegionNode getRoot()
    {
        return root;
    }

    public void setRoot(RegionNode value)
    {
        root = value;
    }
}
