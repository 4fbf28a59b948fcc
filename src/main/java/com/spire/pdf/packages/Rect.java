package com.spire.pdf.packages;

import java.awt.Rectangle;

/**
 * Integer rectangle backed by a java.awt.Rectangle.
 * 
 * This struct is not immutable.
 */
@AnnotationMarker
public class Rect extends AbstractNumeric<Rect>
{

    public static Rect EMPTY = new Rect();

    private Rectangle rect = new Rectangle();

    /**
     * Rect
     * Creates an empty rectangle located at the zero coordinates
     */
    public Rect() {
	}

    /**
     * public Rect (int x, int y, int width, int height)
     *  Parameters
     *
     *  x int: The x-coordinate of the rectangle.
     *
     *  y int: The y-coordinate of the rectangle.
     *
     *  width int: The width of the rectangle.
     *  
     *  height int: The height of the rectangle.
     */
    public Rect(int x, int y, int width, int height) {
		rect = new Rectangle(x, y, width, height);
	}

    /**
     * Rect
     * using a location and a size
     * @param location
     * @param size
     */
    public Rect(IntPoint location, PdfSize size)
    {
    	rect = new Rectangle(location.getX(),
        				    location.getY(),
        				    size.getWidth(),
                            size.getHeight());
    }

    /**
     * Rect
     * using a block position and a size (whole units)
     */
    public Rect(BlockOptions location, FloatSize size)
    {
        rect = new Rectangle(location.getX(), location.getY(), (int) size.getWidth(), (int) size.getHeight());
    }

    /**
     * Rect
     * using java.awt.Rectangle
     * @param rect
     */
    public Rect(Rectangle rect)
    {
    	this.rect=rect;
    }

    
    /**
     * getRectangle
     * @return
     */
    public Rectangle getRectangle()
    {
    	return this.rect;
    }
    
    
    /**
     * X
     * X get
     */
    public int getX()
    {
		return rect.x;
    }
    
    /**
     * X
     * X set
     * @param value
     */
    /**
     * Sets the rectangle from four values as a font's bounding box gives them: left, bottom, right
     * and top.
     */
    public void setValues(double[] values)
    {
        rect = new Rectangle((int) values[0], (int) values[1], (int) (values[2] - values[0]), (int) (values[3] - values[1]));
    }

    public void setX(int value)
    {
    	rect.x=value;
    }
    
    
    
    /**
     * Y
     * Y get
     */
    public int getY()
    {
    	return rect.y;
    }
    
    
    /**
     * Y
     * Y set
     * @param value
     */
    public void setY(int value)
    {
    	rect.y=value;
    }
	
    
    /**
     * Width
     * Width get
     */
	public int getWidth()
	{
		 return rect.width;
	}

	
	/**
	 * Width
	 * Width set
	 * @param value
	 */
    public void setWidth(int value)
    {
    	rect.width=value;
    }
    
    /**
     * Height
     * Height get
     */
    public int getHeight()
    {
    	return rect.height;
    }
    
    /**
     * Height
     * Height set
     * @param value
     */
    public void setHeight(int value)
    {
	    rect.height=value;
	}
    
	
    /**
     * MinX
     * @return
     */
    @PropertyFlags(enabled = false)
    public int getMinX()
    {
        return getX();
    }

    /**
     * MinY
     * @return
     */
    @PropertyFlags(enabled = false)
    public int getMinY()
    {
        return getY();
    }

    /**
     * MaxX
     * @return
     */
    @PropertyFlags(enabled = false)
    public int getMaxX()
    {
        return getX() + getWidth();
    }

    /**
     * MaxY
     * @return
     */
    @PropertyFlags(enabled = false)
    public int getMaxY()
    {
        return getY() + getHeight();
    }

    public int getLeft()
    {
        return getX();
    }

    public int getTop()
    {
        return getY();
    }

    public int getRight()
    {
        return getMaxX();
    }

    public int getBottom()
    {
        return getMaxY();
    }

    /**
     * Replaces this rectangle with its intersection with the given one.
     */
    public void intersect(Rect other)
    {
        intersectWith(other);
    }

    public boolean isEqual(Rect other)
    {
        return equals(other);
    }

    /**
     * IsEmpty
     * @return
     */
    @PropertyFlags(enabled = false)
    public boolean isEmpty()
    {
        if (getX() == 0 && getY() == 0 && getWidth() == 0 && getHeight() == 0)
        {
            return true;
        }
        return false;
    }

