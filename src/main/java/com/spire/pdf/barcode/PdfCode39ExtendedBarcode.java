package com.spire.pdf.barcode;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.pdf.packages.BarcodeCharacter;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.StreamFactory;
import com.spire.pdf.packages.StringUtils;

import java.util.Iterator;

public class PdfCode39ExtendedBarcode extends PdfCode39Barcode
{
    private Hashtable extendedCharMap;

	private void buildExtendedText()
	{
        String text = super.getText();
        String extendedText = "";
        for (int i = 0; i < text.length(); i++)
        {
            int index = text.charAt(i);
            char[] chars = (char[])extendedCharMap.get( (char)index);
            for(int j=0; j < chars.length; j++)
            	extendedText = StringUtils.concat(extendedText, Character.toString(chars[j]));
        }
        super.setExtendedText(extendedText);
    }

    public PdfCode39ExtendedBarcode()
    {
    	super();
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        super.setData(StreamFactory.decodeString(""));
        extendedCharMap = new Hashtable();
        extendedCharMap.put((char)0x00, new char[] {});
        extendedCharMap.put((char)0x01, new char[] {});
        extendedCharMap.put((char)0x02, new char[] {});
        extendedCharMap.put((char)0x03, new char[] {});
        extendedCharMap.put((char)0x04, new char[] {});
        extendedCharMap.put((char)0x05, new char[] {});
        extendedCharMap.put((char)0x06, new char[] {});
        extendedCharMap.put((char)0x07, new char[] {});
        extendedCharMap.put((char)0x08, new char[] {});
        extendedCharMap.put((char)0x09, new char[] {});
        extendedCharMap.put((char)0x0a, new char[] {});
        extendedCharMap.put((char)0x0b, new char[] {});
        extendedCharMap.put((char)0x0c, new char[] {});
        extendedCharMap.put((char)0x0d, new char[] {});
        extendedCharMap.put((char)0x0e, new char[] {});
        extendedCharMap.put((char)0x0f, new char[] {});
        extendedCharMap.put((char)0x10, new char[] {});
        extendedCharMap.put((char)0x11, new char[] {});
        extendedCharMap.put((char)0x12, new char[] {});
        extendedCharMap.put((char)0x13, new char[] {});
        extendedCharMap.put((char)0x14, new char[] {});
        extendedCharMap.put((char)0x15, new char[] {});
        extendedCharMap.put((char)0x16, new char[] {});
        extendedCharMap.put((char)0x17, new char[] {});
        extendedCharMap.put((char)0x18, new char[] {});
        extendedCharMap.put((char)0x19, new char[] {});
        extendedCharMap.put((char)0x1a, new char[] {});
        extendedCharMap.put((char)0x1b, new char[] {});
        extendedCharMap.put((char)0x1c, new char[] {});
        extendedCharMap.put((char)0x1d, new char[] {});
        extendedCharMap.put((char)0x1e, new char[] {});
        extendedCharMap.put((char)0x1f, new char[] {});
        extendedCharMap.put((char)0x20, new char[] {});
        extendedCharMap.put((char)0x21, new char[] {});
        extendedCharMap.put((char)0x22, new char[] {});
        extendedCharMap.put((char)0x23, new char[] {});
        extendedCharMap.put((char)0x24, new char[] {});
        extendedCharMap.put((char)0x25, new char[] {});
        extendedCharMap.put((char)0x26, new char[] {});
        extendedCharMap.put((char)0x27, new char[] {});
        extendedCharMap.put((char)0x28, new char[] {});
        extendedCharMap.put((char)0x29, new char[] {});
        extendedCharMap.put((char)0x2a, new char[] {});
        extendedCharMap.put((char)0x2b, new char[] {});
        extendedCharMap.put((char)0x2c, new char[] {});
        extendedCharMap.put((char)0x2d, new char[] {});
        extendedCharMap.put((char)0x2e, new char[] {});
        extendedCharMap.put((char)0x2f, new char[] {});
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
        extendedCharMap.put((char)0x3a, new char[] {});
        extendedCharMap.put((char)0x3b, new char[] {});
        extendedCharMap.put((char)0x3c, new char[] {});
        extendedCharMap.put((char)0x3d, new char[] {});
        extendedCharMap.put((char)0x3e, new char[] {});
        extendedCharMap.put((char)0x3f, new char[] {});
        extendedCharMap.put((char)0x40, new char[] {});
        extendedCharMap.put((char)0x41, new char[] {});
        extendedCharMap.put((char)0x42, new char[] {});
        extendedCharMap.put((char)0x43, new char[] {});
        extendedCharMap.put((char)0x44, new char[] {});
        extendedCharMap.put((char)0x45, new char[] {});
        extendedCharMap.put((char)0x46, new char[] {});
        extendedCharMap.put((char)0x47, new char[] {});
        extendedCharMap.put((char)0x48, new char[] {});
        extendedCharMap.put((char)0x49, new char[] {});
        extendedCharMap.put((char)0x4a, new char[] {});
        extendedCharMap.put((char)0x4b, new char[] {});
        extendedCharMap.put((char)0x4c, new char[] {});
        extendedCharMap.put((char)0x4d, new char[] {});
        extendedCharMap.put((char)0x4e, new char[] {});
        extendedCharMap.put((char)0x4f, new char[] {});
        extendedCharMap.put((char)0x50, new char[] {});
        extendedCharMap.put((char)0x51, new char[] {});
        extendedCharMap.put((char)0x52, new char[] {});
        extendedCharMap.put((char)0x53, new char[] {});
        extendedCharMap.put((char)0x54, new char[] {});
        extendedCharMap.put((char)0x55, new char[] {});
        extendedCharMap.put((char)0x56, new char[] {});
        extendedCharMap.put((char)0x57, new char[] {});
        extendedCharMap.put((char)0x58, new char[] {});
        extendedCharMap.put((char)0x59, new char[] {});
        extendedCharMap.put((char)0x5a, new char[] {});
        extendedCharMap.put((char)0x5b, new char[] {});
        extendedCharMap.put((char)0x5c, new char[] {});
        extendedCharMap.put((char)0x5d, new char[] {});
        extendedCharMap.put((char)0x5e, new char[] {});
        extendedCharMap.put((char)0x5f, new char[] {});
        extendedCharMap.put((char)0x20, new char[] {});
        extendedCharMap.put((char)0x61, new char[] {});
        extendedCharMap.put((char)0x62, new char[] {});
        extendedCharMap.put((char)0x63, new char[] {});
        extendedCharMap.put((char)0x64, new char[] {});
        extendedCharMap.put((char)0x65, new char[] {});
        extendedCharMap.put((char)0x66, new char[] {});
        extendedCharMap.put((char)0x67, new char[] {});
        extendedCharMap.put((char)0x68, new char[] {});
        extendedCharMap.put((char)0x69, new char[] {});
        extendedCharMap.put((char)0x6a, new char[] {});
        extendedCharMap.put((char)0x6b, new char[] {});
        extendedCharMap.put((char)0x6c, new char[] {});
        extendedCharMap.put((char)0x6d, new char[] {});
        extendedCharMap.put((char)0x6e, new char[] {});
        extendedCharMap.put((char)0x6f, new char[] {});
        extendedCharMap.put((char)0x70, new char[] {});
        extendedCharMap.put((char)0x71, new char[] {});
        extendedCharMap.put((char)0x72, new char[] {});
        extendedCharMap.put((char)0x73, new char[] {});
        extendedCharMap.put((char)0x74, new char[] {});
        extendedCharMap.put((char)0x75, new char[] {});
        extendedCharMap.put((char)0x76, new char[] {});
        extendedCharMap.put((char)0x77, new char[] {});
        extendedCharMap.put((char)0x78, new char[] {});
        extendedCharMap.put((char)0x79, new char[] {});
        extendedCharMap.put((char)0x7a, new char[] {});
        extendedCharMap.put((char)0x7b, new char[] {});
        extendedCharMap.put((char)0x7c, new char[] {});
        extendedCharMap.put((char)0x7d, new char[] {});
        extendedCharMap.put((char)0x7e, new char[] {});
        extendedCharMap.put((char)0x7f, new char[] {});

    }
	@Override
    public char[] calculateCheckDigit()
	{
		int sum = 0;
		if(!super.getEnableCheckDigit())
		{
			return null;
		}
		buildExtendedText();
		String barcode = super.getExtendedText().equals("") ? super.getText() : super.getExtendedText();
		for(int i = 0; i < barcode.length(); i++)
        {
            int keyInt = barcode.charAt(i);
            BarcodeCharacter barcodeCharacter = VariantConverter.castTo(super.getCharacterMap().get((char)keyInt), BarcodeCharacter.class);
            sum += barcodeCharacter.getIndex();
        }
		sum %= super.getCharacterMap().size() - 1;
		char[] result = new char[1];
        result[0] = lookupCharacter(sum);
        return result;
	}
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
        super.setExtendedText(extendedText.toString());
        super.setText(text);
	}
    private char lookupCharacter(int index)
	{
		Iterator iterator = super.getCharacterMap().iterator();
		 while(iterator.hasNext())
		 {
	            DictionaryEntry entry = (DictionaryEntry)iterator.next();
	            BarcodeCharacter barcodeCharacter = (BarcodeCharacter)entry.getValue();
	            if(barcodeCharacter.getIndex() == index)
	            {
	                return barcodeCharacter.getCharacter();
	            }
		 }
		 return '\0';
	}
}
