package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

/** 
 Represents a list of instant messenger addresses.
*/
public class InstantMessengerList implements IGenericList<InstantMessengerAddress>
{
	/** 
	 Adds the specified <see cref="T:com.aspose.email.InstantMessengerAddress"/> into the collection.
	 
	 @param value <see cref="T:com.aspose.email.InstantMessengerAddress"/>
	*/
	public final void add(InstantMessengerAddress value)
	{
		// At most one entry per category is preferred: a preferred newcomer first clears the flag
		// on the entries of its category already listed.
		if (value.getPrefered())
		{
			for (InstantMessengerAddress add : items)
			{
				if (InstantMessengerCategory.op_Equality(add.getCategory(), value.getCategory()))
				{
					add.setPrefered(false);
				}
			}
		}
		items.addItem(value);
	}

	/** 
	 Inserts the specified <see cref="T:com.aspose.email.InstantMessengerAddress"/> into the specified index.
	 @param index The index of the item.
	 @param value The <see cref="T:com.aspose.email.InstantMessengerAddress"/> object to be inserted.
	*/
	public final void insert(int index, InstantMessengerAddress value)
	{
		// Same rule as add; the index plays no part in it.
		if (value.getPrefered())
		{
			for (InstantMessengerAddress add : items)
			{
				if (InstantMessengerCategory.op_Equality(add.getCategory(), value.getCategory()))
				{
					add.setPrefered(false);
				}
			}
		}
		// The flags are cleared before the insert; if the index is refused, they stay cleared.
		items.insertItem(index, value);
	}

	/** 
	 Returns the address of the preferred entry of the specified category, else of its first entry;
	 null when the list has none of that category.
	*/
	public final String get_Item(InstantMessengerCategory category)
	{
		InstantMessengerAddress found = null;
		for (InstantMessengerAddress add : items)
		{
			if (InstantMessengerCategory.op_Equality(add.getCategory(), category))
			{
				if (add.getPrefered())
					return add.getAddress();
				if (found == null)
					found = add;
			}
		}
		return found == null ? null : found.getAddress();
	}

	/** 
	 Returns the item at the specified index.
	*/
	@Override
	public final InstantMessengerAddress get_Item(int index)
	{
		return items.get_Item(index);
	}

	@Override
	public final void set_Item(int index, InstantMessengerAddress value)
	{
		// Same rule; the entry being replaced is cleared as well before it leaves the list.
		if (value.getPrefered())
		{
			for (InstantMessengerAddress add : items)
			{
				if (InstantMessengerCategory.op_Equality(add.getCategory(), value.getCategory()))
				{
					add.setPrefered(false);
				}
			}
		}
		items.set_Item(index, value);
	}

	/** 
	 Determines whether the collection contains an item with the specified InstantMessengerAddress.
	*/
	public final boolean contains(InstantMessengerAddress value)
	{
		return items.containsItem(value);
	}

	/** 
	 Clears the collection.
	*/
	@Override
	public final void clear()
	{
		items.clear();
	}

	/** 
	 Determines the index of the specified InstantMessengerAddress
	*/
	public final int indexOf(InstantMessengerAddress value)
	{
		return items.indexOf(value);
	}

	/** 
	 Removes the specified InstantMessengerAddress
	 
	 @param value The item
	 @return true if item exsist in the collection
	*/
	public final boolean remove(InstantMessengerAddress value)
	{
		// Removing the preferred entry promotes no other; get_Item(category) then falls back to
		// the first entry of that category.
		return items.removeItem(value);
	}

	/** 
	 Deletes the item from the list
	 
	 @param index The index of the item
	*/
	@Override
	public final void removeAt(int index)
	{
		items.removeAt(index);
	}

	@Override
	public final boolean isReadOnly()
	{
		return items.isReadOnly();
	}

	public final void copyTo(InstantMessengerAddress[] array, int index)
	{
		items.copyToTArray(array, index);
	}
	/**
	 * The only store of the entries; every method delegates to it.
	 */
	private final List<InstantMessengerAddress> items = new List<InstantMessengerAddress>();

	/** 
	 Returns the number of items.
	*/
	@Override
	public final int size()
	{
		return items.size();
	}
	/**
	 * A lock for callers; none of the list's own methods lock on it.
	 */
	private final Object syncRoot = new Object();

	public final Object getSyncRoot()
	{
		return syncRoot;
	}

	/** 
	 Allows the user to use a foreach-loop to iterate through the list.
	 
	 @return <see cref="T:com.aspose.email.InstantMessengerAddress"/>
	*/
	@Override
	public final IGenericEnumerator<InstantMessengerAddress> iterator()
	{
		return items.iterator();
	}

	/** Adds an item to the <see cref="T:com.aspose.email.InstantMessengerList" /> . */
	@Override
	public void addItem(final InstantMessengerAddress value)
	{
		// Goes through add so the preferred rule also holds for adds made through the list
		// interface.
		add(value);
	}

	/** Removes the first occurrence of a specific object from the <see cref="T:com.aspose.email.InstantMessengerList" /> . */
	@Override
	public boolean removeItem(final InstantMessengerAddress value)
	{
		return remove(value);
	}

	/** Inserts an item to the <see cref="T:com.aspose.email.InstantMessengerList" /> at the specified index. */
	@Override
	public void insertItem(final int index, final InstantMessengerAddress value)
	{
		// Goes through insert for the same reason.
		insert(index, value);
	}

	/** Determines the index of a specific item in the <see cref="T:com.aspose.email.InstantMessengerList" /> . */
	@Override
	public int indexOfItem(final InstantMessengerAddress value)
	{
		return indexOf(value);
	}

	/** Determines whether the <see cref="T:com.aspose.email.InstantMessengerList" />  contains a specific value. */
	@Override
	public boolean containsItem(final InstantMessengerAddress value)
	{
		return contains(value);
	}

	/** Copies the elements of the <see cref="T:com.aspose.email.InstantMessengerList" />  to an <see cref="T:com.aspose.email.system.Array" /> , starting at a particular <see cref="T:com.aspose.email.system.Array" /> index. */
	@Override
	public void copyToTArray(final InstantMessengerAddress[] array, final int index)
	{
		copyTo(array, index);
	}
}
