/*
 * Builds a Code 93 barcode. initialize fills the inherited encoding table with each supported
 * character, its check value from 0 to 46 and its byte pattern, and sets the start and stop
 * symbols. calculateCheckChars derives two check characters from the text using weighted sums
 * modulo 47, where the second sum also weighs the first character, and maps each remainder back to
 * a character by scanning the table. getCheckDigits returns them only when check digits are
 * enabled. Both constructors run initialize before any text is set.
 */
package com.spire.pdf.barcode;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.pdf.packages.TypeConverter;
import com.spire.pdf.packages.Code128Symbol;
import com.spire.pdf.packages.BrushStyles;
import com.spire.pdf.packages.VariantConverter;

import java.util.Iterator;

public class PdfCode93Barcode extends PdfUnidimensionalBarcode
{
	/**
	 * Worked example for "AB": C = 10·2 + 11·1 = 31, and 31 mod 47 = 31 gives 'V'. K over "ABV" is
	 * 10·3 + 11·2 + 31·1 = 83, and 83 mod 47 = 36 gives '-'. The result is {'V','-'}.
	 */
	public char[] calculateCheckChars()
    {
        String barcode = super.getText();
        char[] checkChars = new char[2];
        // 47 is the number of distinct check values (0–46) that initialize assigns.
        int modulus = 47;

        // check character C: weights cycle 1..20 counted from the right
        int checkC = 0;
        for (int i = 0, weight = 1, len = barcode.length(); i < len; i++)
        {
            // Weights count from the right end: the last character gets 1 and the 20th from the
            // right gets 20, then the cycle restarts at 1. For a 25-character text, i=0 gets 25 %
            // 20 = 5.
            weight = (len - i) % 20;
            if (weight == 0)
            	weight = 20;

            // Reads getText() instead of barcode, which holds the same string at this point; each
            // character must be a table key or the cast result cannot supply a check value.
            int index = VariantConverter.castTo(getEncodingTable().get(getText().charAt(i)), Code128Symbol.class).getCheckValue();
            checkC += (index * weight);
        }
        checkC %= modulus;
        // Holds a provisional value that the table lookup below overwrites.
        checkChars[0] = TypeConverter.toChar(checkC);

        char checkCharC = ' ';
        // Finds the symbol whose check value equals checkC; the ' ' default remains only if no
        // entry carries that value.
        Iterator iterator = getEncodingTable().iterator();
        while (iterator.hasNext())
        {
            Code128Symbol barcodeCharacter = (Code128Symbol)((DictionaryEntry)iterator.next()).getValue();
            if (barcodeCharacter.getCheckValue() == checkC)
            {
                checkCharC = barcodeCharacter.getCharacter();
                break;
            }
        }
        // K covers the text followed by C, so C has to be settled before this point.
        barcode = super.getText() + checkCharC;
        checkChars[0] = checkCharC;

        // check character K: weights cycle 1..15 over the text plus C
        int checkK = 0;
        for (int i = 0, weight = 1, len = barcode.length(); i < len; i++)
        {
            // Same right-to-left scheme with a cycle of 15; for example, the 16th character from
            // the right gets weight 1.
            weight = (len - i) % 15;
            if (weight == 0)
            	weight = 15;

            int index = VariantConverter.castTo(getEncodingTable().get(barcode.charAt(i)), Code128Symbol.class).getCheckValue();
            checkK += (index * weight);
        }
        checkK %= modulus;

        char checkCharK = ' ';
        iterator = getEncodingTable().iterator();
        while (iterator.hasNext())
        {
            Code128Symbol barcodeCharacter = (Code128Symbol)((DictionaryEntry)iterator.next()).getValue();
            if (barcodeCharacter.getCheckValue() == checkK)
            {
                checkCharK = barcodeCharacter.getCharacter();
                break;
            }
        }
        checkChars[1] = checkCharK;
        // Looks the table up by the integer checkK. When an entry comes back, its string form is
        // appended to the stored text; otherwise the text is set to itself unchanged.
        Object characterEntry = getEncodingTable().get(checkK);
        if (characterEntry != null)
        {
            super.setText(super.getText() + characterEntry);
        }
        else
        {
            super.setText(super.getText());
        }

        return checkChars;
    }
	public void initialize()
	{
		// Both the start symbol 0x2a and the stop symbol 0xff are also keys in the table filled
		// below.
		super.setStartSymbol((char)0x2a);
	    super.setStopSymbol((char)0xff);
	    super.setPattern(BrushStyles.decodeString(""));
	    // Each entry holds the key character, its check value used by calculateCheckChars, and its
	    // byte pattern. Digits take values 0–9, A–Z take 10–35, and '-', '.', space, '$', '/', '+'
	    // and '%' take 36–42.
	    super.getEncodingTable().put((char)0x30, new Code128Symbol((char)0x30,  0,  new byte[]{1, 3, 1, 1, 1, 2}));
	    super.getEncodingTable().put((char)0x31, new Code128Symbol((char)0x31,  1,  new byte[]{1, 1, 1, 2, 1, 3}));
	    super.getEncodingTable().put((char)0x32, new Code128Symbol((char)0x32,  2,  new byte[]{1, 1, 1, 3, 1, 2}));
	    super.getEncodingTable().put((char)0x33, new Code128Symbol((char)0x33, 3,  new byte[]{1, 1, 1, 4, 1, 1}));
	    super.getEncodingTable().put((char)0x34, new Code128Symbol((char)0x34, 4,  new byte[]{1, 2, 1, 1, 1, 3} ));
	    super.getEncodingTable().put((char)0x35, new Code128Symbol((char)0x35, 5, new byte[]{1, 2, 1, 2, 1, 2}));
	    super.getEncodingTable().put((char)0x36, new Code128Symbol((char)0x36,  6,  new byte[]{1, 2, 1, 3, 1, 1}));
	    super.getEncodingTable().put((char)0x37, new Code128Symbol((char)0x37, 7, new byte[]{1, 1, 1, 1, 1, 4}));
	    super.getEncodingTable().put((char)0x38, new Code128Symbol((char)0x38,  8,  new byte[]{1, 3, 1, 2, 1, 1}));
	    super.getEncodingTable().put((char)0x39, new Code128Symbol((char)0x39, 9, new byte[]{1, 4, 1, 1, 1, 1} ));
	    super.getEncodingTable().put((char)0x41, new Code128Symbol((char)0x41,  10, new byte[]{2, 1, 1, 1, 1, 3}));
	    super.getEncodingTable().put((char)0x42, new Code128Symbol((char)0x42,  11,  new byte[]{2, 1, 1, 2, 1, 2}));
	    super.getEncodingTable().put((char)0x43, new Code128Symbol((char)0x43,  12,  new byte[]{2, 1, 1, 3, 1, 1}));
	    super.getEncodingTable().put((char)0x44, new Code128Symbol((char)0x44,  13,  new byte[]{2, 2, 1, 1, 1, 2}));
	    super.getEncodingTable().put((char)0x45, new Code128Symbol((char)0x45, 14, new byte[]{2, 2, 1, 2, 1, 1} ));
	    super.getEncodingTable().put((char)0x46, new Code128Symbol((char)0x46, 15, new byte[]{2, 3, 1, 1, 1, 1}));
	    super.getEncodingTable().put((char)0x47, new Code128Symbol((char)0x47, 16, new byte[]{1, 1, 2, 1, 1, 3} ));
	    super.getEncodingTable().put((char)0x48, new Code128Symbol((char)0x48, 17, new byte[]{1, 1, 2, 2, 1, 2} ));
	    super.getEncodingTable().put((char)0x49, new Code128Symbol((char)0x49, 18, new byte[]{1, 1, 2, 3, 1, 1}  ));
	    super.getEncodingTable().put((char)0x4a, new Code128Symbol((char)0x4a, 19, new byte[]{1, 2, 2, 1, 1, 2} ));
	    super.getEncodingTable().put((char)0x4b, new Code128Symbol((char)0x4b, 20, new byte[]{1, 3, 2, 1, 1, 1} ));
	    super.getEncodingTable().put((char)0x4c, new Code128Symbol((char)0x4c, 21, new byte[]{1, 1, 1, 1, 2, 3} ));
	    super.getEncodingTable().put((char)0x4d, new Code128Symbol((char)0x4d, 22, new byte[]{1, 1, 1, 2, 2, 2} ));
	    super.getEncodingTable().put((char)0x4e, new Code128Symbol((char)0x4e, 23, new byte[]{1, 1, 1, 3, 2, 1} ));
	    super.getEncodingTable().put((char)0x4f, new Code128Symbol((char)0x4f, 24, new byte[]{1, 2, 1, 1, 2, 2} ));
	    super.getEncodingTable().put((char)0x50, new Code128Symbol((char)0x50, 25, new byte[]{1, 3, 1, 1, 2, 1} ));
	    super.getEncodingTable().put((char)0x51, new Code128Symbol((char)0x51, 26, new byte[]{2, 1, 2, 1, 1, 2} ));
	    super.getEncodingTable().put((char)0x52, new Code128Symbol((char)0x52, 27, new byte[]{2, 1, 2, 2, 1, 1} ));
	    super.getEncodingTable().put((char)0x53, new Code128Symbol((char)0x53, 28, new byte[]{2, 1, 1, 1, 2, 2}));
	    super.getEncodingTable().put((char)0x54, new Code128Symbol((char)0x54, 29, new byte[]{2, 1, 1, 2, 2, 1} ));
	    super.getEncodingTable().put((char)0x55, new Code128Symbol((char)0x55, 30, new byte[]{2, 2, 1, 1, 2, 1} ));
	    super.getEncodingTable().put((char)0x56, new Code128Symbol((char)0x56, 31, new byte[]{2, 2, 2, 1, 1, 1} ));
	    super.getEncodingTable().put((char)0x57, new Code128Symbol((char)0x57, 32, new byte[]{1, 1, 2, 1, 2, 2} ));
	    super.getEncodingTable().put((char)0x58, new Code128Symbol((char)0x58, 33, new byte[]{1, 1, 2, 2, 2, 1} ));
	    super.getEncodingTable().put((char)0x59, new Code128Symbol((char)0x59, 34, new byte[]{1, 2, 2, 1, 2, 1} ));
	    super.getEncodingTable().put((char)0x5a, new Code128Symbol((char)0x5a, 35, new byte[]{1, 2, 3, 1, 1, 1}  ));
	    super.getEncodingTable().put((char)0x2d, new Code128Symbol((char)0x2d, 36, new byte[]{1, 2, 1, 1, 3, 1}  ));
	    super.getEncodingTable().put((char)0x2e, new Code128Symbol((char)0x2e, 37, new byte[]{3, 1, 1, 1, 1, 2}  ));
	    super.getEncodingTable().put((char)0x20, new Code128Symbol((char)0x20, 38, new byte[]{3, 1, 1, 2, 1, 1} ));
	    super.getEncodingTable().put((char)0x24, new Code128Symbol((char)0x24, 39, new byte[]{3, 2, 1, 1, 1, 1} ));
	    super.getEncodingTable().put((char)0x2f, new Code128Symbol((char)0x2f, 40, new byte[]{1, 1, 2, 1, 3, 1} ));
	    super.getEncodingTable().put((char)0x2b, new Code128Symbol((char)0x2b, 41, new byte[]{1, 1, 3, 1, 2, 1}  ));
	    super.getEncodingTable().put((char)0x25, new Code128Symbol((char)0x25, 42, new byte[]{2, 1, 1, 1, 3, 1} ));
	    // The start and stop entries carry check value 0, and the stop pattern has seven elements
	    // where the others have six.
	    super.getEncodingTable().put((char)0x2a, new Code128Symbol((char)0x2a, 0, new byte[]{1, 1, 1, 1, 4, 1} ));
	    super.getEncodingTable().put((char)0xff, new Code128Symbol((char)0xff, 0, new byte[]{1, 1, 1, 1, 4, 1, 1}  ));
	    // 0xfb–0xfe take values 43–46, which completes the 47 values that the modulus in
	    // calculateCheckChars spans.
	    super.getEncodingTable().put((char)0xfb, new Code128Symbol((char)0xfb, 43, new byte[]{1, 2, 1, 2, 2, 1}  ));
	    super.getEncodingTable().put((char)0xfc, new Code128Symbol((char)0xfc, 44, new byte[]{3, 1, 2, 1, 1, 1}  ));
	    super.getEncodingTable().put((char)0xfd, new Code128Symbol((char)0xfd, 45, new byte[]{3, 1, 1, 1, 2, 1}  ));
	    super.getEncodingTable().put((char)0xfe, new Code128Symbol((char)0xfe, 46, new byte[]{1, 2, 2, 2, 1, 1} ));
	}
	@Override
	public char[] getCheckDigits()
	{
		// Returns null when disabled; otherwise it returns both characters from
		// calculateCheckChars, which works on getText() and not on the extended text.
		if(!super.getEnableCheckDigit())
        {
            return null;
        }
        String barcode = super.getExtendedText().equals("") ? super.getText() : super.getExtendedText();
        char result[] = new char[2];
        result = calculateCheckChars();
        return result;

	}
	public PdfCode93Barcode()
	{
		// Fills the table first so that setText in the other constructor and later check
		// calculations find their entries.
		initialize();
	}
	public PdfCode93Barcode(String text)
	{
		this();
		super.setText(text);
	}
}
