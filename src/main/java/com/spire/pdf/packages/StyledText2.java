/*
 * Token list of TEXT type whose value is a TextStyle built from the list's own token and its child
 * tokens.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class StyledText2 extends TokenListBase<TextStyle>
{
	@Override
	public TextStyle parseValues(IGenericList<Token> children)
	{
		// StyleBuilder combines this list's token with the children, and the root it returns is
		// wrapped in a new TextStyle.
		StyleBuilder builder = new StyleBuilder(getToken(), children);
		TextStyle root = builder.build();
		return new TextStyle(root);
	}

	public StyledText2(Token encodedText, IGenericList<Token> properties)
	{
		super(TokenType2.TEXT, encodedText, properties);
	}
	@Override
	public TokenListBase<TextStyle> newInstance()
	{
		return new StyledText2();
	}
	private StyledText2()
	{
	}
	public static StyledText2 createDefault()
	{
		// The default style pairs an empty token with a 6.0 length marked as the default value.
		return new StyledText2(new TextStyle(Token.createEmpty(), new LengthValue(6.0f, DefaultValues2.DEFAULT)));
	}
	public StyledText2(TextStyle token)
	{
		super(TokenType2.TEXT, token);
	}
}
