/*
 * String-typed value that stores its input after HeaderTextUtils.unquote and returns it unchanged.
 */
package com.aspose.email;

class UnquotedTextValue extends BaseName
{
	private final String value;
	
	public UnquotedTextValue(String value)
	{
		super(BaseName.STRING_VALUE);
		this.value = HeaderTextUtils.unquote(value);
	}
	
	@Override
	protected String getValue()
	{
		return this.value;
	}
}
