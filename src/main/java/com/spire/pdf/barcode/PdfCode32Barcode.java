/*
 * Encodes an eight-digit text as a six-character base-32 string drawn from a 32-character symbol
 * table that reuses the parent's bar patterns. getEncodedText checks the length and validity, then
 * calls buildEncodedData. buildEncodedData gets a weighted mod-10 digit from getCheckDigits,
 * appends it when check digits are enabled, and hands the number to encodeBase32. encodeBase32
 * turns that number into table characters by matching check values. The computed digit is kept in
 * a field so getEncodedText can also append it to the stored text when it is to be shown. The
 * table must be filled by initTable first, which the constructors do.
 */
package com.spire.pdf.barcode;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.pdf.packages.StringPool;
import com.spire.pdf.packages.BarcodeException;
import com.spire.pdf.packages.Code128Symbol;
import com.spire.pdf.packages.MimeTypes;
import com.spire.pdf.packages.StringHelper;

import java.util.Iterator;

public class PdfCode32Barcode extends PdfCode39Barcode {
    
    /**
     * Holds the result of the last getCheckDigits call made by buildEncodedData; getEncodedText
     * reads its first element, so buildEncodedData must run before that read.
     */
    private char[] checkDigit = null;

    /**
     * The superclass constructor already calls initTable, which dispatches to this class's
     * override, so this call fills the same keys a second time.
     */
    public PdfCode32Barcode()
    {
        this.initTable();
    }

    @Override
    public String getEncodedText()
    {
		String encodedData = null;
		
		// Input must be exactly eight characters because getCheckDigits reads positions 0 to 7;
		// isValid is tested only once the length passes.
		if (super.getText().length() != 8) {
			throw new BarcodeException(MimeTypes.unscrambleString(""));
		} else if (!isValid(super.getText())) {
			throw new BarcodeException(StringPool.unscrambleString(""));
		}
		
		// The trimmed text is computed but immediately replaced by the encoded data.
		if (super.getExtendedText().equals("")) {
			encodedData = StringHelper.trimChars(super.getText(), '*');
		} else {
			encodedData = StringHelper.trimChars(super.getExtendedText(), '*');
		}
		
		// For text 12345678 the check digit is 8, so with check digits enabled the number
		// 123456788 is encoded as 3PRM8N.
		encodedData = buildEncodedData();
		if (this.getShowCheckDigit() && this.getEnableCheckDigit()) {
			// Appending the digit leaves nine characters in the stored text, so a later call on
			// the same object no longer passes the length check.
			super.setText(super.getText() + this.checkDigit[0]);
		}
		
		super.setText("" + super.getText());
		
		return encodedData;
    }

    public String encodeBase32(String originalData)
    {
		String encodedData = null;
		// Eight digits plus the optional check digit fit in an int, so parseInt does not overflow
		// here.
		int data = Integer.parseInt(originalData);
		
		// six base-32 digits, most significant first (32^6 exceeds any nine-digit number)
		for (int position = 0; position < 6; position++) {
			// Each remainder is a digit value from 0 to 31, and prepending its character builds
			// the result most significant first; for 123456788 the remainders come out 20, 8, 19,
			// 23, 21, 3, giving 3PRM8N.
			int index = data % 32;
			data = data / 32;
			
			Iterator entries = this.getEncodingTable().iterator();
			while (entries.hasNext()) {
				Code128Symbol character = (Code128Symbol)((DictionaryEntry)entries.next()).getValue();
				// The scan takes the first entry in table order whose check value matches; '*'
				// also carries value 0, so for remainder 0 the character depends on the table's
				// iteration order.
				if (character.getCheckValue() == index) {
					encodedData = character.getCharacter() + (encodedData == null ? "" : encodedData);
					break;
				}
			}
		}
		
		return "" + encodedData;
    }

    public PdfCode32Barcode(String text)
    { 
    	this();
        super.setText(text);		
    }

