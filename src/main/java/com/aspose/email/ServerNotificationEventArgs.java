package com.aspose.email;

import com.aspose.email.system.EventArgs;

/**
 * Contains arguments for the event.
*/
public class ServerNotificationEventArgs extends EventArgs
{
	/** 
	 The folder on which events were fired.
	 
	*/
	private int folder;
	public final int getFolder()
	{
		return folder;
	}
	final void setFolder(int value)
	{
		folder = value;
	}
	@Deprecated
	public final int getFolderType()
	{
		return getFolder();
	}

	/** 
	 The event types, fired in the folder.
	 
	*/
	private int eventTypes;
	public final int getEventTypes()
	{
		return eventTypes;
	}
	final void setEventTypes(int value)
	{
		eventTypes = value;
	}

	/** 
	 Initializes a new instance of the class.
	 
	 @param folder The folder in which the event occurred.
	 @param eventTypes The type or types of events.
	*/
	public ServerNotificationEventArgs(int folder, int eventTypes)
	{
		setFolder(folder);
		setEventTypes(eventTypes);
	}
}
