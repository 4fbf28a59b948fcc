package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

/** 
 Represents distribution list from Exchange server.
*/
public class ExchangeDistributionList
{	
	private String id;
	/**
	 A change key.
	*/
	private String changeKey;
	/**
	 Display name.
	*/
	private String displayName;
	
	/**
	 Gets or sets the display name. 
	*/
	public final String getDisplayName()
	{
		return displayName;
	}

	public final void setDisplayName(String value)
	{
		this.displayName = value;
	}
	/**
	 Gets or sets id.
	*/
	public final String getId()
	{
		return id;
	}
	/**
	 Gets or sets the id.
	*/
	public final void setId(String value)
	{
		this.id = value;
	}
	/**
	 Gets or sets change key.
	*/
	public final String getChangeKey()
	{
		return changeKey;
	}
	/**
	 Gets or sets change key.
	*/
	public final void setChangeKey(String value)
	{
		this.changeKey = value;
	}
	
	/**
	 Converts this instance to MailAddress instance.
	
	 @return The mail address representing the data from this instance.
	*/
	public final MailAddress toMailAddress()
	{
		if (StringHelper.isNullOrEmpty(this.id))
		{	
			throw new AsposeArgumentException(MessageDecoder.decode(new byte[]{}));
		}
		MailAddress address = new MailAddress(MessageDecoder.decode(new byte[]{}), true);
		address.getId().setEWSId(this.id);
		return address;
	}

}
