/*
 * Holds a mutable pair of integers with value equality: Clone and copy return a new point, CloneTo
 * overwrites an existing one, and equals and hashCode use both coordinates.
 */
package com.spire.pdf.packages;

/**
 * A point with integer coordinates, as a region of pixels is located by.
 *
 * This struct is not immutable.
 */
public class BlockOptions extends AbstractNumeric<BlockOptions>
{
    private int x;
    private int y;

    public BlockOptions()
    {
    }

    public BlockOptions(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    /** The origin, (0, 0). */
    public static BlockOptions getFullRegion()
    {
        return new BlockOptions();
    }

    public int getX()
    {
        return x;
    }

    public void setX(int value)
    {
        x = value;
    }

    public int getY()
    {
        return y;
    }

    public void setY(int value)
    {
        y = value;
    }

    public boolean isEmpty()
    {
        // Only the origin counts as empty, the same value that getFullRegion returns.
        return x == 0 && y == 0;
    }

    @Override
    public BlockOptions Clone()
    {
        return new BlockOptions(x, y);
    }

    public BlockOptions copy()
    {
        return Clone();
    }

    @Override
    public void CloneTo(BlockOptions dest)
    {
        // Writes over dest in place, so dest must not be null.
        dest.x = x;
        dest.y = y;
    }

    @Override
    public boolean equals(Object other)
    {
        if (!(other instanceof BlockOptions))
        {
            return false;
        }
        BlockOptions point = (BlockOptions) other;
        return point.x == x && point.y == y;
    }

    @Override
    public int hashCode()
    {
        // XOR of the coordinates: equal points hash alike, (1, 2) and (2, 1) both give 3, and
        // every (n, n) gives 0.
        return x ^ y;
    }

    @Override
    public String toString()
    {
        return "{X=" + x + ",Y=" + y + "}";
    }
}
