package com.spire.pdf.barcode;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.pdf.packages.BarcodeSymbol;
import com.spire.pdf.packages.DmlAlignmentNameLookup;
import com.spire.pdf.packages.VariantConverter;

import java.util.Iterator;

public class PdfCode39Barcode extends PdfUnidimensionalBarcode {
    
    public void initTable()
    {
		super.setStartSymbol('*');
		super.setStopSymbol('*');
		super.setValidationExpression(DmlAlignmentNameLookup.unscrambleString(""));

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
        this.getBarcodeSymbols().put('A', new BarcodeSymbol('A', 0x0A, new byte[] {}));
        this.getBarcodeSymbols().put('B', new BarcodeSymbol('B', 0x0B, new byte[] {}));
        this.getBarcodeSymbols().put('C', new BarcodeSymbol('C', 0x0C, new byte[] {}));
        this.getBarcodeSymbols().put('D', new BarcodeSymbol('D', 0x0D, new byte[] {}));
        this.getBarcodeSymbols().put('E', new BarcodeSymbol('E', 0x0E, new byte[] {}));
        this.getBarcodeSymbols().put('F', new BarcodeSymbol('F', 0x0F, new byte[] {}));
        this.getBarcodeSymbols().put('G', new BarcodeSymbol('G', 0x10, new byte[] {}));
        this.getBarcodeSymbols().put('H', new BarcodeSymbol('H', 0x11, new byte[] {}));
        this.getBarcodeSymbols().put('I', new BarcodeSymbol('I', 0x12, new byte[] {}));
        this.getBarcodeSymbols().put('J', new BarcodeSymbol('J', 0x13, new byte[] {}));
        this.getBarcodeSymbols().put('K', new BarcodeSymbol('K', 0x14, new byte[] {}));
        this.getBarcodeSymbols().put('L', new BarcodeSymbol('L', 0x15, new byte[] {}));
        this.getBarcodeSymbols().put('M', new BarcodeSymbol('M', 0x16, new byte[] {}));
        this.getBarcodeSymbols().put('N', new BarcodeSymbol('N', 0x17, new byte[] {}));
        this.getBarcodeSymbols().put('O', new BarcodeSymbol('O', 0x18, new byte[] {}));
        this.getBarcodeSymbols().put('P', new BarcodeSymbol('P', 0x19, new byte[] {}));
        this.getBarcodeSymbols().put('Q', new BarcodeSymbol('Q', 0x1A, new byte[] {0x01, 0x01,  0x01, 0x01, 0x01, 0x01, 0x03, 0x03, 0x03}));
        this.getBarcodeSymbols().put('R', new BarcodeSymbol('R', 0x1B, new byte[] {}));
        this.getBarcodeSymbols().put('S', new BarcodeSymbol('S', 0x1C, new byte[] {}));
        this.getBarcodeSymbols().put('T', new BarcodeSymbol('T', 0x1D, new byte[] {}));
        this.getBarcodeSymbols().put('U', new BarcodeSymbol('U', 0x1E, new byte[] {}));
        this.getBarcodeSymbols().put('V', new BarcodeSymbol('V', 0x1F, new byte[] {}));
        this.getBarcodeSymbols().put('W', new BarcodeSymbol('W', 0x20, new byte[] {0x03, 0x03, 0x03, 0x01, 0x01, 0x01, 0x01, 0x01, 0x01}));
        this.getBarcodeSymbols().put('X', new BarcodeSymbol('X', 0x21, new byte[] {}));
        this.getBarcodeSymbols().put('Y', new BarcodeSymbol('Y', 0x22, new byte[] {}));
        this.getBarcodeSymbols().put('Z', new BarcodeSymbol('Z', 0x23, new byte[] {}));
        this.getBarcodeSymbols().put('-', new BarcodeSymbol('-', 0x24, new byte[] {}));
        this.getBarcodeSymbols().put('.', new BarcodeSymbol('.', 0x25, new byte[] {}));
        this.getBarcodeSymbols().put(' ', new BarcodeSymbol(' ', 0x26, new byte[] {}));
        this.getBarcodeSymbols().put('$', new BarcodeSymbol('$', 0x27, new byte[] {}));
        this.getBarcodeSymbols().put('/', new BarcodeSymbol('/', 0x28, new byte[] {}));
        this.getBarcodeSymbols().put('+', new BarcodeSymbol('+', 0x29, new byte[] {}));
        this.getBarcodeSymbols().put('%', new BarcodeSymbol('%', 0x2A, new byte[] {}));
        this.getBarcodeSymbols().put('*', new BarcodeSymbol('*', 0x00, new byte[] {}));        
    }
    

    public PdfCode39Barcode()
    {
        this.initTable();
    }

    
	private char lookupCharacter(int value)
    {
    	BarcodeSymbol pdfchar = null;

    	Iterator entries = this.getBarcodeSymbols().iterator();
    	while (entries.hasNext()) 
    	{
    		pdfchar = (BarcodeSymbol)((DictionaryEntry)entries.next()).getValue();
    		if (pdfchar.getCheckValue() == value) {
    			return pdfchar.getSymbol();
    		}
    	}
    	
    	return 0;     	
    }

    public PdfCode39Barcode(String text)
    {         
    	this();
        super.setText(text);
    }

    // Sum of the symbol values modulo the number of data symbols (the '*' delimiter is excluded).
    @Override
    public char[] calculateCheckDigit()
    {
		int index = 0;
		
		if (!super.getEnableCheckDigit()) {
			return null;
		}
		
		int checkValue = 0;
		String checkDigitInput = super.getExtendedText().equals("") ? super.getText() : super.getExtendedText();

		for (index = 0; index < checkDigitInput.length(); index++) 
		{
			char symbol = checkDigitInput.charAt(index);
			
			BarcodeSymbol pdfchar = VariantConverter.castTo(this.getBarcodeSymbols().get(symbol), BarcodeSymbol.class);
			checkValue = checkValue + pdfchar.getCheckValue();
		}

		checkValue = checkValue % (this.getBarcodeSymbols().size() - 1);
		return new char[] {lookupCharacter(checkValue)};
    }
}
