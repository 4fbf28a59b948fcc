/*
 * Holds an address-kind header field whose text is normalized each time it is set: when a fixed
 * prefix is found, only the address inside the angle brackets after it is kept, together with the
 * prefix.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;

class AddressHeader extends HeaderField
{
	/**
	 * Stays null until setValue runs, because the no-argument constructor never sets it; getValue
	 * then returns null.
	 */
	private TextBuilder value;

	public AddressHeader()
	{
		super(ADDRESS_KIND);
	}

	public AddressHeader(ParameterCollection parameters, String value)
	{
		super(ADDRESS_KIND, parameters);
		setValue(value);
	}

	@Override
	protected void setValue(String value)
	{
		this.value = new TextBuilder(extractAddress(value), 0);
	}

	@Override
	protected String getValue()
	{
		return this.value == null ? null : this.value.toString();
	}

	/*
	 * Removes the angle brackets around the address that follows the prefix.
	 */
	private String extractAddress(String value)
	{
		if (com.aspose.email.internal.numerics.StringHelper.isNullOrEmpty(value))
		{
			return value;
		}

		String start = zbit.a(new byte[]{});
		int prefixIndex = com.aspose.email.internal.numerics.StringHelper.indexOf(value, start, (short) 5);
		if (prefixIndex >= 0)
		{
			String rest = com.aspose.email.internal.numerics.StringHelper.substring(value, prefixIndex + start.length());
			// If the text after the prefix equals a second fixed string, that text alone is
			// returned and the prefix is dropped.
			if (com.aspose.email.internal.numerics.StringHelper.areEqual(zbit.a(new byte[]{}), rest))
			{
				return rest;
			}

			// Both brackets are searched from the start of rest. Example: rest "Name <a@b>" gives
			// begIndex 5 and endIndex 9, so the length is 9-6=3 and the result is the prefix
			// followed by "a@b".
			int begIndex = com.aspose.email.internal.numerics.StringHelper.indexOf(rest, "<", (short) 5);
			if (begIndex >= 0)
			{
				int endIndex = com.aspose.email.internal.numerics.StringHelper.indexOf(rest, ">", (short) 5);
				if (endIndex >= 0)
				{
					final String address = com.aspose.email.internal.numerics.StringHelper.substring(rest, begIndex + 1, endIndex - (begIndex + 1));
					return com.aspose.email.internal.numerics.StringHelper.concat(new String[] {
						start,
						address
					});
				}

			}

		}

		// Null, empty, no prefix, or a missing bracket all leave the input unchanged.
		return value;
	}

}
