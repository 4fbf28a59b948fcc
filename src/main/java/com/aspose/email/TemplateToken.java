package com.aspose.email;

/**
 * A token of a template: its type, its text and where it starts (line and column).
 */
final class TemplateToken
{
	private final int type;
	private final String text;
	private final int line;
	private final int column;

	/**
	 * Line and column are where the token starts. getStart returns the line and getEnd returns the
	 * column.
	 */
	TemplateToken(int type, String text, int line, int column)
	{
		this.type = type;
		this.text = text;
		this.line = line;
		this.column = column;
	}

	/**
	 * Gets the token type.
	 */
	final int getType()
	{
		return type;
	}

	/**
	 * Gets the token text.
	 */
	final String getText()
	{
		return text;
	}

	/**
	 * Gets the line the token starts on.
	 */
	final int getStart()
	{
		return line;
	}

	/**
	 * Gets the column the token starts at.
	 */
	final int getEnd()
	{
		return column;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
