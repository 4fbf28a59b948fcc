/*
 * Holds an operand array built from a token list, or an empty marker. The constructor parses each
 * token into an Operand2 and stores a LengthValue copy of it; toPdfString writes either the word
 * none or the items joined by spaces.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class PdfArray11 extends TokenBase
{
	public static PdfArray11 createEmpty()
	{
		PdfArray11 pdfArray = new PdfArray11();
		pdfArray.empty = true;
		return pdfArray;
	}
	
	private boolean empty;
	public boolean isEmpty()
	{
		return this.empty;
	}
	private IGenericList<LengthValue> items = new List<LengthValue>();
	public IGenericList<LengthValue> getItems()
	{
		return this.items;
	}
	
	public PdfArray11()
	{
		super(Token.createEmpty());
		return;
	}

	public PdfArray11(IGenericList<Token> tokens)
	{
		super(tokens.get_Item(0));
		// One token of type EMPTY means no items; the array is marked empty and nothing is parsed.
		if (tokens.size() == 1 && tokens.get_Item(0).getEncodingType() == TokenType.EMPTY)
		{
			this.empty = true;
			return;
		}
		// One parser serves every token, and each result is cast to Operand2, so a token that
		// parses to another type throws ClassCastException.
		TokenParserBase tokenParser = new OperandParser(true);
		for (Token token : tokens)
		{
			Operand2 operand = (Operand2)tokenParser.parseToken(token);
			this.items.addItem(LengthValue.copyOf(operand));
		}
		return;
	}
    @Override
    public String toPdfString()
    {
        StringBuilder builder = new StringBuilder();
        if (isEmpty())
        {
            ArgumentBuilder.appendNullSafe(builder, "none");
        }
        else
        {
            // items are separated by single spaces
            for (int i = 0; i < this.getItems().size(); i++)
            {
                LengthValue item = this.getItems().get_Item(i);
                ArgumentBuilder.appendNullSafe(builder, item);
                // The space is skipped after the last item, so items 1, 2, 3 give "1 2 3".
                if (i != this.getItems().size() - 1)
                {
                    ArgumentBuilder.appendNullSafe(builder, " ");
                }
            }
        }
        return builder.toString();
    }
}
