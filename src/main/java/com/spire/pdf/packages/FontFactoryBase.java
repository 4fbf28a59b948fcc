/*
 * Builds TextFont objects around faces that subclasses create. createDefaultFont calls createFont
 * with a null subName, createFont passes its style twice to createStyledFont, and that method asks
 * createFontFace for the face.
 */
package com.spire.pdf.packages;

public abstract class FontFactoryBase
{
    public abstract Font2 createFontFace(String name, int style, String subName);

    public TextFont createFont(String name, float size, int style, String subName)
    {
        return createStyledFont(name, size, style, subName, style);
    }

    /**
     * Here fontstyle chooses the face while style is what the TextFont records, so the two may
     * differ.
     */
    public TextFont createStyledFont(String name, float size, int style, String subName, int fontstyle)
    {
        return new TextFont(size, style, createFontFace(name, fontstyle, subName));
    }

    public TextFont createDefaultFont(String name, float size, int style)
    {
        return createFont(name, size, style, null);
    }
}
