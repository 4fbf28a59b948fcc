/*
 * Holds a reversible character XOR routine and a paragraph writer. writeParagraph first lets the
 * processor visit each child, then writes the gathered text if the paragraph is visible. It then
 * builds an OperatorList of fixed-point layout properties and an alignment byte, and hands it to
 * the document content with the writer's current length.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

import com.spire.ms.System.Collections.msArrayList;

import static com.spire.pdf.packages.StyleFlags4.ALL_CAPS;
import static com.spire.pdf.packages.StyleFlags4.SMALL_CAPS;
import static com.spire.pdf.packages.StyleFlags4.SYMBOLIC;

public class TextKeys2
{

	public static String decodeText(String encodedText) 
	{  
		int xorkey = 1 << 3 ^ 4;
		int length = encodedText.length();
		char[] decoded = new char[length];
		int final_xorkey1 = 2 << 3 ^ (2 ^ 5);
		int final_xorkey2 = (3 ^ 5) << 3 ^ (2 ^ 5);
		int j = length - 1;
		// characters are decoded from the end, alternating between the two keys
		while(j>=0)
		{
			// The last character uses final_xorkey2 and the one before it final_xorkey1; running
			// the routine again restores the input, since XOR with the same key at the same
			// position undoes itself.
			decoded[j] = (char) (encodedText.charAt(j) ^ final_xorkey2);
			j--;
			if ( j<0 ) 
					break;
			decoded[j] = (char) (encodedText.charAt(j) ^ final_xorkey1);
			j--;
		}
         return new String(decoded);
	}
	
	public void writeParagraph(Paragraph paragraph, DocumentProcessor processor)
	{
		for (int i = 0; i < paragraph.getChildren().size(); i++){
			((Visitable) paragraph.getChildren().get(i)).accept(processor);
		}

		if (paragraph.visible){
			//Write the text
			processor.getDocument().getWriter().write(processor.getText());
			// The stream length is set to the writer's length after the text is written, keeping
			// the two in step.
			processor.getDocument().getStream().setLength(processor.getDocument().getWriter().getLength());
		}

		OperatorList operatorList = new OperatorList();
		operatorList.setStartOffset(0);

		// Every property is always added: a zero or out-of-range value is stored as 0 rather than
		// dropped, and line spacing and right padding count only above 1 and 0 respectively.
		msArrayList.add(operatorList.getEntries(), PropertyOperation.ofShort(Keys.BASELINE, 
		paragraph.getBaseline() != 0 ? (short) MathExtensions.toFixedPoint(paragraph.getBaseline()) : (short) 0));
		msArrayList.add(operatorList.getEntries(), PropertyOperation.ofShort(Keys.OFFSET,
		 paragraph.getOffset() != 0 ? (short) MathExtensions.toFixedPoint(paragraph.getOffset()) : 0));
		msArrayList.add(operatorList.getEntries(), PropertyOperation.ofShort(Keys.LINE_SPACING,
		 paragraph.getLineSpacing() > 1 ? (short) MathExtensions.toFixedPoint(paragraph.getLineSpacing()) : 0));
		msArrayList.add(operatorList.getEntries(), PropertyOperation.ofShort(Keys.PADDING_RIGHT,
		 paragraph.getPaddingRight() > 0 ? (short) MathExtensions.toFixedPoint(paragraph.getPaddingRight()) : 0));

		// Spacing above 1 is stored as 65536 minus its 16-bit fixed-point value, e.g. a
		// fixed-point 100 gives 65436; otherwise the 16-bit value itself is used.
		int spacing = paragraph.getSpacing() > 1 ?
				 65536 - (short)MathExtensions.toFixedPoint(paragraph.getSpacing()) : (short)MathExtensions.toFixedPoint(paragraph.getSpacing());

		//Set the character spacing.
		msArrayList.add(operatorList.getEntries(), PropertyOperation.ofInt(Keys.SPACING,
		 paragraph.getSpacing() != 0 ? spacing : 0));
		msArrayList.add(operatorList.getEntries(), PropertyOperation.ofShort(Keys.PADDING_LEFT,
		 paragraph.getPaddingLeft() != 0 ? (short) MathExtensions.toFixedPoint(paragraph.getPaddingLeft()) : 0));

		msArrayList.add(operatorList.getEntries(), PropertyOperation.ofBytes(Keys.EMPTY_PROPERTY, new byte[]{}));

		int alignment = 0;
		    // Alignment is matched against the StyleFlags4 values: SYMBOLIC gives 1, SMALL_CAPS
		    // gives 2, and ALL_CAPS or anything else gives 0.
		    switch (paragraph.getAlignment()) {
            case SYMBOLIC:
                alignment = 1;
                break;
            case ALL_CAPS:
                alignment = 0;
                break;
            case SMALL_CAPS:
                alignment = 2;
            default:
                break;
        }
		
		msArrayList.add(operatorList.getEntries(), PropertyOperation.ofBytes(Keys.ALIGNMENT, new byte[]{(byte)alignment}));

		// The length is updated after all entries are added and before the list is written.
		operatorList.updateLength();	

		//write operators
		processor.getDocument().getContent().writeOperators(operatorList, processor.getDocument().getWriter().getLength());
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}
