/*
 * Property under keyY that holds a plain string value, plus a Toggleable enabled switch.
 */
package com.aspose.email;

class IdHeader extends PropertyKey implements Toggleable
{
	public IdHeader()
	{
		super(PropertyKey.keyY);
	}

	public IdHeader(String value)
	{
		super(PropertyKey.keyY);
		setValue(value);
	}

	public IdHeader(ParameterCollection parameters, String value)
	{
		super(PropertyKey.keyY, parameters);
		setValue(value);
	}

	@Override
	protected void setValue(String value)
	{
		this.value = value;
	}

	private String value;

	@Override
	protected String getValue()
	{
		return value;
	}

	@Override
	public boolean isEnabled()
	{
		return enabled;
	}

	@Override
	public void setEnabled(boolean value)
	{
		this.enabled = value;
	}

	/**
	 * Starts as true, so the header counts as enabled until setEnabled(false) is called.
	 */
	private boolean enabled = true;
}
