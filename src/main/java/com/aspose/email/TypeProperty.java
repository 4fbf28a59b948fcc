package com.aspose.email;

/**
 * Same offset handling as NameProperty, but registered under keyH: the text is parsed into a
 * UtcOffset, and a null offset is written as an empty string.
 */
class TypeProperty extends PropertyKey {
	private UtcOffset value;

	/**
	 * Gets the value of this property.
	 * 
	 */
	public UtcOffset getOffset() {
		return value;
	}

	public TypeProperty() {
		super(keyH);
	}

	public TypeProperty(String value) {
		super(keyH);
		setValue(value);
	}

	public TypeProperty(ParameterCollection parameters, String value) {
		super(keyH, parameters);
		setValue(value);
	}

	public TypeProperty(UtcOffset value) {
		super(keyH);
		this.value = value;
	}

	@Override
	protected void setValue(String value) {
		this.value = new UtcOffset(value);
	}

	@Override
	protected String getValue() {
		if (value != null) {
			return value.toString();
		}
		return "";
	}
}
