package com.spire.pdf.packages;

@AnnotationMarker
public class PointF extends AbstractNumeric<PointF>
{
    private float xCoord;
    private float yCoord;
    private static final PointF ORIGIN = new PointF();
	
	public static PointF subtract(PointF left, Offset right)
    {
        return new PointF(left.getXCoord() - right.getDx(), left.getYCoord() - right.getDy());
    }
    
    public static PointF add(PointF leftValue, Offset rightValue)
    {
        return new PointF(leftValue.getXCoord() + rightValue.getDx(), leftValue.getYCoord() + rightValue.getDy());
    }
    
    @Override
    public int hashCode()
    {
        return (int)this.xCoord << 16 | (int)this.yCoord & 0xFFFF;
    }
    public static PointF subtractCloned(PointF left, Offset right)
    {
        return subtract(left.Clone(), right.Clone());
    }

    public static PointF subtractSize(PointF left, Extent right)
    {
        return new PointF(left.getXCoord() - right.getWidth(), left.getYCoord() - right.getHeight());
    }

    public void setXCoord(float xCoord) {
        this.xCoord = xCoord;
    }

    public static boolean isEqual(PointF value1, PointF value2)
    {
        return value1.equals(value2);
    }

    @Override
    public Object clone()
    {
        return Clone();
    }

    @Override
    public void CloneTo(PointF target)
    {
        target.xCoord = this.xCoord;
        target.yCoord = this.yCoord;
    }

    public boolean isZero()
    {
        if(this.xCoord == 0f && this.yCoord == 0f)
            return true;
        return false;
    }

    public static PointF getOrigin() {
        return ORIGIN;
    }


    public static PointF subtractSizeCloned(PointF left, Extent right)
    {
        return subtractSize(left.Clone(), right.Clone());
    }
    
    public static boolean isNotEqual(PointF leftValue, PointF rightValue)
    {
        if (!coordinatesEqual(leftValue, rightValue))
        {
            return true;
        }
        return false;
    }

    public void setYCoord(float yCoord) {
        this.yCoord = yCoord;
    }

    @Override
    public PointF Clone() {
        PointF target = new PointF();
        CloneTo(target);
        return target;
    }
    
    public static PointF addCloned(PointF left, Offset right)
    {
        return add(left.Clone(), right.Clone());
    }

    public PointF(float x, float y) {
        xCoord = x;
        yCoord = y;
    }
    
    public static PointF addSizeCloned(PointF left, Extent right)
    {
        return PointF.addSize(left.Clone(), right.Clone());
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof PointF)) {
            return false;
        }
        PointF p = ((PointF)obj).Clone();
        if (p.getXCoord() == this.getXCoord() && p.getYCoord() == this.getYCoord()
                && ObjectUtils.toKey(p).equals(ObjectUtils.toKey(this)))
        {
            return true;
        }
        return false;
    }

    public float getYCoord() {
        return yCoord;
    }

    public float getXCoord() {
        return xCoord;
    }

    public static boolean coordinatesEqual(PointF left, PointF right)
    {
        if (left.getXCoord() == right.getXCoord() && left.getYCoord() == right.getYCoord())
        {
            return true;
        }
        return false;
    }

    public static PointF addSize(PointF left, Extent rightValue)
    {
        return new PointF(left.getXCoord() + rightValue.getWidth(), left.getYCoord() + rightValue.getHeight());
    }

    @Override
    public String toString()
    {

        return StringHelper.formatWith(ContextHolder.getThreadCulture(), "", xCoord, yCoord);
    }

    public PointF()
    {

    }

}
