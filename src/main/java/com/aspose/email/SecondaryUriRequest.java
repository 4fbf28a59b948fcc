/*
 * Named value holding a NameValue built from the unquoted file name. getValue renders it with
 * toString under the name SECONDARY_URI_REQUEST.
 */
package com.aspose.email;

class SecondaryUriRequest extends BaseName
{
	private final NameValue nameValue;

	public NameValue getUri()
	{
		return nameValue;
	}

	public SecondaryUriRequest(String fileName)
	{
		this(new NameValue(HeaderTextUtils.unquote(fileName)));
	}

	public SecondaryUriRequest(NameValue fileName)
	{
		super(SECONDARY_URI_REQUEST);
		this.nameValue = fileName;
	}

	@Override
	protected String getValue()
	{
		return getUri().toString();
	}
}
