package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * Represents a collection of MessageInfo objects: the messages of a folder of a personal storage.
 */
public class MessageInfoCollection extends List<MessageInfo>
{
	/**
	 * Initializes a new instance of the MessageInfoCollection class.
	 */
	public MessageInfoCollection()
	{
	}

	/**
	 * Initializes a new instance of the MessageInfoCollection class with the given messages.
	 *
	 * @param items The messages.
	 */
	public MessageInfoCollection(Iterable<? extends MessageInfo> items)
	{
		// The items go straight to the List constructor; this class adds no checks of its own.
		super(items);
	}
}
