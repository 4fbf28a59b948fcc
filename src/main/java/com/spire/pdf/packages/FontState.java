/*
 * Holds a font key, a size and flags; each getter returns what its setter last stored, or null and
 * zero before any set.
 */
package com.spire.pdf.packages;

public class FontState
{
    public void setFont(FontKey value)
    {
        font = value;
    }
    public void setSize(int value)
    {
        sizeValue = value;
    }
    public int getSize()
    {
        return sizeValue;
    }
    public void setFlags(int value) 
    {
        this.flagValue = value;
    }
    public int getFlags()
    {
        return flagValue;
    }
    public FontKey getFont()
    {
        return font;
    }
    private FontKey font;
    private int sizeValue;
    private int flagValue;
}
