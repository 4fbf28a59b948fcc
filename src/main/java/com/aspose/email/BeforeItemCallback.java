package com.aspose.email;

import com.aspose.email.system.MulticastDelegate;

/**
 * Represents the method called before a folder or a message is restored to the server.
 */
public abstract class BeforeItemCallback extends MulticastDelegate
{
	/**
	 * Called before the item is restored.
	 *
	 * @param args The item about to be restored.
	 */
	public abstract void invoke(ItemCallbackArgs args);
}
