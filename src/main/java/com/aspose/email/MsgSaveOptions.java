package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentException;

public class MsgSaveOptions extends SaveOptions
{
	private boolean preserveOriginalDates;
	private boolean preserveSignature;
	private boolean saveAsTemplate;
	
	/** 
	 Initializes a new instance of the MsgSaveOptions class.
	*/
	public MsgSaveOptions(MailMessageSaveType saveType)
	{
		if (saveType == MailMessageSaveType.getOutlookMessageFormat() || saveType == MailMessageSaveType.getOutlookMessageFormatUnicode())
		{
			this.setMailMessageSaveType(saveType);
		}
		else
		{
			throw new ArgumentException(StringDecoder.a(new byte[] {}));
		}
	}
	
	public final boolean getPreserveOriginalDates()
	{
		return this.preserveOriginalDates;
	}

	public final void setPreserveOriginalDates(boolean value)
	{
		this.preserveOriginalDates = value;
	}
	
	/** 
   		Gets or sets a value indicating where signature
   		should be preserved or not.
	*/
	public final boolean getPreserveSignature() 
	{
		return this.preserveSignature; 
	}

	public final void setPreserveSignature(boolean value) 
	{
		this.preserveSignature = value; 
	}
	
	/** 
	 Gets or sets a value indicating whether message should be saved as template or not.
	*/
	public final boolean getSaveAsTemplate()
	{
		return this.saveAsTemplate;
	}

	public final void setSaveAsTemplate(boolean value)
	{
		this.saveAsTemplate = value;
	}
}
