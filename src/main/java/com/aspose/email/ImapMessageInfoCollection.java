/*
 * Keeps message infos in the base positional list and also indexes them in two dictionaries, one
 * by unique id and one by sequence number. Each add, insert, remove and removeAt here changes the
 * list and both dictionaries inside one block synchronized on the object returned by getSyncRoot,
 * so the three stay in step. Static helpers convert to and from arrays and lists, and a list of
 * parsing exceptions is created on first use.
 */
package com.aspose.email;

import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

/** 
 Represents a collection of ImapMessageInfo objects.
*/
public final class ImapMessageInfoCollection extends ImapMessageInfoCollectionBase implements IGenericCollection<ImapMessageInfo>, IGenericEnumerable<ImapMessageInfo>, IGenericList<ImapMessageInfo>
{
	/**
	 * Sequence number 0 counts as no number, so such items are never stored here; a later item
	 * with the same number replaces the earlier entry.
	 */
	private final Dictionary<Integer, ImapMessageInfo> bySequenceNumber = new Dictionary<Integer, ImapMessageInfo>();
	/**
	 * Items with a null unique id are never stored here; a repeated id points to the item added
	 * last.
	 */
	private final Dictionary<String, ImapMessageInfo> byUniqueId = new Dictionary<String, ImapMessageInfo>();
	private List<ElementProcessingException> exceptionList;
	/**
	 * Private lock returned by getSyncRoot; sharing it lets the list and both dictionaries be
	 * changed as one step.
	 */
	private final Object syncRootLock = new Object();

	/** 
	 Initializes new instance of ImapMessageInfoCollection.
	*/
	public ImapMessageInfoCollection()
	{
	}

	/** 
	 Initializes new instance of ImapMessageInfoCollection with list of messages info.
	 
	 @param messageInfoEn List of messages info to initialize.
	*/
	public ImapMessageInfoCollection(Iterable<ImapMessageInfo> messageInfoEn)
	{
		super(IterableConverter.toList(messageInfoEn));
	}

	/** 
	 Adds message info to the collection.
	 
	 @param item Message info.
	*/
	public final void add(ImapMessageInfo item)
	{
		// A null item is rejected before the lock is taken, so no structure is touched.
		if (item == null)
		{
			throw new AsposeArgumentNullException("Parameter '{0}' can not be null", StringDecoder.decode(new byte[]{}));
		}

		synchronized (getSyncRoot())
		{
			if (item.getUniqueId() != null)
			{
				// A repeated id overwrites the entry instead of throwing: adding two items with id
				// "5" leaves both in the list while the dictionary holds the second.
				if (!byUniqueId.containsKey(item.getUniqueId()))
				{
					byUniqueId.addItem(item.getUniqueId(), item);
				}
				else
				{
					byUniqueId.set_Item(item.getUniqueId(), item);
				}
			}

			if (item.getSequenceNumber() != 0)
			{
				if (!bySequenceNumber.containsKey(item.getSequenceNumber()))
				{
					bySequenceNumber.addItem(item.getSequenceNumber(), item);
				}
				else
				{
					bySequenceNumber.set_Item(item.getSequenceNumber(), item);
				}
			}

			// The item is appended to the list even when it replaced another entry in a
			// dictionary.
			super.addItem(item);
		}
	}

	/** 
	 Adds list of messages to collection.
	 
	 @param messageInfos List of messages info to add.
	*/
	public final void addRange(Iterable<ImapMessageInfo> messageInfos)
	{
		// A null sequence is ignored, but each element goes through add, so a null element still
		// throws.
		if (messageInfos == null)
		{
			return;
		}
		for (ImapMessageInfo m : messageInfos)
		{
			this.add(m);
		}
	}

	/** 
	 Removes message info from collection.
	 
	 @param item Message info.
	 @return Operation status.
	*/
	public final boolean remove(ImapMessageInfo item)
	{
		if (item == null)
		{
			throw new AsposeArgumentNullException("Parameter '{0}' can not be null", StringDecoder.decode(new byte[]{}));
		}

		// The position is found before the lock is taken; a missing item returns false with no
		// change.
		int index = indexOfItem(item);

		if (index < 0)
		{
			return false;
		}
		else
		{
			synchronized (getSyncRoot())
			{
				super.removeAt(index);
				if (item.getUniqueId() != null)
				{
					byUniqueId.removeItemByKey(item.getUniqueId());
				}
				if (item.getSequenceNumber() != 0)
				{
					bySequenceNumber.removeItemByKey(item.getSequenceNumber());
				}
			}
			return true;
		}
	}

