/*
 * Pairs a Token with an Operand2 value and encoded, required and flagged flags. The factories
 * build a default instance and set one flag, and toString prints a type name for flagged or
 * required values or else the value.
 */
package com.spire.pdf.packages;

/**
 * 该类存储Token的数据对
 */
public class TokenValue3 extends TokenBase
{
    private Operand2 value;
	private boolean encoded;
	private boolean required;
	private boolean flagged;


	/**
	 * 该方面主要用来创建默认对象。
	 * @return
	 */
	public static TokenValue3 createDefault()
	{
		// Empty token, a 0.0F Operand2 with DefaultValues2.DEFAULT_VALUE, not encoded.
		return new TokenValue3(Token.createEmpty(), new Operand2(0.0F, DefaultValues2.DEFAULT_VALUE), false);
	}


	/**
	 * 该方法用来创建带标志的默认对象。
	 * @return
	 */
	public static TokenValue3 createFlagged()
	{
		TokenValue3 ya = TokenValue3.createDefault();
		ya.flagged = true;

		return ya;
	}


	public boolean isRequired()
	{
		return this.required;
	}


	@Override
	public String toString()
	{
		// Flagged is checked first, so an instance with both flags prints as flagged.
		if (this.isFlagged())
		{
			return TypeHandlerRegistry.getHandler(VariantConverter.typeOf(TokenType.class)).format(TokenType.FLAGGED);
        }
		else if (this.isRequired())
		{
			return TypeHandlerRegistry.getHandler(VariantConverter.typeOf(TokenType.class)).format(TokenType.REQUIRED);
		}

		StringBuilder sb = new StringBuilder();

		// Both branches append the value null-safely; an encoded value also gets decoded text
		// appended after it.
		if (this.encoded == false)
		{
			TextBuilder.appendNullSafe(sb, this.value);
		}
		else
		{
			TextBuilder.appendNullSafe(sb, this.value);
			TextBuilder.appendText(sb, StringDecoder.decodeString(""));
		}

		return sb.toString();
	}


    /**
     * 该方面是该类不带编码标志的构造函数。
     *
     * @param token
     * @param value
     */
    public TokenValue3(Token token, Operand2 value)
    {
        this(token, value, false);
    }


	/**
	 * 该方法主要用来创建标记为必需的默认对象。
	 * @return
	 */
	public static TokenValue3 createRequired()
	{
		TokenValue3 ya = TokenValue3.createDefault();
		ya.required = true;

		return ya;
	}


	/**
	 * 该方法主要用来获取value值。
	 * @return
	 */
    public Operand2 getValue()
    {
        return this.value;
    }


	/**
	 * 该方法用来表示是否标志有效。
	 * @return
	 */
	public boolean isFlagged()
	{
		return this.flagged;
	}


    /**
     * Constructors leave required and flagged false; only createRequired and createFlagged set
     * them.
     */
    public TokenValue3(Token token, Operand2 value, boolean encoded)
    {
        super(token);
        this.value = value;
        this.encoded = encoded;
    }
}
