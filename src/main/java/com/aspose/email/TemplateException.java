package com.aspose.email;

/**
 * Thrown when a template cannot be evaluated; it tells the line and position of the failing node.
 */
public class TemplateException extends com.aspose.email.system.exceptions.Exception
{
	private final int line;
	private final int position;

	/**
	 * Initializes a new instance of the TemplateException class.
	 *
	 * @param message The error message.
	 * @param line The line of the node in the template.
	 * @param position The position of the node in its line.
	 */
	public TemplateException(String message, int line, int position)
	{
		// The message goes to the base exception. Line and position are kept beside it so the
		// error report can show where the node is.
		super(message);
		this.line = line;
		this.position = position;
	}

	/**
	 * Gets the line of the failing node.
	 */
	public final int getLine()
	{
		return line;
	}

	/**
	 * Gets the position of the failing node in its line.
	 */
	public final int getPosition()
	{
		return position;
	}
}