    /**
     * Location
     * @param location
     */
    @PropertyFlags(enabled = false)
    public void 
    setLocation(IntPoint location)
    {
        rect.x = location.getX();
        rect.y = location.getY();
    }
    
    
    
    /**
     * Location
     * @return IntPoint
     */
    @PropertyFlags(enabled = false)
    public IntPoint getLocation()
    {
        return new IntPoint(getX(), getY());
    }

    /**
     * Location of the block as the pixel callbacks take it
     * @return BlockOptions
     */
    @PropertyFlags(enabled = false)
    public BlockOptions getRegion()
    {
        return new BlockOptions(getX(), getY());
    }

    /**
     * Size
     * @return PdfSize
     */
    @PropertyFlags(enabled = false)
    public PdfSize getSize()
    {
        return new PdfSize(getWidth(), getHeight());
    }

    /**
     * Size
     * @param size
     */
    @PropertyFlags(enabled = false)
    public void setSize(PdfSize size)
    {
        setWidth(size.getWidth());
        setHeight(size.getHeight());
    }

    /**
     * AreEqual
     * 
     * @param a
     * @param b
     * @return
     */
    public static boolean areEqual(Rect a, Rect b)
    {
        return a.equals(b);
    }

    /**
     * Union()
     * 
     * @param a
     * @param b
     * @return
     */
    public static Rect union(Rect a, Rect b)
    {
	    return fromCorners(
	    		Math.min(a.getMinX(), b.getMinX()),
                Math.min(a.getMinY(), b.getMinY()),
                Math.max(a.getMaxX(), b.getMaxX()),
                Math.max(a.getMaxY(), b.getMaxY()));
     
    }

    public static Rect intersect(Rect a, Rect b)
    {
        
    	if (!a.intersects(b.Clone()))
        {
            return EMPTY;
        }
        
        return fromCorners(
        		Math.max(a.getMinX(), b.getMinX()),
                Math.max(a.getMinY(), b.getMinY()),
                Math.min(a.getMaxX(), b.getMaxX()),
                Math.min(a.getMaxY(), b.getMaxY()));
    }

    /**
     * Compares position and size with another rectangle.
     * 
     * @param other
     * @return bool
     */
    private boolean sameBounds(Rect other)
    {
        if (other.getX() == getX() && other.getY() == getY() && other.getWidth() == getWidth() && other.getHeight() == getHeight())
        {
            return true;
        }

        return false;
    }

    public static  Rect fromRectangle(Rectangle rectangle)
    {
        if (rectangle == null)
        {
            // Act as parameterless structconstructor
            return new Rect();
        }
        else
        {
        	return new Rect(rectangle);
        }
    }

    
    public static Rectangle toRectangle(Rect rc)
    {
        if (rc == null)
        {
            return null;
        }
        else
        {
        	return rc.rect;
        }
    }

    public static Rect createInflated(Rect rect, int dx, int dy)
    {
        Rect result = new Rect(rect.getLocation().Clone(), rect.getSize().Clone());
        result.inflateBy(dx, dy);
        return result;
    }

    public static Rect fromRectangle2DFloor(FloatRect rect)
    {
      
        
    	int x = (int) MathExtensions.floor(rect.getX());
        int y = (int) MathExtensions.floor( rect.getY());
        int w= (int) MathExtensions.floor( rect.getWidth());
        int h= (int) MathExtensions.floor( rect.getHeight());

        return new Rect(x, y, w, h);
    }

    public static Rect fromRectangle2DCeil(FloatRect rect)
    {
    	
    	 int x = (int) Math.ceil( rect.getX());
         int y = (int) Math.ceil( rect.getY());
         int w= (int) Math.ceil( rect.getWidth());
         int h= (int) Math.ceil( rect.getHeight());

         return new Rect(x, y, w, h);
    }

    public static Rect fromRectangle2DTruncate(FloatRect rect)
    {
    	 int x = (int) rect.getX();
         int y = (int) rect.getY();
         int w= (int) rect.getWidth();
         int h= (int) rect.getHeight();

         return new Rect(x, y, w, h);
    	
    }

    public static Rect fromCorners(int x0, int y0, int x1, int y1)
    {
    	 return new Rect(x0, y0, x1 - x0, y1 - y0);
    }


