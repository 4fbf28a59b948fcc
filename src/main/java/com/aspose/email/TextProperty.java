/*
 * A TEXT property key that stores its value as a TextValue, returns it as a string, and carries an
 * enabled toggle that starts as true.
 */
package com.aspose.email;

class TextProperty extends PropertyKey implements Toggleable
{
    
	@Override
	protected void setValue(String value) {
		this.value = new TextValue(value);
	}

	private TextValue value;

	@Override
	protected String getValue() {
		// Reads null until setValue has run, as it does after the no-argument constructor.
		return value == null ? null : value.toString();
	}

    public TextProperty() {
        super(TEXT);
    }
    
    public TextProperty(ParameterCollection p, String value) {
        super(TEXT, p);
        setValue(value);
    }
    
    private boolean enabled = true;
    
    @Override
    public boolean isEnabled()
    {
        return enabled;
    }

    @Override
    public void setEnabled(boolean value)
    {
        enabled = value;
    }
}
