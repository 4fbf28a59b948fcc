package com.spire.pdf.packages;

public class PdfTypedValue extends PdfValue
{
	private PdfValueType type;
	private String text;
	
	public PdfValueType getType()
	{
		return type;
	}

    @Override
    public String formatValue()
    {
    	StringBuilder sb = new StringBuilder();
    	if (getType() == PdfValueType.TEXT)
    	{
    		TextBuilder.appendFormatted(sb, TextUtils.decode(""), getText());
    	}
    	else
    	{
    		PdfValueType t = getType();
    		TextBuilder.append(sb,
    				TypeHandlerRegistry.getHandler(
    					VariantConverter.typeOf(PdfValueType.class))
    					.format(t));
    	}
    	return sb.toString();
    }

    /**
     * Creates a value of the given type backed by an empty token.
     *
     * @param pvt
     */
    public PdfTypedValue(PdfValueType pvt)
    {
        super(Token.createEmpty());
        type = pvt;
    }

    public String getText()
    {
        return text;
    }

    public PdfTypedValue(Token token)
    {
        super(token);
        if (token.getEncodingType() == TokenType.QUOTED_STRING)
        {
            text = TokenUtil.escapeQuotes(token);
            type = PdfValueType.TEXT;
        }

        else
        {
            type = PdfValueType.fromCode(token.getEncodingType().getCode());
        }
    }

	public static PdfTypedValue empty()
	{
		return new PdfTypedValue(PdfValueType.EMPTY);
	}
}
