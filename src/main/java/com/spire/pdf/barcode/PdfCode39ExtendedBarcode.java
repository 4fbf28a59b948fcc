/*
 * Encodes text covering characters 0x00–0x7f as Code 39 Extended by expanding each character into
 * one or two base symbols from a fixed map, then derives a modulo check character from the
 * expanded form. The constructor fills the map through initTable before anything reads it. The
 * text constructor expands the given text once and stores both forms. getCheckDigits rebuilds the
 * expanded text from the current text on each call through buildExtendedText, sums symbol check
 * values from the inherited encoding table and turns the remainder back into a character with
 * lookupCharacter.
 */
package com.spire.pdf.barcode;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.pdf.packages.Code128Symbol;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.StringPool;
import com.spire.pdf.packages.StringHelper;

import java.util.Iterator;

public class PdfCode39ExtendedBarcode extends PdfCode39Barcode
{
    /**
     * Maps each character 0x00–0x7f to the one or two symbols that stand for it; initTable fills
     * it, and both the text constructor and buildExtendedText read it.
     */
    private Hashtable extendedCharMap;

	/**
	 * Rewrites the current text symbol by symbol and stores the result as the extended text; for
	 * example "a1" becomes "+A1", because 'a' maps to {'+','A'} and '1' maps to itself. Each
	 * character of the text must have a map entry: a missing one yields null and reading its
	 * length throws, whereas the text constructor skips such characters.
	 */
	private void buildExtendedText()
	{
        String text = super.getText();
        String extendedText = "";
        for (int i = 0; i < text.length(); i++)
        {
            int index = text.charAt(i);
            // The index is cast back to char so the key has the same type as the keys put by
            // initTable.
            char[] chars = (char[])extendedCharMap.get( (char)index);
            for(int j=0; j < chars.length; j++)
            	extendedText = StringHelper.concatStrings(extendedText, Character.toString(chars[j]));
        }
        super.setExtendedText(extendedText);
    }

    public PdfCode39ExtendedBarcode()
    {
    	super();
        // Builds the map right after the parent is set up; the text constructor runs this
        // constructor first and relies on the map being present.
        initTable();
    }

