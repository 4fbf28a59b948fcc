/*
 * Glyph metrics drawn from a font program: a glyph id becomes a position, alternate styles may
 * pick a per-glyph style, and that style's matrix is combined with the default style's. Colour,
 * hue and ratio read the default style's colour, and getTimestamp caches the inverse of the font
 * matrix scale.
 */
package com.spire.pdf.packages;

public class FontGlyphTable extends GlyphMetrics2
{
	private FontProgram2 fontProgram2;
	private long inverseEmSize;
	private Object lock = new Object();

	public FontMatrix getGlyphDescriptor(CharMapping glyphID)
	{
		GraphicsContext gstate;
		FontMatrix temp;
		int position;
		// Ids that are not CharCode are cast to NamedGlyphId and looked up by key.
		if (glyphID instanceof CharCode)
		{
			position = ((CharCode)glyphID).getCode();
		}
		else
		{
			position = fontProgram2.getGlyphIndex(((NamedGlyphId)glyphID).getKey());
		}

		gstate = fontProgram2.getDefaultStyle();
		// Select the glyph's own context when the program provides several
		if (fontProgram2.getAlternateStyles() != null && fontProgram2.getAlternateStyles().length != 0)
		{
			position = fontProgram2.getMetrics().getCharTable().getGlyphIndex(position);
			// The low byte of the mapped index picks the style; index 0x0102 selects style 2 when
			// at least three exist, otherwise the default style stays.
			if ((position & 0xFF) < fontProgram2.getAlternateStyles().length)

			{
				gstate = fontProgram2.getAlternateStyles()[position & 0xFF];
			}

		}
		// A non-default style's own matrix is multiplied by the default's matrix, or returned
		// alone when the default has none.
		if (gstate != fontProgram2.getDefaultStyle() && gstate.getFontData().matrix != null)
		{
			if (fontProgram2.getDefaultStyle().getFontData().matrix != null)
			{
				temp = gstate.getFontData().matrix
						.multiply(fontProgram2.getDefaultStyle().getFontData().matrix);
			}
			else
			{
				temp = gstate.getFontData().matrix;
			}
			return temp;
		}

		// Same fallback as getFontMatrix.
		if (fontProgram2.getDefaultStyle().getFontData().matrix != null)
		{
			temp = fontProgram2.getDefaultStyle().getFontData().matrix;
		}
		else
		{
			temp = FontMatrices.DEFAULT;
		}
		return temp;
	}

	@Override
	public double getHue()
	{
		return getColor().maxY;
	}

	/**
	 * Returns the glyph code of a {@link CharCode} id, otherwise the id's hash code.
	 * 
	 * @param glyphID
	 *            - id of the glyph
	 * @return glyph code
	 */
	@Override
	public int toGlyphCode(CharMapping glyphID)
	{
		CharCode code = VariantConverter.castTo(glyphID, CharCode.class);
		if (code != null)
		{
			return ((CharCode)glyphID).getCode();
		}
		else
		{
			int position = glyphID.hashCode();
			return position;
		}
	}

	public FontGlyphTable(FontProgram2 tt1Program)
	{
		this.fontProgram2 = tt1Program;
	}

	@Override
	public double getRatio()
	{
		return getColor().minY;
	}

	@Override
	public double getComponent(CharMapping glyphID)
	{
		double size = super.getComponent(glyphID);
		// A zero base size falls back to the decoded outline's minimum X, and stays zero when
		// decoding gives null.
		if (size == 0)
		{
			GlyphOutlineBase bounds = fontProgram2.decodeWith(glyphID);
			if (bounds != null)
			{
				size = bounds.getMinX();
			}
		}
		return size;

	}

	@Override
	public long getTimestamp()
	{
		// Zero marks "not computed", checked again under the lock; a scale of 0.001 caches 1000,
		// while a result truncating to 0 is recomputed each call.
		if (inverseEmSize == 0)
		{
			synchronized (lock)
			{
				if (inverseEmSize == 0)
				{
					inverseEmSize = (long)(1.0 / getFontMatrix().getScale());
				}
			}
		}
		return inverseEmSize;
	}

	@Override
	public ColorValue2 getColor()
	{
		return fontProgram2.getDefaultStyle().getFontData().color;
	}

	public FontMatrix getFontMatrix()
	{
		if (fontProgram2.getDefaultStyle().getFontData().matrix != null)
		{
			return fontProgram2.getDefaultStyle().getFontData().matrix;
		}

		return FontMatrices.DEFAULT;
	}
}
