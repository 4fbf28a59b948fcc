package com.aspose.email;

/**
 * <p>The item given to a {@link BeforeItemCallback}: a folder or a message about to be restored.</p>
 */
public class ItemCallbackArgs
{
	/**
	 * Object, since it holds either a FolderInfo or a MailMessage; tell them apart with
	 * instanceof.
	 */
	private final Object item;

	/**
	 * Initializes a new instance of the {@link ItemCallbackArgs} class for a folder.
	 *
	 * @param folder The folder.
	 */
	public ItemCallbackArgs(FolderInfo folder)
	{
		// A literal null argument does not compile: it matches both constructors.
		this.item = folder;
	}

	/**
	 * Initializes a new instance of the {@link ItemCallbackArgs} class for a message.
	 *
	 * @param message The message.
	 */
	public ItemCallbackArgs(MailMessage message)
	{
		this.item = message;
	}

	/**
	 * Gets the folder or the message.
	 */
	public final Object getItem()
	{
		return this.item;
	}
}
