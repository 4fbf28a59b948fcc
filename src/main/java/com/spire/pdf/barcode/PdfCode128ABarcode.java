package com.spire.pdf.barcode;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.pdf.packages.Code128Symbol;
import com.spire.pdf.packages.BarcodeException;
import com.spire.pdf.packages.StringDecoder3;
import com.spire.pdf.packages.FontDirectory;
import com.spire.pdf.packages.ContentStreamBuilder;

import java.util.Iterator;

public class PdfCode128ABarcode extends PdfUnidimensionalBarcode {
	/**
	 * Initializes a new instance of the PdfCode128ABarcode class.
	 */
	public PdfCode128ABarcode() {
		loadSymbols();
	}

	/**
	 * Initializes a new instance of the class with a value for the barcode.
	 * 
	 * @param text
	 *            The value encoded in the barcode.
	 */
	public PdfCode128ABarcode(String text) {
		this();

		super.setText(text);
	}

	/**
	 * Verifies that a string is valid for encoding.
	 * 
	 * @param text
	 *            The way for checking whether a string is correct for encoding.
	 * 
	 * @return <c>true</c> if the specified string is valid for encoding;
	 *         otherwise,<c>false</c>.
	 */
	@Override
	public boolean isValid(String text) {
		boolean result = false;

		// The pattern (a class of the encodable characters) is a hidden string and reads empty:
		// a text is valid where every character has a symbol in the table.
		if (super.getPattern().length() == 0) {
			for (int i = 0; i < text.length(); i++) {
				if (!super.getEncodingTable().containsKey(text.charAt(i))) {
					return false;
				}
			}
			return true;
		}

		FontDirectory transformer = new FontDirectory(super.getPattern(), 0);
		if (transformer.findAll(text).count() == text.length()) {
			result = true;
		}

		return result;
	}

	/**
	 * Gets the characters that represent the check digit.
	 * 
	 * @return The characters that represent the check digit.
	 */
	@Override
	public char[] getCheckDigits() {
		if (!super.getEnableCheckDigit()) {
			return null;
		}

		int checksum = 0;
		int index = 1;
		String message = super.getExtendedText().equals("") ? super.getText() : super.getExtendedText();
		for (int i = 0; i < message.length(); i++) {
			int charValue = (int) message.charAt(i);
			Object temp = super.getEncodingTable().get((char) charValue);
			Code128Symbol symbol = (Code128Symbol) ((temp instanceof Code128Symbol) ? temp : null);
			if (symbol != null) {
				int symbolValue = symbol.getCheckValue();
				checksum += index++ * symbolValue;
			} else {
				throw new BarcodeException(StringDecoder3.decodeString(""));
			}
		}

		/* Code128 prescribes that we increase the checksum value by the code
		 * value of our start code.
		 */
		checksum += 103;

		checksum %= 103;

		char[] result = new char[1];
		result[0] = charForValue(checksum);
		return result;
	}

	/**
	 * Gets the character representing the code 128 symbol for the given value.
	 * 
	 * @param value
	 *            The value whose symbol is being retrieved.
	 * @return The symbol for the given value.
	 */
	private char charForValue(int value) {
		Iterator enumerator = super.getEncodingTable().iterator();
		while (enumerator.hasNext()) {
			Code128Symbol symbol = (Code128Symbol) ((DictionaryEntry) enumerator.next()).getValue();
			if (symbol.getCheckValue() == value) {
				return symbol.getCharacter();
			}
		}
		return '\u0000';
	}

