package com.spire.pdf.graphics;

import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.FontMetrics2;
import com.spire.pdf.packages.InternalApi;
import com.spire.pdf.packages.Orderable;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.StringCodec;
import com.spire.pdf.packages.TextBreaker;
import com.spire.pdf.packages.VariantConverter;

import java.awt.geom.Dimension2D;
import java.util.EnumSet;

/** 
 <summary>
 Represents a base class for fonts.
 </summary>
*/

public abstract class PdfFontBase implements IPdfWrapper, Orderable {

	/** 
	 Represents the base font name.
	*/
	private String baseFontName;
	public static final Object cacheLock = new Object();
	/** 
	 Represents the font size.
	*/
	private float fontSize;
	/** 
	 Represents the font style.
	*/
	private EnumSet<PdfFontStyle> style;
	/** 
	 Determines whether the font has a strikeout.
	*/
	private boolean strikeout = false;
	/** 
	 Determines whether the font has an underline.
	*/
	private boolean underLine = false;
	/** 
	 The internals.
	*/
	private PdfObject2 internals;
	/** 
	 Font metrics.
	*/
	private FontMetrics2 fontData;

	public static final float UNIT_SCALE = (float) 1 / 1000;

	/** 
	 Gets the base font name.
	*/
	public String getBaseFontName()
	{
		return baseFontName;
	}
	/** 
	 Sets the base font name.
	*/
	public void setBaseFontName(String value)
	{
		baseFontName = value;
	}

	/** 
	 Gets the size.
	*/
	public float getSize()
	{
		return fontSize;
	}

	/** 
	 Gets a value indicating whether this instance is bold.
	*/
	public boolean getBold()
	{
		return getStyle().contains(PdfFontStyle.Bold);
	}

	/** 
	 Gets a value indicating whether this instance is italic.
	*/
	public boolean getItalic()
	{
		return getStyle().contains(PdfFontStyle.Italic);
	}

	/** 
	 Gets the font style.
	*/
	public EnumSet<PdfFontStyle> getStyle()
	{
		return style;
	}
	/** 
	 Sets the font style.
	*/
	public void setStyle(EnumSet<PdfFontStyle> value)
	{
		style = value;
	}

	/** 
	 Gets a value indicating whether the text of an object is underlined.
	*/
	public boolean getUnderline()
	{
		return getStyle().contains(PdfFontStyle.Underline);
	}

	/** 
	 Gets a value indicating whether the text of an object is (<b>true</b>); otherwise, <b>false</b>.
	*/
	public boolean isUnderLine()
	{
		return underLine;
	}
	public void setUnderLine(boolean m_isUnderLine)
	{
		underLine = m_isUnderLine;
	}

	/** 
	 Gets a value indicating whether the text of an object is (<b>true</b>); otherwise, <b>false</b>.
	*/
	public boolean isStrikeout()
	{
		return strikeout;
	}
	public void setStrikeout(boolean m_isStrikeout)
	{
		strikeout = m_isStrikeout;
	}

	/** 
	 Gets a value indicating whether strikeout has been enabled.
	*/
	public boolean getStrikeout()
	{
		return getStyle().contains(PdfFontStyle.Strikeout);
	}

	/** 
	 Gets font height in points.
	*/
	public float getHeight()
	{
		return getFontData().getLineHeight(null);
	}

	/** 
	 Gets Font metrics
	*/
	public FontMetrics2 getFontData()
	{
		return fontData;
	}
	public void setFontData(FontMetrics2 value)
	{
		fontData = value;
	}

	/** 
	 Gets the element.
	*/
	@Override
	@InternalApi
	@Deprecated
    public PdfObject2 getKey()
	{
		return internals;
	}

	/** 
	 Sets the element.
	*/
	@Override
	@InternalApi
	@Deprecated
    public void setKey(PdfObject2 value)
	{
		if (value == null)
		{
			throw new NullPointerException(StringCodec.xorString(""));
		}

		this.internals = value;
	}

	@Override
	@InternalApi
	@Deprecated
    public PdfObject2 getElement()
	{
		return internals;
	}

	/** 
	 Gets a value indicating whether the font contains
	 advanced typographic subtypes.
	*/
	public boolean isUnicode()
	{
		return false;
	}

	/** 
	 Gets a value indicating whether the font is embedded.
	*/
	public boolean isEmbedded()
	{
		return false;
	}

	/** 
	 Gets the name of the font.
	*/
	public String getName()
	{
		return getFontData().postScriptName;
	}

	/** 
	 Initializes a new instance of the <see cref="PdfFontBase"/> 
	 class.
	*/
	public PdfFontBase(float size)
	{
		this.fontSize = size;
	}

	/** 
	 Initializes a new instance of the <see cref="PdfFontBase"/> 
	 class with the specified font size and style.
	 <param name="size">The font size.</param>
	 <param name="style">The style of the font.</param>
	*/
	public PdfFontBase(float size, EnumSet<PdfFontStyle> style)
	{
	   this(size);
	   setStyle(style);
	}

