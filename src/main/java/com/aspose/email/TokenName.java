/*
 * Name value holding a token with its quoting removed by HeaderTextUtils.unquote; getValue returns
 * that stripped form.
 */
package com.aspose.email;

// Represents a token
class TokenName extends BaseName
{
	private final String token;
	public static final TokenName emptyToken = new TokenName(StringDecoder.decode(new byte[]{}));
	public static final TokenName nullToken = new TokenName(StringDecoder.decode(new byte[]{}));

	public TokenName(String value)
	{
		super(FLAG_VALUE);
		token = HeaderTextUtils.unquote(value);
	}

	@Override
	protected String getValue()
	{
		return token;
	}
}
