package com.spire.pdf.graphics;

import com.spire.pdf.packages.CjkWidthTable;
import com.spire.pdf.packages.FontDescriptorFactory;
import com.spire.pdf.packages.FontMetrics2;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.VariantConverter;

import java.util.EnumSet;

/**
 <summary>
 Represents the CJK fonts a PDF viewer supplies (ISO 32000-1, 9.7): a Type0 font over a
 CIDFontType0 of one of Adobe's character collections, with a predefined UCS-2 CMap, so that
 each character is written as its two-byte Unicode value and nothing is embedded.
 </summary>
*/
public class PdfCjkStandardFont extends PdfFontBase
{
	/** The first and last characters the fonts give half width (the ASCII characters). */
	private static final int FIRST_HALF_WIDTH_CHAR = 0x20;
	private static final int LAST_HALF_WIDTH_CHAR = 0x7e;
	private static final int HALF_WIDTH = 500;
	private static final int FULL_WIDTH = 1000;

	/**
	 The size of a sub- or superscript is the font size divided by this, as for the standard fonts.
	*/
	private static final float SCRIPT_SIZE_FACTOR = 1.5f;

	/**
	 The font family.
	*/
	private PdfCjkFontFamily cjkFamily;

	/**
	 Gets the font family.
	*/
	public PdfCjkFontFamily getCjkFamily()
	{
		return cjkFamily;
	}

	/**
	 Initializes a new instance of the <see cref="PdfCjkStandardFont"/> class.

	 @param fontFamily The font family.
	 @param size The font size.
	 @param style The font style.
	*/
	public PdfCjkStandardFont(PdfCjkFontFamily fontFamily, float size, EnumSet<PdfFontStyle> style)
	{
		super(size, style);
		// The family must be set before initializeFont, because the name, ordering and metrics
		// switches read it. A null family makes those switches throw NullPointerException.
		this.cjkFamily = fontFamily;
		initializeFont();
	}

	/**
	 The fonts map every character of the Basic Multilingual Plane through their UCS-2 CMap.
	*/
	@Override
	public boolean hasGlyph(char charCode)
	{
		return true;
	}

	/**
	 * Stops at the first character without a glyph. An empty line gives true.
	 */
	@Override
	public boolean hasGlyphs(String line)
	{
		boolean result = true;
		int i = 0;
		int length = line.length();
		while (result && (i < length))
		{
			result = hasGlyph(line.charAt(i));
			i++;
		}
		return result;
	}

	@Override
	public float getStringWidth(String line, PdfStringFormat format)
	{
		if (line == null)
		{
			throw new NullPointerException("line");
		}
		// Each character adds its width from the table built in createMetrics, in thousandths of
		// an em. For example, "Ab" gives 500 + 500 = 1000 before scaling by UNIT_SCALE and the
		// script size.
		float width = 0;
		for (int i = 0; i < line.length(); i++)
		{
			width += getWidthTable().getWidth(line.charAt(i));
		}
		float scale = getFontData().getScriptSize(format);
		width *= UNIT_SCALE * scale;
		width = adjustWidthForSpacing(line, format, width);
		return width;
	}

	@Override
	public float getCharWidth(char charCode, PdfStringFormat format)
	{
		// Unlike getStringWidth, adjustWidthForSpacing is not applied to a single character.
		float width = getWidthTable().getWidth(charCode);
		float scale = getFontData().getScriptSize(format);
		width *= UNIT_SCALE * scale;
		return width;
	}

	@Override
	public boolean isSameFont(PdfFontBase font)
	{
		boolean result = false;
		PdfCjkStandardFont cjkFont = VariantConverter.castTo(font, PdfCjkStandardFont.class);
		if (cjkFont != null)
		{
			boolean sameFamily = getCjkFamily() == cjkFont.getCjkFamily();
			// Underline and strikeout are masked out. So Bold|Underline (1|4 = 5) and Bold (1)
			// both compare as 1, and the fonts count as the same.
			int mask = ~(PdfFontStyle.Underline.getValue() | PdfFontStyle.Strikeout.getValue());
			boolean sameStyle = (PdfFontStyle.toFlags(getStyle()) & mask) == (PdfFontStyle.toFlags(cjkFont.getStyle()) & mask);
			result = sameFamily && sameStyle;
		}
		return result;
	}

