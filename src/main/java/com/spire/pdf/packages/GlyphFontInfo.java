/*
 * Pairs a required FontMatch with a GlyphFontStructure and derives the font's descent from the
 * structure. dispose releases the font and drops both references, after which getDescent can no
 * longer be used.
 */
package com.spire.pdf.packages;

public class GlyphFontInfo
{
    private FontMatch font;
    private GlyphFontStructure structure;

    public float getDescent()
    {
        // The stored value is in tenths, and the sign is flipped; for example, a descentTenths of
        // 25 gives -2.5. This throws NullPointerException once dispose has cleared structure.
        float descent = -(this .structure.descentTenths / 10.0F);
        return descent;
    }

    public void dispose()
    {
        // The null check makes a repeated dispose call skip font.dispose.
        if (this .font != null)
        {
            this .font.dispose();
            this .font = null;
        }
        this .structure = null;
    }

    public FontMatch getFont()
    {
        return this .font;
    }

    public GlyphFontStructure getStructure()
    {
        return this .structure;
    }

    public GlyphFontInfo(FontMatch font, GlyphFontStructure structure)
    {
        if (font == null)
        {
            // Only font is checked; a null structure is accepted, but getDescent will then fail.
            throw new NullPointerException("font");
        }

        this .font = font;
        this .structure = structure;
    }
}