	/** 
	 Checks whether a given Unicode character is presented in the font.
	 @param charCode The char code.
	 @return <b>true</b> if the specified Unicode character has a corresponding representation in the font; otherwise, <b>false</b>.
	*/
	public abstract boolean hasGlyph(char charCode);

	/** 
	 Checks whether the specified sequence of Unicode characters
	 is presented in the font.
	 
	 @param line The source text.
	 @return <b>true</b> if all characters in the specified sequence have a 
	 corresponding representation in the font; otherwise, <b>false</b>.
	*/
	public abstract boolean hasGlyphs(String line);

	/** 
	 Gets the width of the spepcified string in points.
	 
	 @param line The line.
	 @param format The string format.
	 @return The width of the specified string if it was drawn with this font.
	*/
	public abstract float getStringWidth(String line, PdfStringFormat format);

	/** 
	 Gets the width of a specified Unicode character in points.
	 @param charCode The Unicode character.
	 @param format The string format.
	 @return The width of the specified character if it was drawn with this font.
	*/
	public abstract float getCharWidth(char charCode, PdfStringFormat format);

	/** 
	 Indicates whether the specified object is the same font object.
	 
	 @param font The font.
	 @return <b>true</b> if the same; otherwise, <b>false</b>.
	*/
	public abstract boolean isSameFont(PdfFontBase font);

	/**
	 * Whether the italic style must be simulated (slanted) because the font program has no italic face.
	 * A font whose program carries every style it is asked for needs none.
	 */
	public boolean needsItalicSimulation()
	{
		return false;
	}

	/**
	 * Whether the bold style must be simulated (stroked) because the font program has no bold face.
	 */
	public boolean needsBoldSimulation()
	{
		return false;
	}

	@Override
	@InternalApi
	@Deprecated
	public boolean matches(Orderable obj)
    {
        return isSameFont(VariantConverter.castTo(obj, PdfFontBase.class));
    }

	/** 
	 Adjusts width of the string by spacing settings.
	 @param line The string to adjust.
	 @param format The string format.
	 @param width The string width.
	*/
	public float adjustWidthForSpacing(String line, PdfStringFormat format, float width)
	{
		if (line == null)
		{
			throw new NullPointerException("line");
		}

	    float result = width;
	    
	    if (format != null && width > 0)
	    {
	        if (format.getCharacterSpacing() != 0)
	        {
	            result += (line.length() - 1) * format.getCharacterSpacing();
	        }
	        
	        if (format.getWordSpacing() != 0)
	        {
	            char[] separators = TextBreaker.WHITESPACE;
	            int count = TextBreaker.countChars(line, separators);
	            result += count * format.getWordSpacing();
	        }
	    }
	    
	    return result;
	}

	/** 
	 Measures the size of the string as drawn by this System.Drawing.Pdf.PdfCanvas with string formattings.
	 
	 @param text The text.
	 @return Total bounds of the string in points.
	*/
	public Dimension2D measureString(String text)
	{
		return FloatSize.toDimension(layoutTextDefault(text));
	}

	private FloatSize layoutTextDefault(String text)
	{
		PdfStringFormat format = null;
		return layoutTextWithFormat(text, format);
	}
	/** 
	 Measures the size of the string in the specified format as drawn by System.Drawing.Pdf.PdfCanvas.
	 
	 @param text The text.
	 @param format The string format.
	 @return Total bounds of the string in points.
	*/
	public Dimension2D measureString(String text, PdfStringFormat format)
	{
		return FloatSize.toDimension(layoutTextWithFormat(text, format));
	}

	private FloatSize layoutTextWithFormat(String text, PdfStringFormat format)
	{
		int[] charactersFitted = {0};
		int[] linesFilled = {0};
		return layoutStringWithFit(text, format, charactersFitted, linesFilled);
	}

	/** 
	 Measures the size of the string in the specified format and returns as int[] values
	 number of characters fitted and number of lines filled.
	 
	 @param text The text.
	 @param format The string format.
	 @param charactersFitted Number of characters fitted the area.
	 @param linesFilled Number of lines filled.
	 @return Total bounds of the string in points.
	*/
	public Dimension2D measureStringWithFit(String text, PdfStringFormat format, int[] charactersFitted, int[] linesFilled)
	{
		return FloatSize.toDimension(layoutStringWithFit(text, format, charactersFitted, linesFilled));
	}

	/** 
	 Measures the size of the string in within these bounds 
	 with string formattings.
	 
	 @param text The text.
	 @param maxWidth The maximum length of a line.
	 @return Total bounds of the string in points.
	*/
	public Dimension2D measureString(String text, double maxWidth)
	{
		return FloatSize.toDimension(layoutStringWidth(text, maxWidth));
	}