    @Override
    public void initTable() {
        // Sets up the parent table first, then replaces the pattern and builds a fresh map, so a
        // repeated call discards any earlier map.
        super.initTable();
        super.setPattern(StringPool.decodeString(""));
        extendedCharMap = new Hashtable();
        // Control codes 0x01–0x1a become '$' plus A–Z, codes 0x1b–0x1f take a '%' prefix, and 0x00
        // becomes "%U".
        extendedCharMap.put((char)0x00, new char[] {'%', 'U'});
        extendedCharMap.put((char)0x01, new char[] {'$', 'A'});
        extendedCharMap.put((char)0x02, new char[] {'$', 'B'});
        extendedCharMap.put((char)0x03, new char[] {'$', 'C'});
        extendedCharMap.put((char)0x04, new char[] {'$', 'D'});
        extendedCharMap.put((char)0x05, new char[] {'$', 'E'});
        extendedCharMap.put((char)0x06, new char[] {'$', 'F'});
        extendedCharMap.put((char)0x07, new char[] {'$', 'G'});
        extendedCharMap.put((char)0x08, new char[] {'$', 'H'});
        extendedCharMap.put((char)0x09, new char[] {'$', 'I'});
        extendedCharMap.put((char)0x0a, new char[] {'$', 'J'});
        extendedCharMap.put((char)0x0b, new char[] {'$', 'K'});
        extendedCharMap.put((char)0x0c, new char[] {'$', 'L'});
        extendedCharMap.put((char)0x0d, new char[] {'$', 'M'});
        extendedCharMap.put((char)0x0e, new char[] {'$', 'N'});
        extendedCharMap.put((char)0x0f, new char[] {'$', 'O'});
        extendedCharMap.put((char)0x10, new char[] {'$', 'P'});
        extendedCharMap.put((char)0x11, new char[] {'$', 'Q'});
        extendedCharMap.put((char)0x12, new char[] {'$', 'R'});
        extendedCharMap.put((char)0x13, new char[] {'$', 'S'});
        extendedCharMap.put((char)0x14, new char[] {'$', 'T'});
        extendedCharMap.put((char)0x15, new char[] {'$', 'U'});
        extendedCharMap.put((char)0x16, new char[] {'$', 'V'});
        extendedCharMap.put((char)0x17, new char[] {'$', 'W'});
        extendedCharMap.put((char)0x18, new char[] {'$', 'X'});
        extendedCharMap.put((char)0x19, new char[] {'$', 'Y'});
        extendedCharMap.put((char)0x1a, new char[] {'$', 'Z'});
        extendedCharMap.put((char)0x1b, new char[] {'%', 'A'});
        extendedCharMap.put((char)0x1c, new char[] {'%', 'B'});
        extendedCharMap.put((char)0x1d, new char[] {'%', 'C'});
        extendedCharMap.put((char)0x1e, new char[] {'%', 'D'});
        extendedCharMap.put((char)0x1f, new char[] {'%', 'E'});
        // Space, '-', '.', the digits and the upper-case letters map to themselves as single
        // symbols; other punctuation gets a '/' or '%' prefix.
        extendedCharMap.put((char)0x20, new char[] {' '});
        extendedCharMap.put((char)0x21, new char[] {'/', 'A'});
        extendedCharMap.put((char)0x22, new char[] {'/', 'B'});
        extendedCharMap.put((char)0x23, new char[] {'/', 'C'});
        extendedCharMap.put((char)0x24, new char[] {'/', 'D'});
        extendedCharMap.put((char)0x25, new char[] {'/', 'E'});
        extendedCharMap.put((char)0x26, new char[] {'/', 'F'});
        extendedCharMap.put((char)0x27, new char[] {'/', 'G'});
        extendedCharMap.put((char)0x28, new char[] {'/', 'H'});
        extendedCharMap.put((char)0x29, new char[] {'/', 'I'});
        extendedCharMap.put((char)0x2a, new char[] {'/', 'J'});
        extendedCharMap.put((char)0x2b, new char[] {'/', 'K'});
        extendedCharMap.put((char)0x2c, new char[] {'/', 'L'});
        extendedCharMap.put((char)0x2d, new char[] {'-'});
        extendedCharMap.put((char)0x2e, new char[] {'.'});
        extendedCharMap.put((char)0x2f, new char[] {'/', 'O'});
        extendedCharMap.put((char)0x30, new char[] {0x30});
        extendedCharMap.put((char)0x31, new char[] {0x31});
        extendedCharMap.put((char)0x32, new char[] {0x32});
        extendedCharMap.put((char)0x33, new char[] {0x33});
        extendedCharMap.put((char)0x34, new char[] {0x34});
        extendedCharMap.put((char)0x35, new char[] {0x35});
        extendedCharMap.put((char)0x36, new char[] {0x36});
        extendedCharMap.put((char)0x37, new char[] {0x37});
        extendedCharMap.put((char)0x38, new char[] {0x38});
        extendedCharMap.put((char)0x39, new char[] {0x39});
        extendedCharMap.put((char)0x3a, new char[] {'/', 'Z'});
        extendedCharMap.put((char)0x3b, new char[] {'%', 'F'});
        extendedCharMap.put((char)0x3c, new char[] {'%', 'G'});
        extendedCharMap.put((char)0x3d, new char[] {'%', 'H'});
        extendedCharMap.put((char)0x3e, new char[] {'%', 'I'});
        extendedCharMap.put((char)0x3f, new char[] {'%', 'J'});
        extendedCharMap.put((char)0x40, new char[] {'%', 'V'});
        extendedCharMap.put((char)0x41, new char[] {'A'});
        extendedCharMap.put((char)0x42, new char[] {'B'});
        extendedCharMap.put((char)0x43, new char[] {'C'});
        extendedCharMap.put((char)0x44, new char[] {'D'});
        extendedCharMap.put((char)0x45, new char[] {'E'});
        extendedCharMap.put((char)0x46, new char[] {'F'});
        extendedCharMap.put((char)0x47, new char[] {'G'});
        extendedCharMap.put((char)0x48, new char[] {'H'});
        extendedCharMap.put((char)0x49, new char[] {'I'});
        extendedCharMap.put((char)0x4a, new char[] {'J'});
        extendedCharMap.put((char)0x4b, new char[] {'K'});
        extendedCharMap.put((char)0x4c, new char[] {'L'});
        extendedCharMap.put((char)0x4d, new char[] {'M'});
        extendedCharMap.put((char)0x4e, new char[] {'N'});
        extendedCharMap.put((char)0x4f, new char[] {'O'});
        extendedCharMap.put((char)0x50, new char[] {'P'});
        extendedCharMap.put((char)0x51, new char[] {'Q'});
        extendedCharMap.put((char)0x52, new char[] {'R'});
        extendedCharMap.put((char)0x53, new char[] {'S'});
        extendedCharMap.put((char)0x54, new char[] {'T'});
        extendedCharMap.put((char)0x55, new char[] {'U'});
        extendedCharMap.put((char)0x56, new char[] {'V'});
        extendedCharMap.put((char)0x57, new char[] {'W'});
        extendedCharMap.put((char)0x58, new char[] {'X'});
        extendedCharMap.put((char)0x59, new char[] {'Y'});
        extendedCharMap.put((char)0x5a, new char[] {'Z'});
        extendedCharMap.put((char)0x5b, new char[] {'%', 'K'});
        extendedCharMap.put((char)0x5c, new char[] {'%', 'L'});
        extendedCharMap.put((char)0x5d, new char[] {'%', 'M'});
        extendedCharMap.put((char)0x5e, new char[] {'%', 'N'});
        extendedCharMap.put((char)0x5f, new char[] {'%', 'O'});
        extendedCharMap.put((char)0x60, new char[] {'%', 'W'});
        // Lower-case letters become '+' followed by the matching upper-case letter, for example
        // 'z' becomes "+Z".
        extendedCharMap.put((char)0x61, new char[] {'+', 'A'});
        extendedCharMap.put((char)0x62, new char[] {'+', 'B'});
        extendedCharMap.put((char)0x63, new char[] {'+', 'C'});
        extendedCharMap.put((char)0x64, new char[] {'+', 'D'});
        extendedCharMap.put((char)0x65, new char[] {'+', 'E'});
        extendedCharMap.put((char)0x66, new char[] {'+', 'F'});
        extendedCharMap.put((char)0x67, new char[] {'+', 'G'});
        extendedCharMap.put((char)0x68, new char[] {'+', 'H'});
        extendedCharMap.put((char)0x69, new char[] {'+', 'I'});
        extendedCharMap.put((char)0x6a, new char[] {'+', 'J'});
        extendedCharMap.put((char)0x6b, new char[] {'+', 'K'});
        extendedCharMap.put((char)0x6c, new char[] {'+', 'L'});
        extendedCharMap.put((char)0x6d, new char[] {'+', 'M'});
        extendedCharMap.put((char)0x6e, new char[] {'+', 'N'});
        extendedCharMap.put((char)0x6f, new char[] {'+', 'O'});
        extendedCharMap.put((char)0x70, new char[] {'+', 'P'});
        extendedCharMap.put((char)0x71, new char[] {'+', 'Q'});
        extendedCharMap.put((char)0x72, new char[] {'+', 'R'});
        extendedCharMap.put((char)0x73, new char[] {'+', 'S'});
        extendedCharMap.put((char)0x74, new char[] {'+', 'T'});
        extendedCharMap.put((char)0x75, new char[] {'+', 'U'});
        extendedCharMap.put((char)0x76, new char[] {'+', 'V'});
        extendedCharMap.put((char)0x77, new char[] {'+', 'W'});
        extendedCharMap.put((char)0x78, new char[] {'+', 'X'});
        extendedCharMap.put((char)0x79, new char[] {'+', 'Y'});
        extendedCharMap.put((char)0x7a, new char[] {'+', 'Z'});
        extendedCharMap.put((char)0x7b, new char[] {'%', 'P'});
        extendedCharMap.put((char)0x7c, new char[] {'%', 'Q'});
        extendedCharMap.put((char)0x7d, new char[] {'%', 'R'});
        extendedCharMap.put((char)0x7e, new char[] {'%', 'S'});
        extendedCharMap.put((char)0x7f, new char[] {'%', 'T'});

    }
	@Override
    public char[] getCheckDigits()
	{
		int sum = 0;
		// Returns null before doing any work when check digits are turned off.
		if(!super.getEnableCheckDigit())
		{
			return null;
		}
		// Rebuilds first so the check digit reflects the current text and not whatever the
		// constructor stored earlier.
		buildExtendedText();
		// An empty extended text falls back to the plain text; when both are empty the loop does
		// not run and the sum stays 0.
		String barcode = super.getExtendedText().equals("") ? super.getText() : super.getExtendedText();
		for(int i = 0; i < barcode.length(); i++)
        {
            int keyInt = barcode.charAt(i);
            // Each expanded symbol must be a key in the inherited encoding table; its check value
            // is added to the running sum.
            Code128Symbol barcodeCharacter = VariantConverter.castTo(super.getEncodingTable().get((char)keyInt), Code128Symbol.class);
            sum += barcodeCharacter.getCheckValue();
        }
		// The remainder is taken modulo one less than the table size; for example, a sum of 100
		// with a 44-entry table leaves 100 % 43 = 14.
		sum %= super.getEncodingTable().size() - 1;
		char[] result = new char[1];
        // Only one check character is produced, unlike the two-character scheme used for Code 93.
        result[0] = lookupCharacter(sum);
        return result;
	}
    /**
     * Calls this() first so the map exists. Characters without a map entry are dropped from the
     * extended text but stay in the text set afterwards.
     */
    public PdfCode39ExtendedBarcode(String text)
	{
    	this();
        StringBuilder extendedText = new StringBuilder();
        for (int i = 0; i < text.length(); i++)
        {
            char[] chars = (char[])extendedCharMap.get(text.charAt(i));
            if (chars == null)
            	continue;
            for(int j = 0; j < chars.length; j++)
            {
                extendedText.append(chars[j]);
            }
        }
        // Stores the extended text before the text, although getCheckDigits rebuilds it from the
        // text anyway.
        super.setExtendedText(extendedText.toString());
        super.setText(text);
	}
    /**
     * Scans the encoding table in iteration order and returns the first symbol whose check value
     * equals index, or '\0' when no entry carries that value.
     */
    private char lookupCharacter(int index)
	{
		Iterator iterator = super.getEncodingTable().iterator();
		 while(iterator.hasNext())
		 {
	            DictionaryEntry entry = (DictionaryEntry)iterator.next();
	            Code128Symbol barcodeCharacter = (Code128Symbol)entry.getValue();
	            if(barcodeCharacter.getCheckValue() == index)
	            {
	                return barcodeCharacter.getCharacter();
	            }
		 }
		 return '\0';
	}
}
