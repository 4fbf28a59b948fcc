/*
 * Builds a 44-entry symbol table in which each character maps to a check value and a nine-element
 * width pattern, with '*' as start and stop symbol. The constructors fill the table through
 * initTable, which subclasses may override. getCheckDigits sums the check values of the text's
 * characters and maps the remainder back to a character with lookupCharacter. Both steps rely on
 * the table built here. getCheckDigits first consults getEnableCheckDigit and returns null when it
 * is off.
 */
package com.spire.pdf.barcode;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.pdf.packages.Code128Symbol;
import com.spire.pdf.packages.StringPool;
import com.spire.pdf.packages.VariantConverter;

import java.util.Iterator;

public class PdfCode39Barcode extends PdfUnidimensionalBarcode {
    
    /**
     * Each entry pairs a character with its check value (0 to 42 in sequence, and 0 again for '*')
     * and nine element widths, each 1 or 3. A subclass override replaces this whole body, since
     * the constructor's call dispatches to it.
     */
    public void initTable()
    {
		super.setStartSymbol('*');
		super.setStopSymbol('*');
		super.setPattern(StringPool.unscrambleString(""));

        this.getEncodingTable().put('0', new Code128Symbol('0', 0x00, new byte[]{1, 1, 1, 3, 3, 1, 3, 1, 1}));
        this.getEncodingTable().put('1', new Code128Symbol('1', 0x01, new byte[]{3, 1, 1, 3, 1, 1, 1, 1, 3}));
        this.getEncodingTable().put('2', new Code128Symbol('2', 0x02, new byte[]{1, 1, 3, 3, 1, 1, 1, 1, 3}));
        this.getEncodingTable().put('3', new Code128Symbol('3', 0x03, new byte[]{3, 1, 3, 3, 1, 1, 1, 1, 1}));
        this.getEncodingTable().put('4', new Code128Symbol('4', 0x04, new byte[]{1, 1, 1, 3, 3, 1, 1, 1, 3}));
        this.getEncodingTable().put('5', new Code128Symbol('5', 0x05, new byte[]{3, 1, 1, 3, 3, 1, 1, 1, 1}));
        this.getEncodingTable().put('6', new Code128Symbol('6', 0x06, new byte[]{1, 1, 3, 3, 3, 1, 1, 1, 1}));
        this.getEncodingTable().put('7', new Code128Symbol('7', 0x07, new byte[]{1, 1, 1, 3, 1, 1, 3, 1, 3}));
        this.getEncodingTable().put('8', new Code128Symbol('8', 0x08, new byte[]{3, 1, 1, 3, 1, 1, 3, 1, 1}));
        this.getEncodingTable().put('9', new Code128Symbol('9', 0x09, new byte[]{1, 1, 3, 3, 1, 1, 3, 1, 1}));
        this.getEncodingTable().put('A', new Code128Symbol('A', 0x0A, new byte[]{3, 1, 1, 1, 1, 3, 1, 1, 3}));
        this.getEncodingTable().put('B', new Code128Symbol('B', 0x0B, new byte[]{1, 1, 3, 1, 1, 3, 1, 1, 3}));
        this.getEncodingTable().put('C', new Code128Symbol('C', 0x0C, new byte[]{3, 1, 3, 1, 1, 3, 1, 1, 1}));
        this.getEncodingTable().put('D', new Code128Symbol('D', 0x0D, new byte[]{1, 1, 1, 1, 3, 3, 1, 1, 3}));
        this.getEncodingTable().put('E', new Code128Symbol('E', 0x0E, new byte[]{3, 1, 1, 1, 3, 3, 1, 1, 1}));
        this.getEncodingTable().put('F', new Code128Symbol('F', 0x0F, new byte[]{1, 1, 3, 1, 3, 3, 1, 1, 1}));
        this.getEncodingTable().put('G', new Code128Symbol('G', 0x10, new byte[]{1, 1, 1, 1, 1, 3, 3, 1, 3}));
        this.getEncodingTable().put('H', new Code128Symbol('H', 0x11, new byte[]{3, 1, 1, 1, 1, 3, 3, 1, 1}));
        this.getEncodingTable().put('I', new Code128Symbol('I', 0x12, new byte[]{1, 1, 3, 1, 1, 3, 3, 1, 1}));
        this.getEncodingTable().put('J', new Code128Symbol('J', 0x13, new byte[]{1, 1, 1, 1, 3, 3, 3, 1, 1}));
        this.getEncodingTable().put('K', new Code128Symbol('K', 0x14, new byte[]{3, 1, 1, 1, 1, 1, 1, 3, 3}));
        this.getEncodingTable().put('L', new Code128Symbol('L', 0x15, new byte[]{1, 1, 3, 1, 1, 1, 1, 3, 3}));
        this.getEncodingTable().put('M', new Code128Symbol('M', 0x16, new byte[]{3, 1, 3, 1, 1, 1, 1, 3, 1}));
        this.getEncodingTable().put('N', new Code128Symbol('N', 0x17, new byte[]{1, 1, 1, 1, 3, 1, 1, 3, 3}));
        this.getEncodingTable().put('O', new Code128Symbol('O', 0x18, new byte[]{3, 1, 1, 1, 3, 1, 1, 3, 1}));
        this.getEncodingTable().put('P', new Code128Symbol('P', 0x19, new byte[]{1, 1, 3, 1, 3, 1, 1, 3, 1}));
        this.getEncodingTable().put('Q', new Code128Symbol('Q', 0x1A, new byte[] {0x01, 0x01,  0x01, 0x01, 0x01, 0x01, 0x03, 0x03, 0x03}));
        this.getEncodingTable().put('R', new Code128Symbol('R', 0x1B, new byte[]{3, 1, 1, 1, 1, 1, 3, 3, 1}));
        this.getEncodingTable().put('S', new Code128Symbol('S', 0x1C, new byte[]{1, 1, 3, 1, 1, 1, 3, 3, 1}));
        this.getEncodingTable().put('T', new Code128Symbol('T', 0x1D, new byte[]{1, 1, 1, 1, 3, 1, 3, 3, 1}));
        this.getEncodingTable().put('U', new Code128Symbol('U', 0x1E, new byte[]{3, 3, 1, 1, 1, 1, 1, 1, 3}));
        this.getEncodingTable().put('V', new Code128Symbol('V', 0x1F, new byte[]{1, 3, 3, 1, 1, 1, 1, 1, 3}));
        this.getEncodingTable().put('W', new Code128Symbol('W', 0x20, new byte[] {0x03, 0x03, 0x03, 0x01, 0x01, 0x01, 0x01, 0x01, 0x01}));
        this.getEncodingTable().put('X', new Code128Symbol('X', 0x21, new byte[]{1, 3, 1, 1, 3, 1, 1, 1, 3}));
        this.getEncodingTable().put('Y', new Code128Symbol('Y', 0x22, new byte[]{3, 3, 1, 1, 3, 1, 1, 1, 1}));
        this.getEncodingTable().put('Z', new Code128Symbol('Z', 0x23, new byte[]{1, 3, 3, 1, 3, 1, 1, 1, 1}));
        this.getEncodingTable().put('-', new Code128Symbol('-', 0x24, new byte[]{1, 3, 1, 1, 1, 1, 3, 1, 3}));
        this.getEncodingTable().put('.', new Code128Symbol('.', 0x25, new byte[]{3, 3, 1, 1, 1, 1, 3, 1, 1}));
        this.getEncodingTable().put(' ', new Code128Symbol(' ', 0x26, new byte[]{1, 3, 3, 1, 1, 1, 3, 1, 1}));
        this.getEncodingTable().put('$', new Code128Symbol('$', 0x27, new byte[]{1, 3, 1, 3, 1, 3, 1, 1, 1}));
        this.getEncodingTable().put('/', new Code128Symbol('/', 0x28, new byte[]{1, 3, 1, 3, 1, 1, 1, 3, 1}));
        this.getEncodingTable().put('+', new Code128Symbol('+', 0x29, new byte[]{1, 3, 1, 1, 1, 3, 1, 3, 1}));
        this.getEncodingTable().put('%', new Code128Symbol('%', 0x2A, new byte[]{1, 1, 1, 3, 1, 3, 1, 3, 1}));
        this.getEncodingTable().put('*', new Code128Symbol('*', 0x00, new byte[]{1, 3, 1, 1, 3, 1, 3, 1, 1}));        
    }
    

