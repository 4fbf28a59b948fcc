/*
 * Holds an ordered list of strings that is parsed from a comma-separated string and rendered back
 * into one.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

class CommaSeparatedList
{

	public CommaSeparatedList()
	{
	}

	/**
	 * ctor.
	 * 
	 * @param value List string rep.
	 */
	public CommaSeparatedList(String value)
	{

		Tokenizer tokenizer = new Tokenizer(value, ",");
		while (tokenizer.hasMoreTokens())
		{
			// Tokens are appended in the order they appear in the input.
			this.items.addItem(tokenizer.nextToken());
		}
	}

	private final List<String> items = new List<String>();

	public final List<String> getItems()
	{
		return this.items;
	}

	public final void add(String item)
	{
		this.items.addItem(item);
	}

	@Override
	public String toString()
	{
		com.aspose.email.internal.text.TextBuilder builder = new com.aspose.email.internal.text.TextBuilder();
		for (String item : this.items)
		{
			// Each item is followed by a comma, so ["a","b"] builds "a,b," before the last comma
			// is cut.
			builder.append(item).append(',');
		}

		// drop the trailing separator
		if (builder.getLength() > 0)
		{
			return builder.substring(0, builder.getLength() - 1);
		}

		// Reached only for an empty list, giving an empty string.
		return builder.toString();
	}
}
