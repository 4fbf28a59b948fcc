package com.aspose.email.internal.emfplusobjects;

import com.aspose.email.internal.emfdata.Path;
import com.aspose.email.internal.geometry.RectangleF;

/**
 * A node of a region: a combination of two child nodes, a rectangle, a path, or the empty or infinite region.
 */
public class RegionNode
{
    // 1 and, 2 or, 3 xor, 4 exclude, 5 complement, 0x10000000 rectangle, 0x10000001 path, 0x10000002 empty, 0x10000003 infinite
    private int type;
    private RectangleF rectangle;
    private Path path;
    /**
     * Left and right hold the two children of a combining node (types 1 to 5). Rectangle goes with
     * type 0x10000000 and path with 0x10000001.
     */
    private RegionNode left;
    private RegionNode right;

    public int getType()
    {
        return type;
    }

    public void setType(int value)
    {
        type = value;
    }

    public RectangleF getRectangle()
    {
        return rectangle;
    }

    public void setRectangle(RectangleF value)
    {
        rectangle = value;
    }

    public Path getPath()
    {
        return path;
    }

    public void setPath(Path value)
    {
        path = value;
    }

    public RegionNode getLeft()
    {
        return left;
    }

    public void setLeft(RegionNode value)
    {
        left = value;
    }

    public RegionNode getRight()
    {
        return right;
    }

    public void setRight(RegionNode value)
    {
        right = value;
    }
}
