package com.spire.pdf.packages;

public class GlyphFontInfo
{
    private PdfFont3 font;
    private ExceptionMessage structure;

    public float getDescent()
    {
        float descent = -(this .structure.descentTenths / 10.0F);
        return descent;
    }

    public void dispose()
    {
        if (this .font != null)
        {
            this .font.dispose();
            this .font = null;
        }
        this .structure = null;
    }

    public PdfFont3 getFont()
    {
        return this .font;
    }

    public ExceptionMessage getStructure()
    {
        return this .structure;
    }

    public GlyphFontInfo(PdfFont3 font, ExceptionMessage structure)
    {
        if (font == null)
        {
            throw new NullPointerException("font");
        }

        this .font = font;
        this .structure = structure;
    }
}
