package com.spire.pdf.packages;

/**
 * The font reference of a chart or shape style: which theme font collection the text uses
 * (0 major, 1 minor, 2 none) and the colour it is painted in.
 */
public class FontReference extends GraphicsStateItem
{
    /**
     * 2 means no theme font; 0 and 1 pick the major or minor collection.
     */
    private int value = 2;

    public int getValue()
    {
        return value;
    }

    public void setValue(int value)
    {
        // Not checked against the range 0 to 2.
        this.value = value;
    }
}
