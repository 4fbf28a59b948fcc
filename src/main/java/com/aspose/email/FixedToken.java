package com.aspose.email;

class FixedToken extends BaseName
{
	public static final FixedToken FIRST_TOKEN = new FixedToken(StringDecoder.decode(new byte[]{}));
	public static final FixedToken SECOND_TOKEN = new FixedToken(StringDecoder.decode(new byte[]{}));
	public static final FixedToken THIRD_TOKEN = new FixedToken(StringDecoder.decode(new byte[]{}));
	public static final FixedToken FOURTH_TOKEN = new FixedToken(StringDecoder.decode(new byte[]{}));
	public static final FixedToken FIFTH_TOKEN = new FixedToken(StringDecoder.decode(new byte[]{}));
	private final String value;

	public FixedToken(String text)
	{
		super(tokenKind);
		this.value = HeaderTextUtils.unquote(text);
	}

	@Override
	protected String getValue()
	{
		return this.value;
	}
}