	private CjkWidthTable getWidthTable()
	{
		return (CjkWidthTable)getFontData().getFontData();
	}

	/**
	 Sets the metrics and the font dictionary.
	*/
	private void initializeFont()
	{
		// The metrics come first, because createFontDictionary passes getFontData() to the font
		// descriptor factory.
		setFontData(createMetrics());
		setKey(createFontDictionary());
	}

	/**
	 The font's name and the character collection and CMap it is used with.
	*/
	private String getFontName()
	{
		switch (cjkFamily)
		{
			case Heisei_Kaku_Gothic_W_5:
				return "HeiseiKakuGo-W5";
			case Heisei_Mincho_W_3:
				return "HeiseiMin-W3";
			case Hanyang_Systems_Gothic_Medium:
				return "HYGoThic-Medium";
			case Hanyang_Systems_Shin_Myeong_Jo_Medium:
				return "HYSMyeongJo-Medium";
			case Monotype_Hei_Medium:
				return "MHei-Medium";
			case Monotype_Sung_Light:
				return "MSung-Light";
			case Sino_Type_Song_Light:
				return "STSong-Light";
			default:
				// This is reached only by a family with no case here. The other switches would
				// give such a family GB1, supplement 2 and UniGB-UCS2-H through their defaults.
				throw new IllegalArgumentException("fontFamily " + cjkFamily);
		}
	}

	private String getOrdering()
	{
		switch (cjkFamily)
		{
			case Heisei_Kaku_Gothic_W_5:
			case Heisei_Mincho_W_3:
				return "Japan1";
			case Hanyang_Systems_Gothic_Medium:
			case Hanyang_Systems_Shin_Myeong_Jo_Medium:
				return "Korea1";
			case Monotype_Hei_Medium:
			case Monotype_Sung_Light:
				return "CNS1";
			default:
				return "GB1";
		}
	}

	private int getSupplement()
	{
		switch (cjkFamily)
		{
			case Hanyang_Systems_Gothic_Medium:
			case Hanyang_Systems_Shin_Myeong_Jo_Medium:
				return 1;
			case Monotype_Hei_Medium:
			case Monotype_Sung_Light:
				return 0;
			default:
				// Japan1 and GB1 both get supplement 2 through this default.
				return 2;
		}
	}

	private String getCMapName()
	{
		switch (cjkFamily)
		{
			case Heisei_Kaku_Gothic_W_5:
			case Heisei_Mincho_W_3:
				// The -H CMaps are for horizontal writing. Each maps two-byte UCS-2 codes to CIDs
				// of its collection.
				return "UniJIS-UCS2-H";
			case Hanyang_Systems_Gothic_Medium:
			case Hanyang_Systems_Shin_Myeong_Jo_Medium:
				return "UniKS-UCS2-H";
			case Monotype_Hei_Medium:
			case Monotype_Sung_Light:
				return "UniCNS-UCS2-H";
			default:
				return "UniGB-UCS2-H";
		}
	}

	/**
	 The name with the style a viewer is asked to apply (",Bold", ",Italic", ",BoldItalic").
	*/
	private String getStyledName()
	{
		String name = getFontName();
		boolean bold = getBold();
		boolean italic = getItalic();
		if (bold && italic)
		{
			return name + ",BoldItalic";
		}
		if (bold)
		{
			return name + ",Bold";
		}
		if (italic)
		{
			return name + ",Italic";
		}
		return name;
	}

