/*
 * Text value read from a token that is either null or carries a string. A NULL token marks the
 * value as null, and a NAME token has its string extracted. toText renders a null value as the
 * literal none; otherwise it puts the text into a format pattern from KeywordLookup.
 */
package com.spire.pdf.packages;

public class NullableText extends TokenBase
{
	 @Override
    public String toText()
    {
        StringBuilder builder = new StringBuilder();
        if (this.isNullValue())
        {
            ArgumentBuilder.appendNonNull(builder, "none");
        }
        else
        {
            ArgumentBuilder.appendFormatted(builder, KeywordLookup.decode(""), this.getText());
        }
        return builder.toString();
    }

	 private String text;

	public String getText()
    {
        return text;
    }

	 private boolean nullValue;

	public boolean isNullValue()
    {
        return nullValue;
    }

	public NullableText(Token o)
    {
        super(o);

        if (o.getEncodingType() == TokenType.NULL)
        {
            nullValue = true;
        }
        else if (o.getEncodingType() == TokenType.NAME)
        {
            // The NAME token's text is lexed again as STRING tokens, and the text of the token
            // that next() returns after the two hasNext() calls is kept.
            CssLexer cursor = TokenIterator.createFromTokens(o.getText(), TokenType.STRING);
            cursor.hasNext();
            cursor.hasNext();
            text = cursor.next().getText();

        }
        else
        {
            try {
				throw new ParseException2(o);
			} catch (ParseException2 e) {
				e.printStackTrace();
			}
        }
    }

	/**
	 * Builds a null value on an empty token, as createNull does.
	 */
	public NullableText() {
		super(Token.createEmpty());
		nullValue = true;
    
	}
	
	public static NullableText createNull()
    {
        return new NullableText();
    }
	
}
