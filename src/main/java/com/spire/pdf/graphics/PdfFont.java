package com.spire.pdf.graphics;

import com.spire.pdf.PdfDocument;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.packages.CodePage2;
import com.spire.pdf.packages.FontEncoding;
import com.spire.pdf.packages.FontMetrics2;
import com.spire.pdf.packages.Orderable;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfFontMetricsFactory;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.VariantConverter;

import java.util.EnumSet;

/** 
 <summary>
 Represents PDF standard fonts.
 </summary>
*/
public class PdfFont extends PdfFontBase
{

	/**
	 The font family.
	*/
	private PdfFontFamily fontFamily;
	/** 
	 the Ascii offset.
	*/
	private static final int asciiOffset = 32;
	/** 
	 Gets the font famliy.
	*/
	public PdfFontFamily getFontFamily()
	{
		return fontFamily;
	}

	/** 
	 Gets the width of the spepcified string in points.
	 
	 @param line The line.
	 @param format The string format.
	 @return The width of the specified string if it was drawn with this font.
	*/
	@Override
	public float getStringWidth(String line, PdfStringFormat format)
	{
		if (line == null)
		{
			throw new NullPointerException("line");
		}
	
	    float width = 0;
	    line = encodeText(line);

	    int i = 0;
	    int length = line.length();
	    
	    for (i = 0; i < length; i++)
	    {
	        width += getGlyphWidth(line.charAt(i), format);
	    }
	    
	    float scale = getFontData().getScriptSize(format);
	    width *= UNIT_SCALE * scale;
	    width = adjustWidthForSpacing(line, format, width);

	    return width;
	}
	/** 
	 Checks whether a given Unicode character is presented in the font.
	 
	 @param charCode The char code.
	 @return <b>true</b> if the specified Unicode character has a corresponding representation in the font; otherwise, <b>false</b>.
	*/
	@Override
	public boolean hasGlyph(char charCode)
	{
		int key = charCode - asciiOffset;
		if (key >= 0 && key < getFontData().getFontData().getCount())
		{
			return true;
		}

		return false;
	}

	private void adjustStyleForSymbolFont()
	{
		if (getFontFamily() == PdfFontFamily.Symbol || getFontFamily() == PdfFontFamily.Zapf_Dingbats)
		{
			setStyle(PdfFontStyle.fromFlags(PdfFontStyle.toFlags(getStyle()) & ~(PdfFontStyle.Bold.getValue() | PdfFontStyle.Italic.getValue())));
		}
	}

	/** 
	 Initializes a new instance of the <see cref="PdfFont"/> 
	 class with the specified font objects metrics.
	 </summary>
	 <param name="fontFamily">The font family.</param>
	 <param name="size">Font size.</param>
	 <param name="style">The style.</param>
	*/
	public PdfFont(PdfFontFamily fontFamily, float size, EnumSet<PdfFontStyle> style)
	{
		super(size, style);
		this.fontFamily = fontFamily;
		adjustStyleForSymbolFont();

		initializeFont();
	}

	/** 
	 Initializes a new instance of the <see cref="PdfFont"/> 
	 class with the specified font objects metrics.
	 </summary>
	 <param name="fontFamily">The font family.</param>
	 <param name="size">Font size.</param>	 
	*/
	public PdfFont(PdfFontFamily fontFamily, float size)
	{
		this(fontFamily, size, EnumSet.of(PdfFontStyle.Regular));
	}

	/** 
	 Initializes a new instance of the <see cref="PdfFont"/> 
	 class with the specified font prototype and size.
	 </summary>
	 <param name="prototype">The prototype.</param>
	 <param name="size">The size.</param>
	*/
	public PdfFont(PdfFont prototype, float size)
	{
		this(prototype.getFontFamily(), size, prototype.getStyle());
	}

	/** 
	 Gets the width of a specified Unicode character in points.
	 
	 @param charCode The Unicode character.
	 @param format The string format.
	 @return The width of the specified character if it was drawn with this font.
	*/
	@Override
	public float getCharWidth(char charCode, PdfStringFormat format)
	{
		float width = getGlyphWidth(charCode, format);
		float scale = getFontData().getScriptSize(format);
		width *= UNIT_SCALE * scale;
		return width;
	}

	/** 
	 Initializes a new instance of the <see cref="PdfFont"/> 
	 class with the specified font prototype.
	 </summary>
	 <param name="prototype">The prototype.</param>
	 <param name="size">The size.</param>
	 <param name="style">The style.</param>
	*/
	public PdfFont(PdfFont prototype, float size, EnumSet<PdfFontStyle> style)
	{
		this(prototype.getFontFamily(), size, style);
	}

