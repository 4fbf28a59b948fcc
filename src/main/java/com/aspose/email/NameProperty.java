/*
 * A property under keyG whose text is parsed into a UtcOffset when set and formatted back with
 * toString when read; with no offset, getValue yields an empty string.
 */
package com.aspose.email;

class NameProperty extends PropertyKey {
	private UtcOffset value;

	/**
	 * Gets the value of this property.
	 * 
	 */
	public UtcOffset getOffset() {
		return value;
	}

	public NameProperty() {
		super(keyG);
	}

	public NameProperty(String value) {
		super(keyG);
		setValue(value);
	}

	public NameProperty(ParameterCollection parameters, String value) {
		super(keyG, parameters);
		setValue(value);
	}

	public NameProperty(UtcOffset value) {
		super(keyG);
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
