package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.DateTime;

/** 
 Represents a list of events.
*/
public class EventList implements IGenericList<CustomerEvent>
{
	/** 
	 Gets the Birthday value of the list: that of its item of that category, or null.
	*/
	public final DateTime getBirthday()
	{
		// Returns the first item of the category. Later duplicates, which add or insert allow, are
		// not seen.
		for (CustomerEvent item : this)
		{
			if (EventCategory.op_Equality(item.getCategory(), EventCategory.getBirthday()))
			{
				return item.getDateTime();
			}
		}
		return null;
	}

	/** 
	 Sets the Birthday value: adds it as the item of that category (null removes that item).
	*/
	public final void setBirthday(DateTime value)
	{
		// Walks backward so that removeAt does not shift the items still to be checked. Every
		// birthday item is removed, duplicates included.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			CustomerEvent item = items.get_Item(i);
			if (EventCategory.op_Equality(item.getCategory(), EventCategory.getBirthday()))
			{
				items.removeAt(i);
			}
		}
		// Null stops after the removal, so setBirthday(null) clears the birthday.
		if (value == null)
		{
			return;
		}
		CustomerEvent item = new CustomerEvent();
		item.setDateTime(value);
		item.setCategory(EventCategory.getBirthday());
		// The new item goes to the end, so setting a birthday moves it after the other events.
		add(item);
	}

	/** 
	 Gets the Anniversary value of the list: that of its item of that category, or null.
	*/
	public final DateTime getAnniversary()
	{
		// Like getBirthday, this takes the first anniversary item only.
		for (CustomerEvent item : this)
		{
			if (EventCategory.op_Equality(item.getCategory(), EventCategory.getAnniversary()))
			{
				return item.getDateTime();
			}
		}
		return null;
	}

	/** 
	 Sets the Anniversary value: adds it as the item of that category (null removes that item).
	*/
	public final void setAnniversary(DateTime value)
	{
		// Backward removal, as in setBirthday, drops every anniversary item before the new one is
		// added.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			CustomerEvent item = items.get_Item(i);
			if (EventCategory.op_Equality(item.getCategory(), EventCategory.getAnniversary()))
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		CustomerEvent item = new CustomerEvent();
		item.setDateTime(value);
		item.setCategory(EventCategory.getAnniversary());
		add(item);
	}

	/** 
	 Adds the specified <see cref="T:com.aspose.email.CustomerEvent"/> into the collection.
	 
	 @param value <see cref="T:com.aspose.email.CustomerEvent"/>
	*/
	public final void add(CustomerEvent value)
	{
		// There is no null or duplicate check. A second birthday added here is hidden from
		// getBirthday until setBirthday removes both.
		items.addItem(value);
	}

	/** 
	 Inserts the specified <see cref="T:com.aspose.email.CustomerEvent"/> into the specified index.
	 @param index The index of the item.
	 @param value The <see cref="T:com.aspose.email.CustomerEvent"/> object to be inserted.
	*/
	public final void insert(int index, CustomerEvent value)
	{
		items.insertItem(index, value);
	}

	/** 
	 Returns the item at the specified index.
	*/
	@Override
	public final CustomerEvent get_Item(int index)
	{
		return items.get_Item(index);
	}

	@Override
	public final void set_Item(int index, CustomerEvent value)
	{
		items.set_Item(index, value);
	}

	/** 
	 Determines whether the collection contains an item with the specified CustomerEvent.
	*/
	public final boolean contains(CustomerEvent value)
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
	 Determines the index of the specified CustomerEvent
	*/
	public final int indexOf(CustomerEvent value)
	{
		return items.indexOf(value);
	}

	/** 
	 Removes the specified CustomerEvent
	 
	 @param value The item
	 @return true if item exsist in the collection
	*/
	public final boolean remove(CustomerEvent value)
	{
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

	public final void copyTo(CustomerEvent[] array, int index)
	{
		items.copyToTArray(array, index);
	}
	/**
	 * Final: every operation works on this one list, which is never replaced.
	 */
	private final List<CustomerEvent> items = new List<CustomerEvent>();

	/** 
	 Returns the number of items.
	*/
	@Override
	public final int size()
	{
		return items.size();
	}
	/**
	 * The list's methods never lock on this object. Callers that share the list synchronize on it
	 * themselves.
	 */
	private final Object syncRoot = new Object();

	public final Object getSyncRoot()
	{
		return syncRoot;
	}

	/** 
	 Allows the user to use a foreach-loop to iterate through the list.
	 
	 @return <see cref="T:com.aspose.email.CustomerEvent"/>
	*/
	@Override
	public final IGenericEnumerator<CustomerEvent> iterator()
	{
		return items.iterator();
	}

	/** Adds an item to the <see cref="T:com.aspose.email.EventList" /> . */
	@Override
	public void addItem(final CustomerEvent value)
	{
		// The interface methods forward to the public ones, so add and addItem behave alike.
		add(value);
	}

	/** Removes the first occurrence of a specific object from the <see cref="T:com.aspose.email.EventList" /> . */
	@Override
	public boolean removeItem(final CustomerEvent value)
	{
		return remove(value);
	}

	/** Inserts an item to the <see cref="T:com.aspose.email.EventList" /> at the specified index. */
	@Override
	public void insertItem(final int index, final CustomerEvent value)
	{
		insert(index, value);
	}

	/** Determines the index of a specific item in the <see cref="T:com.aspose.email.EventList" /> . */
	@Override
	public int indexOfItem(final CustomerEvent value)
	{
		return indexOf(value);
	}

	/** Determines whether the <see cref="T:com.aspose.email.EventList" />  contains a specific value. */
	@Override
	public boolean containsItem(final CustomerEvent value)
	{
		return contains(value);
	}

	/** Copies the elements of the <see cref="T:com.aspose.email.EventList" />  to an <see cref="T:com.aspose.email.system.Array" /> , starting at a particular <see cref="T:com.aspose.email.system.Array" /> index. */
	@Override
	public void copyToTArray(final CustomerEvent[] array, final int index)
	{
		copyTo(array, index);
	}

	/** 
	 Gets the wedding anniversary: the anniversary event, or null.
	*/
	public final DateTime getWeddingAnniversary()
	{
		// The wedding anniversary is stored as the anniversary item, so setting either one changes
		// both.
		return getAnniversary();
	}

	/** 
	 Sets the wedding anniversary: the anniversary event.
	*/
	public final void setWeddingAnniversary(DateTime value)
	{
		setAnniversary(value);
	}

}