	private FloatSize layoutStringDefault(String source, FloatSize size)
	{
	    return layoutStringInArea(source, size, null);
	}

	private FloatSize layoutStringWidth(String source, double maxWidth)
	{
	    return layoutStringAtWidth(source, maxWidth, null);
	}
	/** 
	 Measures the size of the string in the specified width and format and returns as int[] values
	 number of characters fitted the area and number of lines filled.
	 
	 @param text The text.
	 @param maxWidth The maximum length of a line.
	 @param format The string format.
	 @param charactersFitted Number of characters fitted the area.
	 @param linesFilled Number of lines filled.
	 @return Total bounds of the string in points.
	*/
	public Dimension2D measureString(String text, double maxWidth, PdfStringFormat format, int[] charactersFitted, int[] linesFilled)
	{
		return FloatSize.toDimension(layoutStringInWidth(text, maxWidth, format, charactersFitted, linesFilled));
	}

	/** 
	 Measures the size of the string in the specified 
	 width and format as drawn by System.Drawing.Pdf.PdfCanvas.
	 
	 @param text The text.
	 @param maxWidth The maximum length of a line.
	 @param format The string format.
	 @return Total bounds of the string in points.
	*/
	public Dimension2D measureString(String text, double maxWidth, PdfStringFormat format)
	{
		return FloatSize.toDimension(layoutStringAtWidth(text, maxWidth, format));
	}

	private FloatSize layoutStringAtWidth(String source, double maxWidth, PdfStringFormat format)
	{
		int[] charactersFitted = {0};
		int[] linesFilled = { 0 };
	    return layoutStringInWidth(source, maxWidth, format, charactersFitted, linesFilled);
	}
	/** 
	 Measures the size of the string in within these bounds 
	 with string formattings.
	 
	 @param text The text.
	 @param size The size of bounds in points.
	 @return Total bounds of the string in points.
	*/
	public Dimension2D measureStringInRect(String text, Dimension2D size)
	{
		return FloatSize.toDimension(layoutStringDefault(text, FloatSize.fromDimension(size)));
	}
	/** 
	 Measures the size of the string in within these bounds 
	 with string formattings.
	 
	 @param text The text.
	 @param size The size of bounds in points.
	 @param format The string format.
	 @return Total bounds of the string in points.
	*/
	public Dimension2D measureStringInBounds(String text, Dimension2D size, PdfStringFormat format)
	{
		return FloatSize.toDimension(layoutStringInArea(text, FloatSize.fromDimension(size), format));
	}

	/** 
	 Measures the size the string in the specified size and format and returns 
	 next int[] values - number of characters fitted the area 
	 and number of lines filled.
	 
	 @param text The text.
	 @param size The size of bounds in points.
	 @param format The string format.
	 @param charactersFitted Number of characters fitted the area.
	 @param linesFilled Number of lines filled.
	 @return Total bounds of the string in points.
	*/
	public Dimension2D measureStringInArea(String text, Dimension2D size, PdfStringFormat format, int[] charactersFitted, int[] linesFilled)
	{
	    return FloatSize.toDimension(layoutString(text, FloatSize.fromDimension(size), format, charactersFitted, linesFilled));
	}

	private FloatSize layoutStringWithFit(String source, PdfStringFormat format, int[] charactersFitted, int[] linesFilled)
	{
	    return layoutStringInWidth(source, 0, format, charactersFitted, linesFilled);
	}

	private FloatSize layoutStringInArea(String source, FloatSize layoutArea, PdfStringFormat format)
	{
		int[] charactersFitted = {0};
		int[] linesFilled = {0};
	    return layoutString(source, layoutArea, format, charactersFitted, linesFilled);
	}

	private FloatSize layoutStringInWidth(String source, double maxLineWidth, PdfStringFormat format, int[] charactersFitted, int[] linesFilled)
	{
		FloatSize layoutArea = new FloatSize((float)maxLineWidth, 0);
	    return layoutString(source, layoutArea, format, charactersFitted, linesFilled);
	}

	private FloatSize layoutString(String source, FloatSize layoutArea, PdfStringFormat format, int[] charactersFitted, int[] linesFilled)
	{
		if (source == null)
        {
            throw new NullPointerException("text");
        }

        PdfStringLayouter layouter = new PdfStringLayouter();
        PdfStringLayoutResult result = layouter.layout(source, this, format, FloatSize.toDimension(layoutArea));

        charactersFitted[0] = result.getRemainder() == null ? source.length() : source.length() - result.getRemainder().length();
        linesFilled[0] = result.isEmpty() ? 0 : result.getLines().length;

        return FloatSize.fromDimension(result.getActualSize());
	}

	/** 
	 Releases font data resources.
	*/
	public void release()
	{
		// release font data
		fontData = null;

		PdfNewDocument.getThreadContext().release();
	}
}
