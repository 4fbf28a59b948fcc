/*
 * Named value holding a NameValue built from the unquoted file name. getValue renders it with
 * toString under the name URI_REQUEST.
 */
package com.aspose.email;

class UriRequest extends BaseName
{
	private final NameValue nameValue;

	public NameValue getUri()
	{
		return nameValue;
	}

	public UriRequest(String fileName)
	{
		this(new NameValue(HeaderTextUtils.unquote(fileName)));
	}

	public UriRequest(NameValue fileName)
	{
		super(URI_REQUEST);
		this.nameValue = fileName;
	}

	@Override
	protected String getValue()
	{
		return getUri().toString();
	}
}