	private FontMetrics2 createMetrics()
	{
		int ascent;
		int descent;
		switch (cjkFamily)
		{
			case Heisei_Kaku_Gothic_W_5:
				ascent = 752;
				descent = -221;
				break;
			case Heisei_Mincho_W_3:
				ascent = 723;
				descent = -241;
				break;
			default:
				// Ascent and descent are in thousandths of an em. The Korean and Chinese families
				// share these defaults.
				ascent = 880;
				descent = -120;
				break;
		}
		int[] widths = new int[LAST_HALF_WIDTH_CHAR - FIRST_HALF_WIDTH_CHAR + 1];
		java.util.Arrays.fill(widths, HALF_WIDTH);

		FontMetrics2 metrics = new FontMetrics2();
		metrics.postScriptName = getFontName();
		metrics.displayName = getStyledName();
		metrics.familyName = getFontName();
		metrics.ascentUnits = ascent;
		// FontMetrics2 keeps the descent in width and the font size in descentUnits
		metrics.width = descent;
		metrics.descentUnits = getSize();
		metrics.lineGap = 0;
		metrics.unitsPerEm = 1000;
		metrics.yOffset = SCRIPT_SIZE_FACTOR;
		metrics.subscriptScale = SCRIPT_SIZE_FACTOR;
		metrics.setFontData(new CjkWidthTable(FIRST_HALF_WIDTH_CHAR, widths, FULL_WIDTH));
		return metrics;
	}

	/**
	 Creates the Type0 font dictionary and its descendant CIDFont.
	*/
	private PdfDictionary createFontDictionary()
	{
		String cmapName = getCMapName();

		PdfDictionary cidSystemInfo = new PdfDictionary();
		cidSystemInfo.setPrimitive("Registry", new PdfString("Adobe"));
		cidSystemInfo.setPrimitive("Ordering", new PdfString(getOrdering()));
		cidSystemInfo.setPrimitive("Supplement", new PdfNumber(getSupplement()));

		// The ASCII characters are CIDs 1 to 95 of each collection, set at half width.
		PdfArray widths = new PdfArray();
		widths.add(new PdfNumber(1));
		// The W entry reads first CID, last CID, width. The last CID equals the count of 95 only
		// because the range starts at CID 1.
		widths.add(new PdfNumber(LAST_HALF_WIDTH_CHAR - FIRST_HALF_WIDTH_CHAR + 1));
		widths.add(new PdfNumber(HALF_WIDTH));

		PdfDictionary cidFont = new PdfDictionary();
		cidFont.setPrimitive("Type", new PdfName2("Font"));
		cidFont.setPrimitive("Subtype", new PdfName2("CIDFontType0"));
		cidFont.setPrimitive("BaseFont", new PdfName2(getStyledName()));
		cidFont.setPrimitive("CIDSystemInfo", cidSystemInfo);
		cidFont.setPrimitive("FontDescriptor", new PdfReference2(
				FontDescriptorFactory.createFontDescriptor(cjkFamily, getStyle(), getFontData())));
		// Every CID outside 1 to 95 is a full em wide.
		cidFont.setPrimitive("DW", new PdfNumber(FULL_WIDTH));
		cidFont.setPrimitive("W", widths);

		PdfArray descendants = new PdfArray();
		// DescendantFonts must be an array holding exactly one CIDFont.
		descendants.add(new PdfReference2(cidFont));

		PdfDictionary dictionary = new PdfDictionary();
		dictionary.setPrimitive("Type", new PdfName2("Font"));
		dictionary.setPrimitive("Subtype", new PdfName2("Type0"));
		// A Type0 BaseFont is the CIDFont name, a hyphen and the CMap name, for example
		// STSong-Light,Bold-UniGB-UCS2-H.
		dictionary.setPrimitive("BaseFont", new PdfName2(getStyledName() + "-" + cmapName));
		dictionary.setPrimitive("Encoding", new PdfName2(cmapName));
		dictionary.setPrimitive("DescendantFonts", descendants);
		return dictionary;
	}
}
