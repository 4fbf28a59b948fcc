package com.aspose.email;

class TextNode2 extends HeaderField {
	// the name of the property (hidden)
	static final String textKey = zbit.a(new byte[]{});

	public final static TextNode2 defaultInstance = new TextNode2(zbit.a(new byte[]{}));
	
	private String text;
	
	/**
	 * Initializes a new instance of the TextNode2 class.
	 */
	public TextNode2() {
		super(textKey);
	}

	/**
	 * Initializes a new instance of the TextNode2 class.
	 * 
	 * @param text The text.
	 */
	public TextNode2(String text) {
		super(textKey);
		this.text = text;
	}

	public TextNode2(ParameterCollection parameters, String text) {
		super(textKey, parameters);
		this.text = text;
	}


	@Override
	protected void setValue(String value) {
		this.text = value;
	}

		@Override
		protected String getValue() {
			return this.text;
		}
}
