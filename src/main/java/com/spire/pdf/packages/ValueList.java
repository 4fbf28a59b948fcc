/*
 * A TokenListBase typed as LIST whose value is a ListValue. The constructors pass the LIST type to
 * the base. parseValues runs a ListParser over the token sequence and wraps its result. create
 * starts from an empty ListValue.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ValueList extends
		TokenListBase<ListValue>
{
	/// <param name="value">代表一个 ListValue 实例</param>
	public ValueList(ListValue value)
	{
		super(TokenType2.LIST, value);
	}
	/// <param name="token">代表一个 Token 实例</param>
	/// <param name="values">包含一系列的 Token 实例</param>
	public ValueList(Token token, IGenericList<Token> values)
	{
		super(TokenType2.LIST, token, values);
	}
	private ValueList() 
	{
	}
	public static ValueList create()
	{
		return new ValueList(ListValue.empty());
	}
	public ValueList(Token token,
			Token[] values)
	{
		super(TokenType2.LIST, token, values);
	}
	@Override
	public TokenListBase<ListValue> newInstance()
	{
		// Returns a blank instance through the private constructor, which passes no token type or
		// value to the base.
		return new ValueList();
	}
	@Override
	public ListValue parseValues(IGenericList<Token> values)
	{
		ListParser listParser = new ListParser(getToken(), values);
		listParser.parse();
		// The parser's result is wrapped in a new ListValue on every call, so repeated parsing
		// never shares one value object.
		return new ListValue(listParser.getResult());
	}
}