	/**
	 * Defines the symbol set for a particular barcode type.
	 */
	public void loadSymbols() {
		super.setStartSymbol('\u00F9');
		super.setStopSymbol('\u00FF');

		String barPattern = ContentStreamBuilder.unscramble("");

		super.setPattern(barPattern);

		super.getEncodingTable().put('\u0000', new Code128Symbol('\u0000', 64, new byte[]{1, 1, 1, 4, 2, 2}));
		super.getEncodingTable().put('\u0001', new Code128Symbol('\u0001', 65, new byte[]{1, 2, 1, 1, 2, 4}));
		super.getEncodingTable().put('\u0002', new Code128Symbol('\u0002', 66, new byte[]{1, 2, 1, 4, 2, 1}));
		super.getEncodingTable().put('\u0003', new Code128Symbol('\u0003', 67, new byte[]{1, 4, 1, 1, 2, 2}));
		super.getEncodingTable().put('\u0004', new Code128Symbol('\u0004', 68, new byte[]{1, 4, 1, 2, 2, 1}));
		super.getEncodingTable().put('\u0005', new Code128Symbol('\u0005', 69, new byte[]{1, 1, 2, 2, 1, 4}));
		super.getEncodingTable().put('\u0006', new Code128Symbol('\u0006', 70, new byte[]{1, 1, 2, 4, 1, 2}));
		super.getEncodingTable().put('\u0007', new Code128Symbol('\u0007', 71, new byte[]{1, 2, 2, 1, 1, 4}));
		super.getEncodingTable().put('\u0008', new Code128Symbol('\u0008', 72, new byte[]{1, 2, 2, 4, 1, 1}));
		super.getEncodingTable().put('\u0009', new Code128Symbol('\u0009', 73, new byte[]{1, 4, 2, 1, 1, 2}));
		super.getEncodingTable().put('\n', new Code128Symbol('\n', 74, new byte[]{1, 4, 2, 2, 1, 1}));
		super.getEncodingTable().put('\u000b', new Code128Symbol('\u000b', 75, new byte[]{2, 4, 1, 2, 1, 1}));
		super.getEncodingTable().put('\f', new Code128Symbol('\f', 76, new byte[]{2, 2, 1, 1, 1, 4}));
		super.getEncodingTable().put('\r', new Code128Symbol('\r', 77, new byte[]{4, 1, 3, 1, 1, 1}));
		super.getEncodingTable().put('\u000e', new Code128Symbol('\u000e', 78, new byte[]{2, 4, 1, 1, 1, 2}));
		super.getEncodingTable().put('\u000f', new Code128Symbol('\u000f', 79, new byte[]{1, 3, 4, 1, 1, 1}));
		super.getEncodingTable().put('\u0010', new Code128Symbol('\u0010', 80, new byte[]{1, 1, 1, 2, 4, 2}));
		super.getEncodingTable().put('\u0011', new Code128Symbol('\u0011', 81, new byte[]{1, 2, 1, 1, 4, 2}));
		super.getEncodingTable().put('\u0012', new Code128Symbol('\u0012', 82, new byte[]{1, 2, 1, 2, 4, 1}));
		super.getEncodingTable().put('\u0013', new Code128Symbol('\u0013', 83, new byte[]{1, 1, 4, 2, 1, 2}));
		super.getEncodingTable().put('\u0014', new Code128Symbol('\u0014', 84, new byte[]{1, 2, 4, 1, 1, 2}));
		super.getEncodingTable().put('\u0015', new Code128Symbol('\u0015', 85, new byte[]{1, 2, 4, 2, 1, 1}));
		super.getEncodingTable().put('\u0016', new Code128Symbol('\u0016', 86, new byte[]{4, 1, 1, 2, 1, 2}));
		super.getEncodingTable().put('\u0017', new Code128Symbol('\u0017', 87, new byte[]{4, 2, 1, 1, 1, 2}));
		super.getEncodingTable().put('\u0018', new Code128Symbol('\u0018', 88, new byte[]{4, 2, 1, 2, 1, 1}));
		super.getEncodingTable().put('\u0019', new Code128Symbol('\u0019', 89, new byte[]{2, 1, 2, 1, 4, 1}));
		super.getEncodingTable().put('\u001a', new Code128Symbol('\u001a', 90, new byte[]{2, 1, 4, 1, 2, 1}));
		super.getEncodingTable().put('\u001b', new Code128Symbol('\u001b', 91, new byte[]{4, 1, 2, 1, 2, 1}));
		super.getEncodingTable().put('\u001c', new Code128Symbol('\u001c', 92, new byte[]{1, 1, 1, 1, 4, 3}));
		super.getEncodingTable().put('\u001d', new Code128Symbol('\u001d', 93, new byte[]{1, 1, 1, 3, 4, 1}));
		super.getEncodingTable().put('\u001e', new Code128Symbol('\u001e', 94, new byte[]{1, 3, 1, 1, 4, 1}));
		super.getEncodingTable().put('\u001f', new Code128Symbol('\u001f', 95, new byte[]{1, 1, 4, 1, 1, 3}));
		super.getEncodingTable().put(' ', new Code128Symbol(' ', 0, new byte[]{2, 1, 2, 2, 2, 2})); // space
		super.getEncodingTable().put('!', new Code128Symbol('!', 1, new byte[]{2, 2, 2, 1, 2, 2}));
		super.getEncodingTable().put('"', new Code128Symbol('"', 2, new byte[]{2, 2, 2, 2, 2, 1}));
		super.getEncodingTable().put('#', new Code128Symbol('#', 3, new byte[]{1, 2, 1, 2, 2, 3}));
		super.getEncodingTable().put('$', new Code128Symbol('$', 4, new byte[]{1, 2, 1, 3, 2, 2}));
		super.getEncodingTable().put('%', new Code128Symbol('%', 5, new byte[]{1, 3, 1, 2, 2, 2}));
		super.getEncodingTable().put('&', new Code128Symbol('&', 6, new byte[]{1, 2, 2, 2, 1, 3}));
		super.getEncodingTable().put('\'', new Code128Symbol('\'', 7, new byte[]{1, 2, 2, 3, 1, 2}));
		super.getEncodingTable().put('(', new Code128Symbol('(', 8, new byte[]{1, 3, 2, 2, 1, 2}));
		super.getEncodingTable().put(')', new Code128Symbol(')', 9, new byte[]{2, 2, 1, 2, 1, 3}));
		super.getEncodingTable().put('*', new Code128Symbol('*', 10, new byte[]{2, 2, 1, 3, 1, 2}));
		super.getEncodingTable().put('+', new Code128Symbol('+', 11, new byte[]{2, 3, 1, 2, 1, 2}));
		super.getEncodingTable().put(',', new Code128Symbol(',', 12, new byte[]{1, 1, 2, 2, 3, 2}));
		super.getEncodingTable().put('-', new Code128Symbol('-', 13, new byte[]{1, 2, 2, 1, 3, 2}));
		super.getEncodingTable().put('.', new Code128Symbol('.', 14, new byte[]{1, 2, 2, 2, 3, 1}));
		super.getEncodingTable().put('/', new Code128Symbol('/', 15, new byte[]{1, 1, 3, 2, 2, 2}));
		super.getEncodingTable().put('0', new Code128Symbol('0', 16, new byte[]{1, 2, 3, 1, 2, 2}));
		super.getEncodingTable().put('1', new Code128Symbol('1', 17, new byte[]{1, 2, 3, 2, 2, 1}));
		super.getEncodingTable().put('2', new Code128Symbol('2', 18, new byte[]{2, 2, 3, 2, 1, 1}));
		super.getEncodingTable().put('3', new Code128Symbol('3', 19, new byte[]{2, 2, 1, 1, 3, 2}));
		super.getEncodingTable().put('4', new Code128Symbol('4', 20, new byte[]{2, 2, 1, 2, 3, 1}));
		super.getEncodingTable().put('5', new Code128Symbol('5', 21, new byte[]{2, 1, 3, 2, 1, 2}));
		super.getEncodingTable().put('6', new Code128Symbol('6', 22, new byte[]{2, 2, 3, 1, 1, 2}));
		super.getEncodingTable().put('7', new Code128Symbol('7', 23, new byte[]{3, 1, 2, 1, 3, 1}));
		super.getEncodingTable().put('8', new Code128Symbol('8', 24, new byte[]{3, 1, 1, 2, 2, 2}));
		super.getEncodingTable().put('9', new Code128Symbol('9', 25, new byte[]{3, 2, 1, 1, 2, 2}));
		super.getEncodingTable().put(':', new Code128Symbol(':', 26, new byte[]{3, 2, 1, 2, 2, 1}));
		super.getEncodingTable().put(';', new Code128Symbol(';', 27, new byte[]{3, 1, 2, 2, 1, 2}));
		super.getEncodingTable().put('<', new Code128Symbol('<', 28, new byte[]{3, 2, 2, 1, 1, 2}));
		super.getEncodingTable().put('=', new Code128Symbol('=', 29, new byte[]{3, 2, 2, 2, 1, 1}));
		super.getEncodingTable().put('>', new Code128Symbol('>', 30, new byte[]{2, 1, 2, 1, 2, 3}));
		super.getEncodingTable().put('?', new Code128Symbol('?', 31, new byte[]{2, 1, 2, 3, 2, 1}));
		super.getEncodingTable().put('@', new Code128Symbol('@', 32, new byte[]{2, 3, 2, 1, 2, 1}));
		super.getEncodingTable().put('A', new Code128Symbol('A', 33, new byte[]{1, 1, 1, 3, 2, 3}));
		super.getEncodingTable().put('B', new Code128Symbol('B', 34, new byte[]{1, 3, 1, 1, 2, 3}));
		super.getEncodingTable().put('C', new Code128Symbol('C', 35, new byte[]{1, 3, 1, 3, 2, 1}));
		super.getEncodingTable().put('D', new Code128Symbol('D', 36, new byte[]{1, 1, 2, 3, 1, 3}));
		super.getEncodingTable().put('E', new Code128Symbol('E', 37, new byte[]{1, 3, 2, 1, 1, 3}));
		super.getEncodingTable().put('F', new Code128Symbol('F', 38, new byte[]{1, 3, 2, 3, 1, 1}));
		super.getEncodingTable().put('G', new Code128Symbol('G', 39, new byte[]{2, 1, 1, 3, 1, 3}));
		super.getEncodingTable().put('H', new Code128Symbol('H', 40, new byte[]{2, 3, 1, 1, 1, 3}));
		super.getEncodingTable().put('I', new Code128Symbol('I', 41, new byte[]{2, 3, 1, 3, 1, 1}));
		super.getEncodingTable().put('J', new Code128Symbol('J', 42, new byte[]{1, 1, 2, 1, 3, 3}));
		super.getEncodingTable().put('K', new Code128Symbol('K', 43, new byte[]{1, 1, 2, 3, 3, 1}));
		super.getEncodingTable().put('L', new Code128Symbol('L', 44, new byte[]{1, 3, 2, 1, 3, 1}));
		super.getEncodingTable().put('M', new Code128Symbol('M', 45, new byte[]{1, 1, 3, 1, 2, 3}));
		super.getEncodingTable().put('N', new Code128Symbol('N', 46, new byte[]{1, 1, 3, 3, 2, 1}));
		super.getEncodingTable().put('O', new Code128Symbol('O', 47, new byte[]{1, 3, 3, 1, 2, 1}));
		super.getEncodingTable().put('P', new Code128Symbol('P', 48, new byte[]{3, 1, 3, 1, 2, 1}));
		super.getEncodingTable().put('Q', new Code128Symbol('Q', 49, new byte[]{2, 1, 1, 3, 3, 1}));
		super.getEncodingTable().put('R', new Code128Symbol('R', 50, new byte[]{2, 3, 1, 1, 3, 1}));
		super.getEncodingTable().put('S', new Code128Symbol('S', 51, new byte[]{2, 1, 3, 1, 1, 3}));
		super.getEncodingTable().put('T', new Code128Symbol('T', 52, new byte[]{2, 1, 3, 3, 1, 1}));
		super.getEncodingTable().put('U', new Code128Symbol('U', 53, new byte[]{2, 1, 3, 1, 3, 1}));
		super.getEncodingTable().put('V', new Code128Symbol('V', 54, new byte[]{3, 1, 1, 1, 2, 3}));
		super.getEncodingTable().put('W', new Code128Symbol('W', 55, new byte[]{3, 1, 1, 3, 2, 1}));
		super.getEncodingTable().put('X', new Code128Symbol('X', 56, new byte[]{3, 3, 1, 1, 2, 1}));
		super.getEncodingTable().put('Y', new Code128Symbol('Y', 57, new byte[]{3, 1, 2, 1, 1, 3}));
		super.getEncodingTable().put('Z', new Code128Symbol('Z', 58, new byte[]{3, 1, 2, 3, 1, 1}));
		super.getEncodingTable().put('[', new Code128Symbol('[', 59, new byte[]{3, 3, 2, 1, 1, 1}));
		super.getEncodingTable().put('\\', new Code128Symbol('\\', 60, new byte[]{3, 1, 4, 1, 1, 1}));
		super.getEncodingTable().put(']', new Code128Symbol(']', 61, new byte[]{2, 2, 1, 4, 1, 1}));
		super.getEncodingTable().put('^', new Code128Symbol('^', 62, new byte[]{4, 3, 1, 1, 1, 1}));
		super.getEncodingTable().put('_', new Code128Symbol('_', 63, new byte[]{1, 1, 1, 2, 2, 4}));
		super.getEncodingTable().put('\u00f0', new Code128Symbol('\u00f0', 102, new byte[]{4, 1, 1, 1, 3, 1})); // FNC1
		super.getEncodingTable().put('\u00f1', new Code128Symbol('\u00f1', 97, new byte[]{4, 1, 1, 1, 1, 3}));  // FNC2
		super.getEncodingTable().put('\u00f2', new Code128Symbol('\u00f2', 96, new byte[]{1, 1, 4, 3, 1, 1}));  // FNC3
		super.getEncodingTable().put('\u00f3', new Code128Symbol('\u00f3', 101, new byte[]{3, 1, 1, 1, 4, 1})); // FNC4
		super.getEncodingTable().put('\u00f4', new Code128Symbol('\u00f4', 98, new byte[]{4, 1, 1, 3, 1, 1}));  // shift
		super.getEncodingTable().put('\u00fc', new Code128Symbol('\u00fc', 99, new byte[]{1, 1, 3, 1, 4, 1}));  // code C
		super.getEncodingTable().put('\u00fb', new Code128Symbol('\u00fb', 100, new byte[]{1, 1, 4, 1, 3, 1}));  // code B
		super.getEncodingTable().put('\u00f9', new Code128Symbol('\u00f9', 103, new byte[]{2, 1, 1, 4, 1, 2})); // start code A
		super.getEncodingTable().put('\u00ff', new Code128Symbol('\u00ff', -1, new byte[]{2, 3, 3, 1, 1, 1, 2}));
	}
}
