package com.spire.pdf.barcode;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.pdf.exporting.xps.schema.Figure;
import com.spire.pdf.packages.BarcodeException;
import com.spire.pdf.packages.BarcodeSymbol;
import com.spire.pdf.packages.MimeTypes;
import com.spire.pdf.packages.StringHelper;

import java.util.Iterator;

public class PdfCode32Barcode extends PdfCode39Barcode {
    
    private char[] checkDigit = null;

    public PdfCode32Barcode()
    {
        this.initTable();
    }

    @Override
    public String encode()
    {
		String encodedData = null;
		
		if (super.getText().length() != 8) {
			throw new BarcodeException(MimeTypes.unscrambleString(""));
		} else if (!validate(super.getText())) {
			throw new BarcodeException(Figure.unscrambleString(""));
		}
		
		// The trimmed text is computed but immediately replaced by the encoded data.
		if (super.getExtendedText().equals("")) {
			encodedData = StringHelper.trimChars(super.getText(), '*');
		} else {
			encodedData = StringHelper.trimChars(super.getExtendedText(), '*');
		}
		
		encodedData = buildEncodedData();
		if (this.getShowCheckDigit() && this.getEnableCheckDigit()) {
			super.setText(super.getText() + this.checkDigit[0]);
		}
		
		super.setText("" + super.getText());
		
		return encodedData;
    }

    public String encodeBase32(String originalData)
    {
		String encodedData = null;
		int data = Integer.parseInt(originalData);
		
		while (data != 0) {
			int index = data % 32;
			data = data / 32;
			
			Iterator entries = this.getBarcodeSymbols().iterator();
			while (entries.hasNext()) {
				BarcodeSymbol character = (BarcodeSymbol)((DictionaryEntry)entries.next()).getValue();
				if (character.getCheckValue() == index) {
					encodedData = StringHelper.appendChar(encodedData, character.getSymbol());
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
		super.setValidationExpression(MimeTypes.unscrambleString(""));

		this.getBarcodeSymbols().put('0', new BarcodeSymbol('0', 0x00, new byte[] {}));
		this.getBarcodeSymbols().put('1', new BarcodeSymbol('1', 0x01, new byte[] {}));
		this.getBarcodeSymbols().put('2', new BarcodeSymbol('2', 0x02, new byte[] {}));
		this.getBarcodeSymbols().put('3', new BarcodeSymbol('3', 0x03, new byte[] {}));
		this.getBarcodeSymbols().put('4', new BarcodeSymbol('4', 0x04, new byte[] {}));
		this.getBarcodeSymbols().put('5', new BarcodeSymbol('5', 0x05, new byte[] {}));
		this.getBarcodeSymbols().put('6', new BarcodeSymbol('6', 0x06, new byte[] {}));
		this.getBarcodeSymbols().put('7', new BarcodeSymbol('7', 0x07, new byte[] {}));
		this.getBarcodeSymbols().put('8', new BarcodeSymbol('8', 0x08, new byte[] {}));
		this.getBarcodeSymbols().put('9', new BarcodeSymbol('9', 0x09, new byte[] {}));
		this.getBarcodeSymbols().put('B', new BarcodeSymbol('B', 0x0a, new byte[] {}));
		this.getBarcodeSymbols().put('C', new BarcodeSymbol('C', 0x0b, new byte[] {}));
		this.getBarcodeSymbols().put('D', new BarcodeSymbol('D', 0x0c, new byte[] {}));
		this.getBarcodeSymbols().put('F', new BarcodeSymbol('F', 0x0d, new byte[] {}));
		this.getBarcodeSymbols().put('G', new BarcodeSymbol('G', 0x0e, new byte[] {}));
		this.getBarcodeSymbols().put('H', new BarcodeSymbol('H', 0x0f, new byte[] {}));
		this.getBarcodeSymbols().put('J', new BarcodeSymbol('J', 0x10, new byte[] {}));
		this.getBarcodeSymbols().put('K', new BarcodeSymbol('K', 0x11, new byte[] {}));
		this.getBarcodeSymbols().put('L', new BarcodeSymbol('L', 0x12, new byte[] {}));
		this.getBarcodeSymbols().put('M', new BarcodeSymbol('M', 0x13, new byte[] {}));
		this.getBarcodeSymbols().put('N', new BarcodeSymbol('N', 0x14, new byte[] {}));
		this.getBarcodeSymbols().put('P', new BarcodeSymbol('P', 0x15, new byte[] {}));
		this.getBarcodeSymbols().put('Q', new BarcodeSymbol('Q', 0x16, new byte[] {0x01, 0x01, 0x01, 0x01, 0x01, 0x01, 0x03, 0x03, 0x03}));
		this.getBarcodeSymbols().put('R', new BarcodeSymbol('R', 0x17, new byte[] {}));
		this.getBarcodeSymbols().put('S', new BarcodeSymbol('S', 0x18, new byte[] {}));
		this.getBarcodeSymbols().put('T', new BarcodeSymbol('T', 0x19, new byte[] {}));
		this.getBarcodeSymbols().put('U', new BarcodeSymbol('U', 0x1a, new byte[] {}));
		this.getBarcodeSymbols().put('V', new BarcodeSymbol('V', 0x1b, new byte[] {}));
		this.getBarcodeSymbols().put('W', new BarcodeSymbol('W', 0x1c, new byte[] {0x03, 0x03, 0x03, 0x01, 0x01, 0x01, 0x01, 0x01, 0x01}));
		this.getBarcodeSymbols().put('X', new BarcodeSymbol('X', 0x1d, new byte[] {}));
		this.getBarcodeSymbols().put('Y', new BarcodeSymbol('Y', 0x1e, new byte[] {}));
		this.getBarcodeSymbols().put('Z', new BarcodeSymbol('Z', 0x1f, new byte[] {}));		
		this.getBarcodeSymbols().put('*', new BarcodeSymbol('*', 0x00, new byte[] {}));
	}
    
	public String buildEncodedData()
	{
		String checkDigitData = "";
		int index = 0;
		
		this.checkDigit = this.calculateCheckDigit();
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
    public char[] calculateCheckDigit()
    {
    	int digit1 = 2 * (super.getText().charAt(1) - 48);
		int digit2 = 2 * (super.getText().charAt(3) - 48);
		int digit3 = 2 * (super.getText().charAt(5) - 48);
		int digit4 = 2 * (super.getText().charAt(7) - 48);
		
		int checkValue = (digit1 / 10) + (digit2 / 10) + (digit3 / 10) + (digit4 / 10);
		checkValue = checkValue + (digit1 % 10) + (digit2 % 10) + (digit3 % 10) + (digit4 % 10);
		
		checkValue = checkValue + (super.getText().charAt(0) - 48);
		checkValue = checkValue + (super.getText().charAt(2) - 48);
		checkValue = checkValue + (super.getText().charAt(4) - 48);
		checkValue = checkValue + (super.getText().charAt(6) - 48);
	
		checkValue = checkValue % 10;

		return new char[] {(char)('0' + checkValue)};
    }
}
