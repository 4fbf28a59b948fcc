package com.spire.pdf.packages;

/**
 * The line contains cached value. 
 */
public class TokenValue extends TokenBase
{ 
	/** Indicates that token calculates.*/
	private boolean resultSet;
	/** Result of the line */
	private LengthValue result;
	/** Kind of token.*/
	private TokenKind kind;

	/*Get the result of a line.*/
	public LengthValue getResult()
	{
		return this.result;
	}
	/** The length of the token, as its style readers name it (getResult). */
	public LengthValue getValue()
	{
		return this.getResult();
	}


	/*Convert instance of string*/
	@Override
	public String toString()
	{
		StringBuilder sb1 = new StringBuilder();
		StringBuilder sb = sb1;
		if (this.isResultSet())
		{
			TextBuilder.appendNullSafe(sb, this.getResult());
		}
		else
		{
			TextBuilder.appendValue(sb, TypeHandlerRegistry.getHandler(VariantConverter.typeOf(TokenKind.class)).format(this.getKind()));
		}
		return sb.toString();
	}
	

	/**Creates instance of <see cref="TokenValue"/> class with default values for non calculated token.
	 */
	public TokenValue()
	{
		super(Token.createEmpty());
		this.setKind(TokenKind.DEFAULT_KIND);
	}

	/** Indicate that token is already calculated.*/
	public boolean isResultSet()
	{
		return this.resultSet;
	}
                

	/*Set the kind of token.*/
	private void setKind(TokenKind value)
	{
		this.kind = value;
		this.resultSet = false;
	}

	/**Creates instance of <see cref="TokenValue"/> class with default values for calculated token.
	 * @param text The string for initialize token.
	 */
	public TokenValue(Token text)
	{
		super(text);

		switch (text.getEncodingType())
		{
		case AUTO:
		case INHERIT:
		case INITIAL:
		case NONE:
		case NORMAL:
		case UNSET:
			this.setKind(TokenKind.fromCode(text.getEncodingType().getValue()));
			break;


		default:
			OperandParser opParser = new OperandParser(true);
			this.setResult(LengthValue.copyOf(opParser.parse(text)));
			break;
		}

	}

	/** A value read from the first value token of a property's tokens (white space and comments passed over). */
	public TokenValue(com.spire.ms.System.Collections.Generic.IGenericList<Token> tokens)
	{
		this(new TokenScanner(Token.createEmpty(), tokens).getToken());
	}

	/**Creates instance of <see cref="TokenValue"/> class for a token already calculated to the length.
	 * @param text The token the value was read from.
	 * @param value The length of the token.
	 */
	public TokenValue(Token text, LengthValue value)
	{
		super(text);
		this.setResult(value);
	}

	/** A value read from the token as a plain number (a font weight: 100 to 900). */
	public TokenValue(Token text, int number)
	{
		this(text, new LengthValue(number, DefaultValues2.NUMBER));
	}

	/** A value read from the token, as a length of the operand's number and unit. */
	public TokenValue(Token text, Operand2 value)
	{
		this(text, value == null ? null : LengthValue.copyOf(value));
	}

	/**The keyword text the token was given (empty for the default token).*/
	public String getData()
	{
		return this.getText();
	}

	/**The type of value of token.*/
	public TokenKind getKind()
	{
		return this.kind;
	}

	/**Default token without none symbols.*/
	public static TokenValue create()
	{
		return new TokenValue();
	}

	/**Token already calculated.*/
	private void setResult(LengthValue value)
	{
		this.result = value;
		this.resultSet = true;
	}
}
