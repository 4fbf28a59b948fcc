package com.spire.pdf.packages;

public abstract class FontFactoryBase
{
    public abstract Font2 createFontFace(String name, int style, String subName);

    public FontInstance createFont(String name, float size, int style, String subName)
    {
        return createStyledFont(name, size, style, subName, style);
    }

    public FontInstance createStyledFont(String name, float size, int style, String subName, int fontstyle)
    {
        return new FontInstance(size, style, createFontFace(name, fontstyle, subName));
    }

    public FontInstance createDefaultFont(String name, float size, int style)
    {
        return createFont(name, size, style, null);
    }
}
