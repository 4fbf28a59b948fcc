package com.aspose.email;

/**
 * <p>Options for saving a message as HTML.</p>
 */
public class HtmlSaveOptions extends SaveOptions
{
	private int htmlFormatOptions = HtmlFormatOptions.None;
	/**
	 * Embedding is the default, so the handler is used only after this is set to false.
	 */
	private boolean embedResources = true;
	private SaveResourceHandler saveResourceHandler;
	/**
	 * False by default, so the charset is not checked unless requested.
	 */
	private boolean checkBodyContentEncoding;

	/**
	 * <p>Initializes a new instance of the HtmlSaveOptions class.</p>
	 */
	public HtmlSaveOptions()
	{
		// Every instance starts with the HTML save type.
		setMailMessageSaveType(MailMessageSaveType.getHtmlFormat());
	}

	/**
	 * <p>Gets the {@link HtmlFormatOptions} flags: whether and how the message header is written above the body.</p>
	 */
	public final int getHtmlFormatOptions()
	{
		return htmlFormatOptions;
	}

	/**
	 * <p>Sets the {@link HtmlFormatOptions} flags.</p>
	 */
	public final void setHtmlFormatOptions(int value)
	{
		// The value is stored as given. It is a set of HtmlFormatOptions flags combined with OR.
		htmlFormatOptions = value;
	}

	/**
	 * <p>Gets whether linked resources and attachments are embedded in the HTML (as data URIs);
	 * otherwise the {@link #getSaveResourceHandler()} saves them. The default is true.</p>
	 */
	public final boolean getEmbedResources()
	{
		return embedResources;
	}

	/**
	 * <p>Sets whether resources are embedded in the HTML.</p>
	 */
	public final void setEmbedResources(boolean value)
	{
		embedResources = value;
	}

	/**
	 * <p>Gets the handler that saves each resource and gives the reference the HTML uses for it.</p>
	 */
	public final SaveResourceHandler getSaveResourceHandler()
	{
		return saveResourceHandler;
	}

	/**
	 * <p>Sets the handler that saves each resource.</p>
	 */
	public final void setSaveResourceHandler(SaveResourceHandler value)
	{
		saveResourceHandler = value;
	}

	/**
	 * <p>Gets whether the charset named in the HTML body is checked against the body's encoding.</p>
	 */
	public final boolean getCheckBodyContentEncoding()
	{
		return checkBodyContentEncoding;
	}

	/**
	 * <p>Sets whether the charset named in the HTML body is checked against the body's encoding.</p>
	 */
	public final void setCheckBodyContentEncoding(boolean value)
	{
		checkBodyContentEncoding = value;
	}
}
