package com.aspose.email;


class TextProperty extends PropertyKey {
	public TextProperty() {
		super(keyUpperI);
	}

	public TextProperty(ParameterCollection parameters, String value) {
		super(keyUpperI, parameters);
		setValue(value);
	}

	@Override
	protected void setValue(String value) {
		this.value = new TextValue(value);
	}

	private TextValue value;

	@Override
	protected String getValue() {
		return value == null ? null : value.toString();
	}
}
