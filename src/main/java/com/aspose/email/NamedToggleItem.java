package com.aspose.email;

/** 
 Represents named collection item.
*/
class NamedToggleItem extends BaseName implements Toggleable
{
	private final String name;

	/** 
	 Creates a new instance.
	 
	 @param name Item name.
	*/
	public NamedToggleItem(String name)
	{
		super("");
		this.name = HeaderTextUtils.unquote(name);
	}

	/** 
	 Gets the name of the item.
	 
	*/
	@Override
	protected String getValue()
	{
		return this.name;
	}

	private boolean enabled = true;

	/** 
	 Indicates whether the collection item is enabled.
	 
	 @return true if item is enabled; otherwise false.
	*/
	@Override
	public boolean isEnabled()
	{
		return this.enabled;
	}

	@Override
	public void setEnabled(boolean value)
	{
		this.enabled = value;
	}
}
