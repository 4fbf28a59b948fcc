package com.aspose.email;

/**
 * Options for loading a message in the EML (MIME) format.
 */
public class EmlLoadOptions extends LoadOptions
{
	// whether TNEF attachments of the message are kept as attachments.
	private boolean preserveTnefAttachments;

	/**
	 * Initializes a new instance of the EmlLoadOptions class.
	 */
	public EmlLoadOptions()
	{
		// Marks these options as EML. preserveTnefAttachments starts false, so by default TNEF is
		// read into the message.
		messageFormat = MessageFormat.getEml();
	}

	/**
	 * Gets a value indicating whether TNEF attachments are kept as they are (true) or read
	 * into the message (false).
	 */
	public final boolean getPreserveTnefAttachments()
	{
		return this.preserveTnefAttachments;
	}

	public final void setPreserveTnefAttachments(boolean value)
	{
		this.preserveTnefAttachments = value;
	}
}