    public boolean contains(int x, int y)
    {
         return x >= getMinX() && x < getMaxX() && y >= getMinY() && y < getMaxY();
    }

    
    private boolean intersects(Rect other)
    {
        return getMinX() <= other.getMaxX() && getMaxX() >= other.getMinX()
                && getMinY() <= other.getMaxY() && getMaxY() >= other.getMinY();
        
    }

	@Override
	public Object clone() 
	{
		return this.Clone();
	}

	@Override
	public void CloneTo(Rect to)
	{
		 to.setX(this.getX());
		 to.setY(this.getY());
		 to.setWidth(this.getWidth());
		 to.setHeight(this.getHeight());
		
	}

	public static Rect createEmpty()
    {
        return new Rect();
    }

	@Override
	public Rect Clone()
	{
		Rect result = new Rect();
        CloneTo(result);
        return result;
	}

	/**
	 * Replaces this rectangle with its intersection with the given one.
	 * @param second
	 */
    public void intersectWith(Rect second)
    {
        Rect.intersect(this.Clone(), second.Clone()).CloneTo(this);
    }

    /**
     * 
     * @param point
     * @return
     */
    public boolean containsPoint(IntPoint point)
    {
        return this.contains(point.getX(), point.getY());
    }

    /**
     * 
     * @param dx
     * @param dy
     */
    public void translateBy(int dx, int dy)
    {
        this.rect.x += dx;
        this.rect.y += dy;
    }

    /**
     * 
     * @param offset
     */
    public void translate(IntPoint offset)
    {
        this.rect.x += offset.getX();
        this.rect.y += offset.getY();
    }

    /**
     * Grows the rectangle by the given size on every side.
     * @param size
     */
    public void inflate(PdfSize size)
    {
    	rect.x -= size.getWidth();
        rect.y -= size.getHeight();
        this.setWidth(this.getWidth() + size.getWidth() * 2);
        this.setHeight(this.getHeight() + size.getHeight() * 2);
    }

    /**
     * 
     * @param dx
     * @param dy
     */
    public  void inflateBy(int dx, int dy)
    {
        this.inflate(new PdfSize(dx, dy));
    }

    /**
     * 
     * @param first
     * @param second
     * @return
     */
    public static boolean sameLocationAndSize(Rect first, Rect second)
    {
        return IntPoint.areEqual(first.getLocation(), second.getLocation()) && PdfSize.equalSizes(first.getSize(), second.getSize());
    }

    /**
     * 
     * @param first
     * @param second
     * @return
     */
    public static boolean differsInGeometry(Rect first, Rect second)
    {
        return !(IntPoint.areEqual(first.getLocation(), second.getLocation()) && PdfSize.equalSizes(first.getSize(),
                second.getSize()));
    }

    /**
     * 
     * @param other
     * @return
     */
    public boolean containsRect(Rect other)
    {
        return Rect.areEqual(other, Rect.intersect(this.Clone(), other.Clone()));
    }

    /**
     * 
     * @param other
     * @return
     */
    public boolean intersectsStrictly(Rect other)
    {
        return this.getMinX() < other.getMaxX() && this.getMaxX() > other.getMinX() && this.getMinY() < other.getMaxY()
                && this.getMaxY() > other.getMinY();
    }
    
    
    /**
     * 
     * @param other
     * @return
     */
    @Override
    public boolean equals(Object other)
    {
        assert other != null;

        if (ObjectHelper.referenceEquals(null, other)) return false;

        if (ObjectHelper.referenceEquals(this, other)) return true;

        if (!(other instanceof Rect)) return false;

        // The usual case: compare the fields
        return this.sameBounds((Rect)other);
    }

    @Override
    public int hashCode()
    {
    	return this.getHeight() + this.getWidth() ^ this.getX() + this.getY();
    }

    @Override
    public String toString()
    {
        return StringFormatter.formatObjects(ResourceStrings.decode(""), this.getX(), this.getY(), this.getWidth(), this.getHeight());
        
    }

    public Rect copy()
    {
        return Clone();
    }

    public void copyInto(Rect to)
    {
        CloneTo(to);
    }

    public static Rect empty()
    {
        return new Rect();
    }

    public static Rect create(int x, int y, int width, int height)
    {
        return new Rect(x, y, width, height);
    }
}
