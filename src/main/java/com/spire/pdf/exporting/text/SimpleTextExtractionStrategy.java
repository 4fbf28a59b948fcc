package com.spire.pdf.exporting.text;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.packages.ArgumentBuilder;
import com.spire.pdf.packages.Base64Codec;
import com.spire.pdf.packages.ByteBuffer2;
import com.spire.pdf.packages.ContentRecorder;
import com.spire.pdf.packages.ContentOperator;
import com.spire.pdf.packages.InlineImageParser;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.PageResourceFinder;
import com.spire.pdf.packages.PdfFontTextDecoder;
import com.spire.pdf.packages.PdfFontWrapper;
import com.spire.pdf.packages.ResourceDictionary2;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.StringIndex;

import java.util.Iterator;

/**
 * Provides a simple strategy for extracting text from the PDF document.
 */
public class SimpleTextExtractionStrategy {

	private PdfFontWrapper fontDecoder = null;
	private static final StringIndex textOperators;
	static
	{
		textOperators = new StringIndex("Td","TD","Tf","TJ","Tj","\'","\"","BT");	
	}
	/**
	 * Extract text from a page in the PDF document
	 * @param page the page 
	 * @return the page string
	 */
    public String extractText(PdfPageBase page)
    {
    	float lastValue = 0.0f;
    	float lineStartY = 0.0f;
        StringBuilder sb = new StringBuilder();
        char[] symbol = new char[]{'(', ')', '[', ']', '<', '>'};
        ContentRecorder operators = null;
        ByteBuffer2 buffer2 = new ByteBuffer2();
        try{
        	// The page content is serialised into the buffer and then tokenised. The buffer is
        	// closed even if parsing throws.
        	page.getPageLayers().writeContents(buffer2);
			buffer2.setPosition(0L);
			byte[] byteArray = buffer2.toByteArray();
			InlineImageParser tokenizer = new InlineImageParser(byteArray);
			operators = tokenizer.parse();
        }finally{
        	if(buffer2!=null)
        		buffer2.close();
        }
        
        Iterator iterator = operators.iterator();
		while(iterator.hasNext())
		{
			ContentOperator operator = (ContentOperator) iterator.next();
			String operatorName = operator.getName();
			String[] operands = operator.getOperands();
			// Delimiter characters are stripped so that an operator name carrying bracket text
			// still matches its table entry.
			for(char currentChar : symbol)
		    {
		        if (operatorName.contains(Character.toString(currentChar)))
		        {
		        	operatorName = operatorName.replace(Character.toString(currentChar), "");
		        }
		    }
			// Indexes follow the StringIndex order: 0 Td, 1 TD, 2 Tf, 3 to 6 TJ, Tj, ' and ", 7 BT.
			switch(textOperators.indexOf(StringHelper.trimWhitespace(operatorName)))
			{
				case 0:
				case 1:
                    // A line break is added only when the integer part of the accumulated y position changes.
                    // For example, 700.5 after 700.0 stays on the same line, and lastValue starts
                    // at 0.
                    lineStartY += Base64Codec.stringToFloat(operands[1]);
                    if (!(StringHelper.sameOrEqual(StringHelper.splitByChar(lineStartY + "", '.')[0],
                        StringHelper.splitByChar(lastValue + "", '.')[0])))
                    {
                    	ArgumentBuilder.appendNullSafe(sb, "\r\n");
                        lastValue = lineStartY;
                    }
					break;
				case  2:
					loadFont(operands, page);
					break;
				case 3:
				case 4:
				case 5:
				case 6:
					String allText = StringHelper.joinWith("",operands);
					float currentY = 0.0f;
					float lineY = 0.0f;
					float[] temp = new float[]{currentY};
					float[] temp2 = new float[]{lineY};
					// This relies on an earlier Tf having set fontDecoder.
					allText = fontDecoder.decodeTextArray(operatorName, allText, temp, temp2);
					currentY = temp[0];
					lineY = temp2[0];
					String convertText = fontDecoder.convertText(allText, "",false, false);
					ArgumentBuilder.appendNullSafe(sb, convertText);
					break;
				case 7:
					lineStartY = 0.0f;
					break;
			}
		}
	   
        return sb.toString();
    }
    /**
     * get the font dictionary from the page resources
     * @param operands
     * @param page
     */
	private void loadFont(String[] operands, PdfPageBase page) {
		ResourceDictionary2 res = PageResourceFinder.getInstance().getPageResources(page);
		// If the name is not in the page resources, fontDecoder keeps the previously loaded font.
		if(0<operands.length && operands[0].contains("/")){
			String fontName = operands[0].replace("/", "");
			if(res!=null && res.hasKey(fontName)){
				PdfFontTextDecoder fontArgument = VariantConverter.castTo(res.getItem(fontName), PdfFontTextDecoder.class);
				PdfFontWrapper fontDecoder = new PdfFontWrapper(page,fontArgument.getFontDictionary());
				this.fontDecoder = fontDecoder;
			}
		}
		return;
	}
}
