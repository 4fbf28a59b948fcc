package com.aspose.email;

class StringListSetting extends PropertyKey
{

	private CommaSeparatedList list;

	public final CommaSeparatedList getList()
	{
		return list;
	}

	public StringListSetting()
	{
		super(keyUpperX);
		this.list = new CommaSeparatedList();
	}

	public StringListSetting(CommaSeparatedList list)
	{
		super(keyUpperX);
		this.list = (list != null) ? list : new CommaSeparatedList();
	}

	/**
	 * Initializes a new instance of {@link PropertyKey} for property key 'X'.
	 * 
	 * @param more The {@link ParameterCollection} for this property key.
	 * @param value The string representation of property's value.
	 */
	public StringListSetting(ParameterCollection more, String value)
	{
		super(keyUpperX, more);
		setValue(value);
	}

	@Override
	protected void setValue(String value)
	{
		this.list = new CommaSeparatedList(value);
	}

	@Override
	protected String getValue()
	{
		return this.getList().toString();
	}
}
