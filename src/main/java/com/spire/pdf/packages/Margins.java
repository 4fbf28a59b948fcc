/*
 * Holds four non-negative integer margins, defaulting to 100 each, with value equality, a hash and
 * a deep copy.
 */
package com.spire.pdf.packages;

@ModeSet
public class Margins implements DeepCloneable
{
    private int left;
    private int right;
    private int top;
    private int bottom;
    public int getLeft()
    {
        return left;
    }
    public void setTop(int value)
    {
        if (value < 0)
        {
            // rejectNegative always throws, so the assignment below is skipped for negative input.
            this.rejectNegative("top");
        }
        this.top = value;
    }
    private void rejectNegative(String name)
    {
        throw new ArgumentException2(Messages.message(""), name);
    }
    public Margins()
    {
        this.left = 100;
        this.right = 100;
        this.top = 100;
        this.bottom = 100;
    }
    @Override
    public String toString()
    {
        return StringFormatter.formatObjects(FormatLabels.label(""), this.left, this.right, this.top, this.bottom);
    }
    /**
     * Two nulls count as equal; a null and a non-null never do.
     */
    public static boolean areEqual(Margins margins1, Margins margins2)
    {
        return (margins1 == null) ? (margins2 == null) : margins1.sameAs(margins2);
    }
    public int getBottom()
    {
        return this.bottom;
    }
    public int getRight()
    {
        return this.right;
    }
    @Override
    public Object deepClone()
    {
        // Goes through the validating constructor; the values are already non-negative, so it
        // cannot throw.
        return new Margins(this.left, this.right, this.top, this.bottom);
    }
    public static boolean notEqual(Margins margins1, Margins margins2)
    {
        if (margins1 == null)
        {
            return (margins2 != null);
        }
        return !margins1.sameAs(margins2);
    }
    /**
     * Compares all four fields; a null argument gives false, which equals also uses for objects
     * that are not Margins.
     */
    private boolean sameAs(Margins that)
    {
        return that != null && that.getLeft() == this.left && that.getRight() == this.right && that.getTop() == this.top && that.getBottom() == this.bottom;
    }
    public void setRight(int value)
    {
        if (value < 0)
        {
            this.rejectNegative("right");
        }
        this.right = value;
    }
    @Override
    public boolean equals(Object o)
    {
        return this.sameAs((o instanceof Margins) ? ((Margins) o) : null);
    }
    public void setBottom(int s)
    {
        if (s < 0)
        {
            this.rejectNegative("bottom");
        }
        this.bottom = s;
    }
    public int getTop()
    {
        return this.top;
    }
    @Override
    public int hashCode()
    {
        // Places the four fields at different bit positions and ORs them, with the high bits of
        // right, top and bottom moved down to the low end; for example left 1, right 2, top 0,
        // bottom 0 gives 1 | 512 = 513.
        return this.left | this.right << 8 | this.right >> 24 | this.top << 16 | this.top >> 16 | this.bottom << 24 | this.bottom >> 8;
    }
    public Margins(int left, int right, int top, int bottom)
    {
        // Each value passes through its setter, so a negative one throws and no object is
        // returned.
        this.setLeft(left);
        this.setRight(right);
        this.setTop(top);
        this.setBottom(bottom);
    }
    public void setLeft(int v)
    {
        if (v < 0)
        {
            this.rejectNegative("left");
        }
        this.left = v;
    }
}
