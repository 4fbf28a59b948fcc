package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;

/** 
 Provides basic structure for Id in external system.
*/
public class ObjectIdentifier
{
	private final Dictionary<String, String> values = new Dictionary<String, String>();
	private final Object lock = new Object();
	
	/** 
	 Initializes a new instance of the ObjectIdentifier class.
	*/
	public ObjectIdentifier()
	{}

	ObjectIdentifier(String type, String value)
	{
		values.addItem(type, value);
	}

	final String getProperty(String type)
	{
		String retValue = null;
		synchronized (lock)
		{
			if (values.containsKey(type))
			{
				retValue = values.get_Item(type);
			}
		}
		
		return retValue;
	}

	// a blank value removes the entry
	final void setProperty(String type, String value)
	{
		synchronized (lock)
		{
			if (values.containsKey(type))
			{
				String oldValue = value != null ? value : StringHelper.EMPTY;
				if (StringHelper.areEqual(StringHelper.trim(oldValue), StringHelper.EMPTY))
				{
					values.removeItemByKey(type);
				}
				else
				{
					values.set_Item(type, value);
				}
			}
			else
			{
				if (!StringHelper.areEqual(StringHelper.trim(value != null ? value : StringHelper.EMPTY), StringHelper.EMPTY))
				{
					values.addItem(type, value);
				}
			}
		}
	}

	/** 
	 Gets value of the Identifier created by the EWS system.
	 @return EWS Message Id. 
	*/
	public final String getEWSId()
	{
		return getProperty(ImapStringConstants.EWS_KEY);
	}

	final void setEWSId(String value)
	{
		setProperty(ImapStringConstants.EWS_KEY, value);
	}
	
	/** 
	 Gets value of the Identifier created by the WebDav system.
	 @return WebDav Message Id.
	*/
	public final String getWebDavId()
	{
		return getProperty(ImapStringConstants.WEB_DAV_KEY);
	}

	final void setWebDavId(String value)
	{
		setProperty(ImapStringConstants.WEB_DAV_KEY, value);
	}
	
	/** 
	 Gets value of the Identifier created by the Google system.
	 @return Google Message Id.
	*/
	public final String getGoogleId()
	{
		return getProperty(ImapStringConstants.GOOGLE_KEY);
	}

	final void setGoogleId(String value)
	{
		setProperty(ImapStringConstants.GOOGLE_KEY, value);
	}

	final void setChangeKey(String value)
	{
		setProperty(IdentifierKeys.CHANGE_KEY, value);
	}

	final void setEntryId(String value)
	{
		setProperty(IdentifierKeys.ENTRY_ID, value);
	}
}
