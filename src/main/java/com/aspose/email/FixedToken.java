/*
 * Holds a fixed text token as a BaseName of the FIXED_TOKEN kind and returns it as its value. The
 * text is stored with its quotes removed. Five shared instances are built from decoded strings.
 */
package com.aspose.email;

class FixedToken extends BaseName
{
	public static final FixedToken QUOTED = new FixedToken(StringDecoder.decode(new byte[]{}));
	public static final FixedToken UNKNOWN = new FixedToken(StringDecoder.decode(new byte[]{}));
	public static final FixedToken THIRD_TOKEN = new FixedToken(StringDecoder.decode(new byte[]{}));
	public static final FixedToken FOURTH_TOKEN = new FixedToken(StringDecoder.decode(new byte[]{}));
	public static final FixedToken FIFTH_TOKEN = new FixedToken(StringDecoder.decode(new byte[]{}));
	private final String value;

	public FixedToken(String text)
	{
		super(FIXED_TOKEN);
		// The text is unquoted once here, so each call to getValue returns the same stored string.
		this.value = HeaderTextUtils.unquote(text);
	}

	@Override
	protected String getValue()
	{
		return this.value;
	}
}
