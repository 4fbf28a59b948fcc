package com.aspose.email;

/**
 * <p>Options for loading a message from an HTML file: the HTML becomes the body, its inline images
 * and the files of a resource folder become linked resources.</p>
 */
public class HtmlLoadOptions extends LoadOptions
{
	private String pathToResources;
	/**
	 * False by default, so no plain text body is added unless it is set.
	 */
	private boolean shouldAddPlainTextView;

	/**
	 * <p>Initializes a new instance of the HtmlLoadOptions class.</p>
	 */
	public HtmlLoadOptions()
	{
		// The constructor fixes the format to HTML.
		messageFormat = MessageFormat.getHtml();
	}

	/**
	 * <p>Gets the folder whose files are added to the message as resources of the HTML body.</p>
	 */
	public final String getPathToResources()
	{
		return pathToResources;
	}

	/**
	 * <p>Sets the folder whose files are added to the message as resources of the HTML body.</p>
	 */
	public final void setPathToResources(String value)
	{
		pathToResources = value;
	}

	/**
	 * <p>Gets whether a plain text body made from the HTML is added.</p>
	 */
	public final boolean shouldAddPlainTextView()
	{
		return shouldAddPlainTextView;
	}

	/**
	 * <p>Sets whether a plain text body made from the HTML is added.</p>
	 */
	public final void shouldAddPlainTextView(boolean value)
	{
		shouldAddPlainTextView = value;
	}
}
