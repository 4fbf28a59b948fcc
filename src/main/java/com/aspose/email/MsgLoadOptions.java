package com.aspose.email;

public class MsgLoadOptions extends LoadOptions
{
	// whether TNEF attachments of Msg messages are preserved.
	private boolean preserveTnefAttachments;
	
	/** Field that holds the value for decoding clearsigned contents.*/
	private boolean decodeClearSignedContent;
	
	private boolean keepOriginalEmailAddresses;

	/** 
	 Initializes a new instance of the MsgLoadOptions class. 
	*/
	public MsgLoadOptions()
	{ 
		messageFormat = MessageFormat.getMsg();
		
		this.decodeClearSignedContent = false;
	}
	
	/** 
	 * Gets a value indicating whether TNEF attachments are preserved.
	 */	
	public final boolean getPreserveTnefAttachments()
	{
		return this.preserveTnefAttachments;
	}

	public final void setPreserveTnefAttachments(boolean value)
	{
		this.preserveTnefAttachments = value;
	}
	
	/** Gets a value indicating whether clear-signed content is decoded.
	    The default is <b>false</b>.
     */	
	public final boolean getDecodeClearSignedContent()
	{
		return this.decodeClearSignedContent;
	}

	public final void setDecodeClearSignedContent(boolean value)
	{
		this.decodeClearSignedContent = value;
	}
	
	/**
	 Gets a boolean value indicating whether original email addresses
	 are kept or normalized ones are used.
	 */	
	public final boolean getKeepOriginalEmailAddresses()
	{
		return this.keepOriginalEmailAddresses;
	}

	public final void setKeepOriginalEmailAddresses(boolean value)
	{
		this.keepOriginalEmailAddresses = value;
	}
}