	/** 
	 Checks whether the specified sequence of Unicode characters
	 is presented in the font.
	 
	 @param line The source text.
	 @return <b>true</b> if all characters in the specified sequence have a 
	 corresponding representation in the font; otherwise, <b>false</b>.
	*/
	@Override
	public boolean hasGlyphs(String line)
	{
		boolean result = true;

		{
			int i = 0;
			int length = line.length();
			while (result && (i < length))
			{
				result = hasGlyph(line.charAt(i));
				{
					i++;
				}
			}
		}

		return result;
	}

	/** 
	 Initializes a new instance of the <see cref="PdfFont"/> 
	 class with the specified font family, size and style.
	 </summary>
	 <param name="fontFamily">The font family.</param>
	 <param name="size">Font size.</param>
	 <param name="style">The style of the font.</param>
	*/
	public PdfFont(PdfFontFamily fontFamily, float size, PdfFontStyle style)
	{
		this(fontFamily, size,EnumSet.of(style));
	}

	/** 
	 Gets the width of a character by Unicode code point.
	 
	 @param charCode Unicode character code.
	 @param format The string format.
	 @return The width of the character.
	*/
	private float getGlyphWidth(char charCode, PdfStringFormat format)
	{
		float width = 0;
		int key = charCode - asciiOffset;

		if (key < 0 || key == 128)
		{
			key = 0;
		}

		width = getFontData().getFontData().setLength(key);
		return width;
	}

	/** 
	 Creates underlying PDF font dictionary.
	 
	 @return The PdfDictionary.
	*/
	private PdfDictionary createFontDictionary()
	{
		PdfDictionary dictionary = new PdfDictionary();
		dictionary.setPrimitive("Type", new PdfName2("Font"));
		dictionary.setPrimitive("Subtype", new PdfName2("Type1"));

		if (getFontData().displayName != null)
		{
			dictionary.setPrimitive("BaseFont", new PdfName2(getFontData().displayName));
		}
		else
		{
			dictionary.setPrimitive("BaseFont", new PdfName2(getFontData().postScriptName));
		}
		if (getFontFamily() != PdfFontFamily.Symbol && getFontFamily() != PdfFontFamily.Zapf_Dingbats)
		{
			String encoding = FontEncoding.DEFAULT.getName();
			dictionary.setPrimitive("Encoding", new PdfName2(encoding));
		}

		return dictionary;
	}

	@Override
	public boolean isSameFont(PdfFontBase font)
	{
		boolean result = false;
		PdfFont pdfFont = null;

        pdfFont = VariantConverter.castTo(font, PdfFont.class);

		if (pdfFont != null)
		{
			boolean sameName = getFontFamily() == pdfFont.getFontFamily();
			int mask = ~(PdfFontStyle.Underline.getValue() | PdfFontStyle.Strikeout.getValue());
			boolean sameStyle = (PdfFontStyle.toFlags(getStyle()) & mask) == (PdfFontStyle.toFlags(pdfFont.getStyle()) & mask);

			result = sameName && sameStyle;
		}

		return result;
	}

	/** 
	 Initialize font.
	*/
	private void initializeFont()
	{
		synchronized (cacheLock)
		{
		    Orderable fontCache = null;
		    
		    if (PdfDocument.getEnableFontCache())
		    {
		        fontCache = PdfNewDocument.getThreadContext().search(this);
		    }
		    
		    PdfObject2 fontInternals = null;
		    FontMetrics2 metrics = null;

		    if (fontCache == null)
		    {
		        metrics = PdfFontMetricsFactory.getMetrics(fontFamily, getStyle(), getSize());
				setFontData(metrics);
		        fontInternals = createFontDictionary();
		    }
		    else
		    {
		        // Reuse the cached font's internals with a copy of its metrics resized to this font.
		        fontInternals = fontCache.getKey();
		        metrics = ((PdfFontBase)fontCache).getFontData();
		        metrics = (FontMetrics2)metrics.deepClone();
		        metrics.width = getSize();
		        setFontData(metrics);
		    }

		    setKey(fontInternals);
		}
	}

	public static String encodeText(String text)
	{
		if (text == null)
		{
			throw new NullPointerException("text");
		}

		byte[] bytes = CodePage2.getUtf16Encoding().encode(text);

		bytes = CodePage2.transcode(CodePage2.getUtf16Encoding(), CodePage2.getDefaultEncoding(), bytes);

		char[] chars = new char[bytes.length];
		{
			int i = 0;
			int length = bytes.length;
			while (i < length)
			{
				chars[i] = (char)(bytes[i] & 0xFF);
				{
					i++;
				}
			}
		}

		return new String(chars);
	}
}
