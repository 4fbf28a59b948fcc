package com.spire.pdf.packages;

/**
 * The entries of a style as StyleQueries gives them: the ENTRIES property's value as the style sheet writes it.
 */
public class EntryModel
{
	private final String text;

	private EntryModel(String text)
	{
		this.text = text;
	}

	/**
	 * Keeps the text as given, null included, with no checks.
	 */
	public static EntryModel create(String text)
	{
		return new EntryModel(text);
	}

	public String getText()
	{
		return text;
	}

	@Override
	public String toString()
	{
		// String.valueOf gives "null" rather than throwing when the text is null.
		return String.valueOf(text);
	}
}
