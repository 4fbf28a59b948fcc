package com.aspose.email;

/**
 * The format type parameter (FMTTYPE) of a property value, a media type such as text/html.
 */
final class ContentTypeParameter extends BaseName
{
	static final String NAME = "FMTTYPE";


	private final String value;

	ContentTypeParameter(String value)
	{
		super(NAME);
		// Kept as given, with no check that it is a media type.
		this.value = value;
	}

	@Override
	protected String getValue()
	{
		return this.value;
	}
}
