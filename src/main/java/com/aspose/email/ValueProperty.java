package com.aspose.email;

/**
 * A property under keyUpperF that keeps its text unchanged, without parsing, plus an on/off flag
 * from Toggleable.
 */
class ValueProperty extends PropertyKey implements Toggleable {
	public ValueProperty() {
		super(keyUpperF);
	}

	public ValueProperty(String value) {
		super(keyUpperF);
		setValue(value);
	}

	public ValueProperty(ParameterCollection parameters, String value) {
		super(keyUpperF, parameters);
		setValue(value);
	}

	@Override
	protected void setValue(String value) {
		this.value = value;
	}

	private String value;

	@Override
	protected String getValue() {
		return value;
	}

	/**
	 * Starts enabled, so a new property is on until setEnabled(false) is called.
	 */
	private boolean enabled = true;

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public void setEnabled(boolean value) {
		enabled = value;
	}
}
