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
		super(secondaryKind);
		this.nameValue = fileName;
	}

	protected String describe()
	{
		return getUri().toString();
	}
}
