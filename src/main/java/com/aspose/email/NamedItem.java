package com.aspose.email;

/**
 * An entry of a {@link NamedItemGroup}: an e-mail address with its display name and id.
 */
final class NamedItem
{
	String email;
	String name;
	String id;

	NamedItem()
	{
	}

	final NamedItem copy()
	{
		NamedItem result = new NamedItem();
		result.email = this.email;
		result.name = this.name;
		result.id = this.id;
		return result;
	}

	@Override
	public String toString()
	{
		// An empty name counts as missing; with both parts present the result is the name, then
		// the address in angle brackets.
		if (this.name == null || this.name.length() == 0)
		{
			return this.email == null ? "" : this.email;
		}
		return this.email == null ? this.name : this.name + " <" + this.email + ">";
	}
}
