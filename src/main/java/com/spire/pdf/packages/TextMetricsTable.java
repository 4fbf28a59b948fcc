package com.spire.pdf.packages;

/**
 * Text Metrics Table
 * 
 */
public class TextMetricsTable extends IndicesDelegate {

	private static ContextHolder validChars =ContextHolder.getCultureByName(ContentFactory.decodeString(""));
	/**
	 * Constructs a TextMetricsTable instance from Indices object.
	 * 
	 * @param indices
	 */
	public TextMetricsTable(GlyphPositioning indices){
		super(indices);
	}
	private boolean isValidXmlChar(int utf32Char){
		if(utf32Char != 0x9 &&  utf32Char != 0xA && utf32Char != 0xD && ( utf32Char < 0x20 || utf32Char > 0xD7FF) && 
			(utf32Char < 0xE000 || utf32Char > 0xFFFD) && (utf32Char < 0x10000 || utf32Char > 0x10FFFF)){
			return false;
		}
		return true;
	}
	/**
	 * Gets the width of a character with a given index.
	 * 
	 * @param index of the character
	 * @return the width of the character
	 *
	 */
	public float getTotalWidth(int index)
	{
		float wt = 0;
		float w1 = getFirstWidth(index);
		float w2 = getSecondWidth(index);
		float w3 = getThirdWidth(index);

		if (w1 != -1) {
			wt += w1;
		} else if (w2 == 0 && w3 == 0) {
		} else {
			wt += 0;
		}

		if (w2 != 0) {
			wt += w2;
		} else if (w3 != 0) {
			wt += 0;
		}

		if (w3 != 0) {
			wt += w3;
		}

		return wt;
	}
}