    /**
     * Because initTable is called from here, a subclass override runs before that subclass's own
     * field initializers.
     */
    public PdfCode39Barcode()
    {
        this.initTable();
    }

    
	/**
	 * Reverse lookup from check value to character by a linear scan of the table. It returns the
	 * first match in iteration order, so value 0 can yield '0' or '*'. When no entry has the value
	 * it returns the NUL character 0.
	 */
	private char lookupCharacter(int value)
    {
    	Code128Symbol pdfchar = null;

    	Iterator entries = this.getEncodingTable().iterator();
    	while (entries.hasNext()) 
    	{
    		pdfchar = (Code128Symbol)((DictionaryEntry)entries.next()).getValue();
    		if (pdfchar.getCheckValue() == value) {
    			return pdfchar.getCharacter();
    		}
    	}
    	
    	return 0;     	
    }

    /**
     * Sets the text only after the no-argument constructor has filled the table.
     */
    public PdfCode39Barcode(String text)
    {         
    	this();
        super.setText(text);
    }

    // Sum of the symbol values modulo the number of data symbols (the '*' delimiter is excluded).
    @Override
    public char[] getCheckDigits()
    {
		int index = 0;
		
		// Returns null rather than an empty array when check digits are disabled, so callers must
		// test for null.
		if (!super.getEnableCheckDigit()) {
			return null;
		}
		
		int checkValue = 0;
		// Extended text, when not empty, takes precedence over the plain text as the checksum
		// input.
		String checkDigitInput = super.getExtendedText().equals("") ? super.getText() : super.getExtendedText();

		for (index = 0; index < checkDigitInput.length(); index++) 
		{
			char symbol = checkDigitInput.charAt(index);
			
			// Each character is looked up by key in the table, and its check value is added to the
			// running sum.
			Code128Symbol pdfchar = VariantConverter.castTo(this.getEncodingTable().get(symbol), Code128Symbol.class);
			checkValue = checkValue + pdfchar.getCheckValue();
		}

		// With the 44 entries built by this class the divisor is 43, so the result lies in 0 to
		// 42; for text AB the values 10 and 11 sum to 21, which maps back to L.
		checkValue = checkValue % (this.getEncodingTable().size() - 1);
		return new char[] {lookupCharacter(checkValue)};
    }
}
