package com.spire.pdf.packages;

/**
 * The counters of a style as StyleQueries gives them: the COUNTERS property's value as the style sheet writes it.
 */
public class CounterModel
{
	private final String text;

	private CounterModel(String text)
	{
		this.text = text;
	}

	public static CounterModel create(String text)
	{
		return new CounterModel(text);
	}

	public String getText()
	{
		return text;
	}

	@Override
	public String toString()
	{
		// String.valueOf turns a null text into "null" instead of returning null.
		return String.valueOf(text);
	}
}
