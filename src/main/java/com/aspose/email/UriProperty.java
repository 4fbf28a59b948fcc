/*
 * Property under keyZ that stores its value parsed as a Uri and returns the Uri's string form.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Uri;
import com.aspose.email.system.exceptions.UriFormatException;

class UriProperty extends PropertyKey
{
	public UriProperty()
	{
		super(PropertyKey.keyZ);
	}

	public UriProperty(ParameterCollection parameters, String value)
	{
		super(PropertyKey.keyZ, parameters);
		setValue(value);
	}

	@Override
	protected void setValue(String value)
	{
		try
		{
			uri = new Uri(value, 0);
		}
		catch (UriFormatException fe)
		{
			// Text that fails to parse leaves no stored value, so getValue then returns null
			// instead of the rejected text.
			uri = null;
		}
	}

	private Uri uri;

	@Override
	protected String getValue()
	{
		return uri == null ? null : uri.toString();
	}
}
