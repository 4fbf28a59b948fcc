package com.aspose.email;

import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericList;

/// <summary>
/// Represents a collection of IMAP folders.
/// </summary>
public final class ImapFolderInfoCollection extends ImapFolderInfoCollectionBase
	implements IGenericCollection<ImapFolderInfo>, IGenericEnumerable<ImapFolderInfo>, IGenericList<ImapFolderInfo>
{
	/// <summary>
	/// Accelerator for working with folders by name.
	/// So the name of the folder is the key and a link to a folder is the value. 
	/// </summary>
	private final Dictionary<String, ImapFolderInfo> foldersByName = new Dictionary<String, ImapFolderInfo>();

	/// <summary>
	/// Initializes a new instance of the <see cref="ImapFolderInfoCollection"/> class.
	/// </summary>
	public ImapFolderInfoCollection()
	{
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="ImapFolderInfoCollection"/> class
	/// with the specified array of folders.
	/// </summary>
	/// <param name="items">Folders to initialize the collection with.</param>
	public ImapFolderInfoCollection(ImapFolderInfo... items)
	{
		addRange(Array.toGenericList(items));
	}

	/// <summary>
	/// Adds a range of IMAP folders to the collection.
	/// </summary>
	/// <param name="items">The items.</param>
	public final void addRange(IGenericEnumerable<ImapFolderInfo> items)
	{
		if (items != null)
		{
			for (ImapFolderInfo item : items)
			{
				add(item);
			}
		}
	}

	/// <summary>
	/// Adds a IMAP mail folder to the collection.
	/// </summary>
	/// <param name="item">Folder to be added to the collection.</param>
	public final void add(ImapFolderInfo item)
	{
		if (item == null)
		{
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		synchronized (getSyncRoot())
		{
			//Make a cache of folders by name
			if (item.getName() != null)
			{
				//Add or replace the existed folder
				if (!foldersByName.containsKey(item.getName()))
				{
					foldersByName.addItem(item.getName(), item);
				}
				else
				{
					foldersByName.set_Item(item.getName(), item);
				}
			}

			// Adds the item to the collection.
			addItemBase(item);
		}
	}

	private void addItemBase(ImapFolderInfo item)
	{
		super.addItem(item);
	}

	private void removeAtBase(int index)
	{
		super.removeAt(index);
	}
	
	/// <summary>
	/// Removes the folder at the specified index of the collection.
	/// </summary>
	/// <param name="index">The zero-based index of the folder to remove.</param>
	/// <exception cref="AsposeArgumentOutOfRangeException">Index cannot be out of the collection range.</exception>
	@Override
	public final void removeAt(int index)
	{
		// Ensure that the parameter is in the valid range of values.
		if ((index < 0) || (index >= size()))
		{
			throw new AsposeArgumentOutOfRangeException("Parameter '{0}' is out of range",
				StringDecoder.decode(new byte[] {}));
		}

		synchronized (getSyncRoot())
		{
			// Gets an item by its index.
			ImapFolderInfo item = get_Item(index);

			// Removes the item from the collection.
			removeAtBase(index);

			if (item.getName() != null)
			{
				foldersByName.removeItemByKey(item.getName());
			}
		}
	}

	private final Object lock = new Object();
	
	@Override
	public final Object getSyncRoot()
	{
		return lock;
	}
}