	/** 
	 Removes message at index.
	 
	 @param index Index of element to remove.
	*/
	@Override
	public final void removeAt(int index)
	{
		// Valid indexes run from 0 to size minus 1; anything else throws before the lock is taken.
		if (index < 0 || index >= this.size())
		{
			throw new AsposeArgumentOutOfRangeException("Index out of range: {0}", index);
		}
		else
		{
			synchronized (getSyncRoot())
			{
				// The item is read before it is removed so its id and sequence number are known
				// for the dictionary cleanup.
				ImapMessageInfo info = this.get_Item(index);
				super.removeAt(index);
				if (info.getUniqueId() != null)
				{
					byUniqueId.removeItemByKey(info.getUniqueId());
				}
				if (info.getSequenceNumber() != 0)
				{
					bySequenceNumber.removeItemByKey(info.getSequenceNumber());
				}
			}
		}
	}

	/** 
	 Inserts message info at the given position.
	 
	 @param index Position index.
	 @param item Message info to insert.
	*/
	public final void insert(int index, ImapMessageInfo item)
	{
		// Unlike removeAt, index equal to size is allowed and appends at the end.
		if (index < 0 || index > this.size())
		{
			throw new AsposeArgumentOutOfRangeException("Index out of range: {0}", index);
		}
		synchronized (getSyncRoot())
		{
			super.insertItem(index, item);
			// Indexing follows the same rules as add: null id and sequence number 0 are skipped,
			// and repeats overwrite.
			if (item.getUniqueId() != null)
			{
				if (!byUniqueId.containsKey(item.getUniqueId()))
				{
					byUniqueId.addItem(item.getUniqueId(), item);
				}
				else
				{
					byUniqueId.set_Item(item.getUniqueId(), item);
				}
			}

			if (item.getSequenceNumber() != 0)
			{
				if (!bySequenceNumber.containsKey(item.getSequenceNumber()))
				{
					bySequenceNumber.addItem(item.getSequenceNumber(), item);
				}
				else
				{
					bySequenceNumber.set_Item(item.getSequenceNumber(), item);
				}
			}
		}
	}

	/**
	 * Null input gives null; otherwise the items are copied into a new List and then into an array
	 * in list order.
	 */
	public static ImapMessageInfo[] to_(ImapMessageInfoCollection messageInfoCol)
	{
		if (messageInfoCol == null)
		{
			return null;
		}
		List<ImapMessageInfo> messageInfo = new List<ImapMessageInfo>(messageInfoCol);
		return messageInfo.toArray(new ImapMessageInfo[0]);
	}

	public static ImapMessageInfoCollection to_ImapMessageInfoCollection(ImapMessageInfo[] messageInfoArr)
	{
		if (messageInfoArr == null)
		{
			return null;
		}
		// The array is wrapped as a generic list and passed to the constructor that takes an
		// iterable.
		return new ImapMessageInfoCollection(Array.toGenericList(messageInfoArr));
	}

	public static List<ImapMessageInfo> to_List(ImapMessageInfoCollection messageInfoCol)
	{
		if (messageInfoCol == null)
		{
			return null;
		}
		return new List<ImapMessageInfo>(messageInfoCol);
	}

	public static ImapMessageInfoCollection to_ImapMessageInfoCollection(List<ImapMessageInfo> messageInfoLst)
	{
		if (messageInfoLst == null)
		{
			return null;
		}
		return new ImapMessageInfoCollection(messageInfoLst);
	}

	@Override
	public final Object getSyncRoot()
	{
		return syncRootLock;
	}

	/** 
	 Represents the exceptions returned by parsing elements.
	*/
	public final java.util.List<ElementProcessingException> getExceptions()
	{
		return getExceptionList();
	}

	/**
	 * Created on first call, so getExceptions never returns null.
	 */
	List<ElementProcessingException> getExceptionList()
	{
		if (exceptionList == null)
		{
			exceptionList = new List<ElementProcessingException>();
		}
		return exceptionList;
	}
}
