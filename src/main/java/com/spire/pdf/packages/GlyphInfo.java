package com.spire.pdf.packages;

public final class GlyphInfo
{
	// A glyph that a font parser maps to a character code of the caller's own.
	public int glyphIndex;
	public int charCode;
	public short weight;
	public com.spire.pdf.packages.BrushSource brush;
	public float offsetY;
	public float leading;
	public int rotation;
	public boolean isFlagOne()
	{
		return (this.flags & 1) != 0 ? true : false;
	}
	public float spacing;
	public boolean locked;
	public float width;
	public float size;
	public int[] dashPattern;
	public float marginTop;
	public String text;
	public float opacity;
	public boolean isFlagTwo()
	{
		return (this.flags & 2) != 0 ? true : false;
	}
	public String label;
	public boolean underlined;
	public int index;
	public float marginLeft;
	public String fontFamily;
	public float offsetX;
	public float height;
	public boolean visible;
	public int flags;

	// The metrics of a TrueType font as its parser reads them for the font descriptor, in 1/1000 em.
	public int ascender;
	public int descender;
	public int lineGap;
	public String displayName;
	public int styleBits;
	public int[] widths;
	public float yOffset;
	public float stemV;
	public float italicAngle;
	public float capHeight;
	public float ascent;
	public float descent;
	public Rectangle2 bbox;
}
