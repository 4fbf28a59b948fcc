package com.aspose.email;

/**
 * <p>Options for loading a message from MHTML: it is read as EML, and its HTML body is then linked
 * to the resources it carries.</p>
 */
public class MhtmlLoadOptions extends LoadOptions
{
	private boolean preserveTnefAttachments;

	/**
	 * <p>Initializes a new instance of the MhtmlLoadOptions class.</p>
	 */
	public MhtmlLoadOptions()
	{
		// Every instance starts with the MHT format. preserveTnefAttachments starts false.
		messageFormat = MessageFormat.getMht();
	}

	/**
	 * <p>Gets whether TNEF attachments are kept as they are (true) or read into the message (false).</p>
	 */
	public final boolean getPreserveTnefAttachments()
	{
		return preserveTnefAttachments;
	}

	/**
	 * <p>Sets whether TNEF attachments are kept as they are.</p>
	 */
	public final void setPreserveTnefAttachments(boolean value)
	{
		preserveTnefAttachments = value;
	}
}