	@Override
	public void initTable() 
	{
		super.setStartSymbol('*');
		super.setStopSymbol('*');
		super.setPattern(MimeTypes.unscrambleString(""));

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
		this.getEncodingTable().put('B', new Code128Symbol('B', 0x0a, new byte[]{1, 1, 3, 1, 1, 3, 1, 1, 3}));
		this.getEncodingTable().put('C', new Code128Symbol('C', 0x0b, new byte[]{3, 1, 3, 1, 1, 3, 1, 1, 1}));
		this.getEncodingTable().put('D', new Code128Symbol('D', 0x0c, new byte[]{1, 1, 1, 1, 3, 3, 1, 1, 3}));
		this.getEncodingTable().put('F', new Code128Symbol('F', 0x0d, new byte[]{1, 1, 3, 1, 3, 3, 1, 1, 1}));
		this.getEncodingTable().put('G', new Code128Symbol('G', 0x0e, new byte[]{1, 1, 1, 1, 1, 3, 3, 1, 3}));
		this.getEncodingTable().put('H', new Code128Symbol('H', 0x0f, new byte[]{3, 1, 1, 1, 1, 3, 3, 1, 1}));
		this.getEncodingTable().put('J', new Code128Symbol('J', 0x10, new byte[]{1, 1, 1, 1, 3, 3, 3, 1, 1}));
		this.getEncodingTable().put('K', new Code128Symbol('K', 0x11, new byte[]{3, 1, 1, 1, 1, 1, 1, 3, 3}));
		this.getEncodingTable().put('L', new Code128Symbol('L', 0x12, new byte[]{1, 1, 3, 1, 1, 1, 1, 3, 3}));
		this.getEncodingTable().put('M', new Code128Symbol('M', 0x13, new byte[]{3, 1, 3, 1, 1, 1, 1, 3, 1}));
		this.getEncodingTable().put('N', new Code128Symbol('N', 0x14, new byte[]{1, 1, 1, 1, 3, 1, 1, 3, 3}));
		this.getEncodingTable().put('P', new Code128Symbol('P', 0x15, new byte[]{1, 1, 3, 1, 3, 1, 1, 3, 1}));
		this.getEncodingTable().put('Q', new Code128Symbol('Q', 0x16, new byte[] {0x01, 0x01, 0x01, 0x01, 0x01, 0x01, 0x03, 0x03, 0x03}));
		this.getEncodingTable().put('R', new Code128Symbol('R', 0x17, new byte[]{3, 1, 1, 1, 1, 1, 3, 3, 1}));
		this.getEncodingTable().put('S', new Code128Symbol('S', 0x18, new byte[]{1, 1, 3, 1, 1, 1, 3, 3, 1}));
		this.getEncodingTable().put('T', new Code128Symbol('T', 0x19, new byte[]{1, 1, 1, 1, 3, 1, 3, 3, 1}));
		this.getEncodingTable().put('U', new Code128Symbol('U', 0x1a, new byte[]{3, 3, 1, 1, 1, 1, 1, 1, 3}));
		this.getEncodingTable().put('V', new Code128Symbol('V', 0x1b, new byte[]{1, 3, 3, 1, 1, 1, 1, 1, 3}));
		this.getEncodingTable().put('W', new Code128Symbol('W', 0x1c, new byte[] {0x03, 0x03, 0x03, 0x01, 0x01, 0x01, 0x01, 0x01, 0x01}));
		this.getEncodingTable().put('X', new Code128Symbol('X', 0x1d, new byte[]{1, 3, 1, 1, 3, 1, 1, 1, 3}));
		this.getEncodingTable().put('Y', new Code128Symbol('Y', 0x1e, new byte[]{3, 3, 1, 1, 3, 1, 1, 1, 1}));
		this.getEncodingTable().put('Z', new Code128Symbol('Z', 0x1f, new byte[]{1, 3, 3, 1, 3, 1, 1, 1, 1}));		
		// The start and stop symbol also uses check value 0, the same as '0'.
		this.getEncodingTable().put('*', new Code128Symbol('*', 0x00, new byte[]{1, 3, 1, 1, 3, 1, 3, 1, 1}));
	}
    
	/**
	 * Calls getCheckDigits every time and stores the result, but adds the digit to the number only
	 * when check digits are enabled, so the encoded value has eight or nine digits.
	 */
	public String buildEncodedData()
	{
		String checkDigitData = "";
		int index = 0;
		
		this.checkDigit = this.getCheckDigits();
		if (this.checkDigit != null) {
			for (index = 0; index < this.checkDigit.length; index++) {
				if (this.getEnableCheckDigit()) {
					checkDigitData = checkDigitData + this.checkDigit[index];
				}
			}
		}
		
		return encodeBase32(super.getText() + checkDigitData);
	}
    
    // Digits at odd positions are doubled and their decimal digits summed; the even-position digits are added as they are.
    @Override
    public char[] getCheckDigits()
    {
    	// Subtracting 48, the code of '0', turns each character into its digit value; text shorter
    	// than eight characters makes charAt throw.
    	int digit1 = 2 * (super.getText().charAt(1) - 48);
		int digit2 = 2 * (super.getText().charAt(3) - 48);
		int digit3 = 2 * (super.getText().charAt(5) - 48);
		int digit4 = 2 * (super.getText().charAt(7) - 48);
		
		// Splitting each doubled digit into tens and units sums its decimal digits. For 12345678
		// the doubled values 4, 8, 12 and 16 give 2 plus 20. The even positions then add 1, 3, 5
		// and 7, for a total of 38, so the check digit is 8.
		int checkValue = (digit1 / 10) + (digit2 / 10) + (digit3 / 10) + (digit4 / 10);
		checkValue = checkValue + (digit1 % 10) + (digit2 % 10) + (digit3 % 10) + (digit4 % 10);
		
		checkValue = checkValue + (super.getText().charAt(0) - 48);
		checkValue = checkValue + (super.getText().charAt(2) - 48);
		checkValue = checkValue + (super.getText().charAt(4) - 48);
		checkValue = checkValue + (super.getText().charAt(6) - 48);
	
		checkValue = checkValue % 10;

		// Unlike the parent, this override never returns null and ignores the check-digit setting,
		// which buildEncodedData applies instead.
		return new char[] {(char)('0' + checkValue)};
    }
}
