package com.aspose.email;

class TokenValue extends BaseName {
	public static final TokenValue instanceW;
	public static final TokenValue instanceX;
	public static final TokenValue instanceY;
	public static final TokenValue instanceZ;
	public static final TokenValue instanceA;
	private final String value;

	/// <summary>
	/// Initializes a new instance of the TokenValue class.
	/// </summary>
	/// <param name="value">The value.</param>
	public TokenValue(String value) {
		super(TOKEN_VALUE);
		this.value = HeaderTextUtils.unquote(value);
	}

	/// <summary>
	/// Gets the value of parameter.
	/// </summary>
	@Override
	protected String getValue() {
		return this.value;
	}

	static {
		instanceW = new TokenValue(StringDecoder.a(new byte[]{}));
		instanceX = new TokenValue(StringDecoder.a(new byte[]{}));
		instanceY = new TokenValue(StringDecoder.a(new byte[]{}));
		instanceZ = new TokenValue(StringDecoder.a(new byte[]{}));
		instanceA = new TokenValue(StringDecoder.a(new byte[]{}));
	}
}
