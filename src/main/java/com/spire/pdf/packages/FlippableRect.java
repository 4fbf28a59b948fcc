/*
 * Mutable rectangle with horizontal and vertical flip flags and an Angle, which builds
 * LayoutPolicy matrices for its placement and for flipping and rotating about its center. As the
 * methods read them, left and height form the position, and width and top form the extents:
 * translate, getLocation and getTranslation use left and height, while getDimensions and getSize
 * use width and top. The flip matrix depends on getCenter, and scale reuses both to move the
 * position while multiplying the extents.
 */
package com.spire.pdf.packages;

public class FlippableRect {

    private double height;
    private boolean flipHorizontal, flipVertical;
    private double width;
    private Angle transform;
    private double left;
    private double top;

    public FlippableRect()
    {
        transform = new Angle();
    }



    public double getWidth()
    {
        return width;
    }


    public void setTop(double val)
    {
        top = val;
    }


    public float getUnitScale()
    {
        return 1f;
    }


    public FloatRect getBounds()
    {
        // Arguments go in the order left, height, width, top, that is, position first and extents
        // second.
        return new FloatRect((float) getLeft(), (float) getHeight(), (float) getWidth(),
                (float) getTop());
    }


    public void translate(float dx, float dy)
    {
        // Moves the position only; width and top are left unchanged.
        left += dx;
        height += dy;
    }


    public double getLeft()
    {
        return left;
    }


    public double getTop()
    {
        return top;
    }


    public Angle getTransform()
    {
        return transform;
    }


    public FloatPoint getSize()
    {
        return new FloatPoint((float) (getWidth() / 2.0), (float) (getTop() / 2.0));
    }


    public double getHeight()
    {
        return height;
    }


    public boolean isFlipHorizontal()
    {
        return flipHorizontal;
    }


    public LayoutPolicy getTranslation()
    {
        return new LayoutPolicy(1, 0, 0, 1, (float) getLeft(), (float) getHeight());
    }

    /**
     * Xors each character with one of two keys, chosen by its distance from the end: the last
     * character uses pad, the one before it acc, and so on alternately; since xor is its own
     * inverse, applying the method twice returns the input.
     */
    public static String xorText(String value)
    {
        int pad2 = (3 ^ 5) << 3 ^ 1;

        int charCount = value.length();
        char[] buffer = new char[charCount];

        int acc = 4 << 4 ^ 5;

        int idx = charCount - 1;

        int pad = 5 << 4 ^ 1 << 1;

        // walks from the end, alternating the two xor keys
        while (idx >= 0)
        {
            buffer[idx] = (char) (value.charAt(idx) ^ pad);
            idx--;

            if (idx < 0)
                break;

            buffer[idx] = (char) (value.charAt(idx) ^ acc);
            idx--;
        }

        return new String(buffer);
    }



    public void setFlipVertical(boolean val)
    {
        flipVertical = val;
    }


    public void setFlipHorizontal(boolean val)
    {
        flipHorizontal = val;
    }


    public void setHeight(double val)
    {
        height = val;
    }


    public void setWidth(double val)
    {
        width = val;
    }



    public void copyTo(FlippableRect other)
    {
        other.flipHorizontal = flipHorizontal;
        other.top = top;
        // The Angle is assigned by reference, so source and target share one transform object; x,
        // y, x2 and y2 are not copied.
        other.transform = transform;
        other.flipVertical = flipVertical;
        other.width = width;
        other.left = left;
        other.height = height;
    }


    public double getExtentHeight()
    {
        return getHeight();
    }


    /**
     * The point's X goes to left and its Y to height, so this moves the rectangle rather than
     * resizing it.
     */
    public void setSize(FloatPoint value)
    {
        setLeft(value.getX());
        setHeight(value.getY());
    }


    public LayoutPolicy getFullTransform()
    {
        LayoutPolicy translation = getTranslation();
        LayoutPolicy flip = getFlipTransform();
        // The flip matrix is concatenated onto the translation with order 1, the same order flag
        // that every matrix step in this class passes.
        translation.concatenateWithOrder(flip, 1);
        return translation;
    }

    public FloatPoint getCenter()
    {
        // Example: left 10, width 20, height 5 and top 8 give the center (20, 9), the position
        // plus half of each extent.
        return new FloatPoint((float) (getLeft() + getWidth() / 2.0),
                (float) (getHeight() + getTop() / 2.0));
    }

    public LayoutPolicy getFlipTransform()
    {
        FloatPoint center = getCenter();
        LayoutPolicy matrix = new LayoutPolicy();
        // Moves the center to the origin, negates the axes chosen by the flip flags, rotates by
        // the transform's cosine value, then moves back, so the flip happens about the center
        // rather than the origin.
        matrix.translateWithOrder(-center.getX(), -center.getY(), 1);
        float scaleX = isFlipHorizontal() ? -1 : 1;
        float scaleY = isFlipVertical() ? -1 : 1;
        matrix.scaleWithOrder(scaleX, scaleY, 1);
        matrix.rotateWithOrder((float) getTransform().cosine(), 1);
        matrix.translateWithOrder(center.getX(), center.getY(), 1);
        return matrix;
    }

    public float getDefaultScale()
    {
        return 1f;
    }

    public double getLeftCoordinate()
    {
        return getLeft();
    }

    public void setLeft(double val)
    {
        left = val;
    }


    public FlippableRect copy()
    {
        FlippableRect rect = new FlippableRect();
        copyTo(rect);
        return rect;
    }


    public FloatPoint getLocation()
    {
        return new FloatPoint((float) getLeft(), (float) getHeight());
    }

    public FloatSize getDimensions()
    {
        return new FloatSize((float) getWidth(),
                (float) getTop());
    }

    public boolean isFlipVertical()
    {
        return flipVertical;
    }

    public void scale(double xscale, double yscale)
    {
        LayoutPolicy matrix = new LayoutPolicy();
        FloatPoint center = getCenter();
        matrix.translateWithOrder(-center.getX(), -center.getY(), 1);
        matrix.scaleWithOrder((float) xscale, (float) yscale, 1);
        matrix.translateWithOrder(center.getX(), center.getY(), 1);
        // Example: center (20, 9), location (10, 5), xscale 2 and yscale 1 move the location to
        // (0, 5); width then becomes 40, so the center stays at (20, 9).
        setSize(matrix.transformPoint(getLocation()));
        width *= xscale;
        top *= yscale;
    }


    public void setTransform(Angle val)
    {
        transform = val;
    }

    // child offset (x, y) and child extents (x2, y2) of a grouped shape's transform
    private double x, y, x2, y2;

    public void setX(double val)
    {
        x = val;
    }

    public void setY(double val)
    {
        y = val;
    }

    public void setX2(double val)
    {
        x2 = val;
    }

    public void setY2(double val)
    {
        y2 = val;
    }

    public double getX()
    {
        return x;
    }

    public double getY()
    {
        return y;
    }

    public double getX2()
    {
        return x2;
    }

    public double getY2()
    {
        return y2;
    }
}
