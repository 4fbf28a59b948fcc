/*
 * Pairs a token with a TokenKind and renders it as a string. TEXT values go through
 * TextBuilder.appendFormatted together with their text. Any other kind is formatted by the handler
 * registered for the TokenKind type.
 */
package com.spire.pdf.packages;

public class PdfTypedValue extends TokenBase
{
	private TokenKind type;
	private String text;
	
	public TokenKind getType()
	{
		return type;
	}

    @Override
    public String format()
    {
    	StringBuilder sb = new StringBuilder();
    	if (getType() == TokenKind.TEXT)
    	{
    		TextBuilder.appendFormatted(sb, TextUtils.decode(""), getText());
    	}
    	else
    	{
    		TokenKind t = getType();
    		TextBuilder.append(sb,
    				TypeHandlerRegistry.getHandler(
    					VariantConverter.typeOf(TokenKind.class))
    					.format(t));
    	}
    	return sb.toString();
    }

    /**
     * Creates a value of the given type backed by an empty token.
     *
     * @param pvt
     */
    public PdfTypedValue(TokenKind pvt)
    {
        super(Token.createEmpty());
        type = pvt;
    }

    public String getText()
    {
        return text;
    }

    /**
     * A quoted-string token becomes TEXT with its quote-escaped content. Any other token maps its
     * encoding code through TokenKind.fromCode and leaves text null.
     */
    public PdfTypedValue(Token token)
    {
        super(token);
        if (token.getEncodingType() == TokenType.QUOTED_STRING)
        {
            text = TokenUtil.escapeQuotes(token);
            type = TokenKind.TEXT;
        }

        else
        {
            type = TokenKind.fromCode(token.getEncodingType().getCode());
        }
    }

	public static PdfTypedValue empty()
	{
		return new PdfTypedValue(TokenKind.EMPTY);
	}
}
