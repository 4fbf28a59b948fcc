/*
 * Describes a region of one component in one of three forms: an object reference, a rectangle
 * given by its upper-left corner and size, or an origin point with a length. isReference and
 * isRectangle record which constructor was used, and toString chooses its output from them. The
 * fields belonging to the other forms keep their default zero values.
 */
package com.spire.pdf.packages;

public class RegionSpec
{

    public RegionSpec(int comp, ObjectReference2 reference)
    {
        isReference = true;
        isRectangle = false;
        component = comp;
        this.reference = reference;
    }

    public RegionSpec(int comp, int ulx, int uly, int w, int h)
    {
        isReference = false;
        component = comp;
        left = ulx;
        top = uly;
        width = w;
        height = h;
        isRectangle = true;
    }

    /**
     * isRectangle stays false, which toString reads as the origin-and-length form.
     */
    public RegionSpec(int comp, int x, int y, int length)
    {
        isReference = false;
        component = comp;
        originX = x;
        originY = y;
        this.length = length;
    }

    /**
     * isReference is checked first, so a reference region prints only its reference, whatever the
     * other fields hold.
     */
    public String toString()
    {
        if(isReference)
            return (new StringBuilder()).append(ErrorText7.getText("")).append(reference).toString();
        if(isRectangle)
            return (new StringBuilder()).append(MessageLookup.xorDecode("")).append(component).append(ErrorText7.getText("")).append(left).append(MessageLookup.xorDecode("")).append(top).append(ErrorText7.getText("")).append(width).append(MessageLookup.xorDecode("")).append(height).toString();
        else
            return (new StringBuilder()).append(ErrorText7.getText("")).append(component).append(MessageLookup.xorDecode("")).append(originX).append(ErrorText7.getText("")).append(originY).append(MessageLookup.xorDecode("")).append(length).toString();
    }

    public boolean isReference;
    public ObjectReference2 reference;
    public boolean isRectangle;
    public int component;
    public int left;
    public int top;
    public int width;
    public int height;
    public int originX;
    public int originY;
    public int length;
}
