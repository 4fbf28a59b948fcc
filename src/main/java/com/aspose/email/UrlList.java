package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

/** 
 Represents a list of URLs.
*/
public class UrlList implements IGenericList<Url>
{
	/** 
	 Gets the BusinessHomePage value of the list: that of its preferred item of that category, or null.
	*/
	public final String getBusinessHomePage()
	{
		// The first preferred item of the Work category is taken. add, insert and set_Item clear
		// the flag on the others of a category when a preferred item comes in.
		for (Url item : this)
		{
			if (UrlCategory.op_Equality(item.getCategory(), UrlCategory.getWork()) && item.getPrefered())
			{
				return item.getHref();
			}
		}
		return null;
	}

	/** 
	 Sets the BusinessHomePage value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setBusinessHomePage(String value)
	{
		// The list is walked from the end so removeAt does not shift items not yet checked. Only
		// preferred items of the category are removed; the other items of it stay.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			Url item = items.get_Item(i);
			if (UrlCategory.op_Equality(item.getCategory(), UrlCategory.getWork()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		// Null only removes, since the removal above runs either way.
		if (value == null)
		{
			return;
		}
		Url item = new Url();
		item.setHref(value);
		item.setCategory(UrlCategory.getWork());
		item.setPrefered(true);
		// The item is added through add, which clears the preferred flag on the others of the
		// category, so the new item is the one the getter finds.
		add(item);
	}

	/** 
	 Gets the HomePage value of the list: that of its preferred item of that category, or null.
	*/
	public final String getHomePage()
	{
		for (Url item : this)
		{
			if (UrlCategory.op_Equality(item.getCategory(), UrlCategory.getHomePage()) && item.getPrefered())
			{
				return item.getHref();
			}
		}
		return null;
	}

	/** 
	 Sets the HomePage value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setHomePage(String value)
	{
		// The same steps as setBusinessHomePage, for the HomePage category.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			Url item = items.get_Item(i);
			if (UrlCategory.op_Equality(item.getCategory(), UrlCategory.getHomePage()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		Url item = new Url();
		item.setHref(value);
		item.setCategory(UrlCategory.getHomePage());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Gets the Profile value of the list: that of its preferred item of that category, or null.
	*/
	public final String getProfile()
	{
		for (Url item : this)
		{
			if (UrlCategory.op_Equality(item.getCategory(), UrlCategory.getProfile()) && item.getPrefered())
			{
				return item.getHref();
			}
		}
		return null;
	}

	/** 
	 Sets the Profile value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setProfile(String value)
	{
		// The same steps as setBusinessHomePage, for the Profile category.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			Url item = items.get_Item(i);
			if (UrlCategory.op_Equality(item.getCategory(), UrlCategory.getProfile()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		Url item = new Url();
		item.setHref(value);
		item.setCategory(UrlCategory.getProfile());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Gets the Blog value of the list: that of its preferred item of that category, or null.
	*/
	public final String getBlog()
	{
		for (Url item : this)
		{
			if (UrlCategory.op_Equality(item.getCategory(), UrlCategory.getBlog()) && item.getPrefered())
			{
				return item.getHref();
			}
		}
		return null;
	}

	/** 
	 Sets the Blog value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setBlog(String value)
	{
		// The same steps as setBusinessHomePage, for the Blog category.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			Url item = items.get_Item(i);
			if (UrlCategory.op_Equality(item.getCategory(), UrlCategory.getBlog()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		Url item = new Url();
		item.setHref(value);
		item.setCategory(UrlCategory.getBlog());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Gets the Ftp value of the list: that of its preferred item of that category, or null.
	*/
	public final String getFtp()
	{
		for (Url item : this)
		{
			if (UrlCategory.op_Equality(item.getCategory(), UrlCategory.getFtp()) && item.getPrefered())
			{
				return item.getHref();
			}
		}
		return null;
	}

	/** 
	 Sets the Ftp value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setFtp(String value)
	{
		// The same steps as setBusinessHomePage, for the Ftp category.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			Url item = items.get_Item(i);
			if (UrlCategory.op_Equality(item.getCategory(), UrlCategory.getFtp()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		Url item = new Url();
		item.setHref(value);
		item.setCategory(UrlCategory.getFtp());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Adds the specified <see cref="T:com.aspose.email.Url"/> into the collection.
	 
	 @param value <see cref="T:com.aspose.email.Url"/>
	*/
	public final void add(Url value)
	{
		// Other items of the same category lose their flag before a preferred item is added, so
		// the new item becomes the only preferred one of its category.
		if (value.getPrefered())
		{
			for (Url add : items)
			{
				if (UrlCategory.op_Equality(add.getCategory(), value.getCategory()))
				{
					add.setPrefered(false);
				}
			}
		}
		items.addItem(value);
	}

	/** 
	 Inserts the specified <see cref="T:com.aspose.email.Url"/> into the specified index.
	 @param index The index of the item.
	 @param value The <see cref="T:com.aspose.email.Url"/> object to be inserted.
	*/
	public final void insert(int index, Url value)
	{
		// The same rule as add; the index is used as given.
		if (value.getPrefered())
		{
			for (Url add : items)
			{
				if (UrlCategory.op_Equality(add.getCategory(), value.getCategory()))
				{
					add.setPrefered(false);
				}
			}
		}
		items.insertItem(index, value);
	}

	/** 
	 Returns the item at the specified index.
	*/
	@Override
	public final Url get_Item(int index)
	{
		return items.get_Item(index);
	}

	@Override
	public final void set_Item(int index, Url value)
	{
		// The same rule as add, so a preferred replacement becomes the only preferred item of its
		// category.
		if (value.getPrefered())
		{
			for (Url add : items)
			{
				if (UrlCategory.op_Equality(add.getCategory(), value.getCategory()))
				{
					add.setPrefered(false);
				}
			}
		}
		items.set_Item(index, value);
	}

	/** 
	 Determines whether the collection contains an item with the specified Url.
	*/
	public final boolean contains(Url value)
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
	 Determines the index of the specified Url
	*/
	public final int indexOf(Url value)
	{
		return items.indexOf(value);
	}

	/** 
	 Removes the specified Url
	 
	 @param value The item
	 @return true if item exsist in the collection
	*/
	public final boolean remove(Url value)
	{
		// No other item is made preferred in its place. After the preferred item of a category is
		// removed, that category's getter gives null; the same holds for removeAt.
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

	public final void copyTo(Url[] array, int index)
	{
		items.copyToTArray(array, index);
	}
	private final List<Url> items = new List<Url>();

	/** 
	 Returns the number of items.
	*/
	@Override
	public final int size()
	{
		return items.size();
	}
	/**
	 * The object is returned for callers to lock on, and the methods of this list take no lock
	 * themselves.
	 */
	private final Object syncRoot = new Object();

	public final Object getSyncRoot()
	{
		return syncRoot;
	}

	/** 
	 Allows the user to use a foreach-loop to iterate through the list.
	 
	 @return <see cref="T:com.aspose.email.Url"/>
	*/
	@Override
	public final IGenericEnumerator<Url> iterator()
	{
		return items.iterator();
	}

	/** Adds an item to the <see cref="T:com.aspose.email.UrlList" /> . */
	@Override
	public void addItem(final Url value)
	{
		// These interface methods go through add, remove and insert, so the preferred rule also
		// holds for callers that use the list interface.
		add(value);
	}

	/** Removes the first occurrence of a specific object from the <see cref="T:com.aspose.email.UrlList" /> . */
	@Override
	public boolean removeItem(final Url value)
	{
		return remove(value);
	}

	/** Inserts an item to the <see cref="T:com.aspose.email.UrlList" /> at the specified index. */
	@Override
	public void insertItem(final int index, final Url value)
	{
		insert(index, value);
	}

	/** Determines the index of a specific item in the <see cref="T:com.aspose.email.UrlList" /> . */
	@Override
	public int indexOfItem(final Url value)
	{
		return indexOf(value);
	}

	/** Determines whether the <see cref="T:com.aspose.email.UrlList" />  contains a specific value. */
	@Override
	public boolean containsItem(final Url value)
	{
		return contains(value);
	}

	/** Copies the elements of the <see cref="T:com.aspose.email.UrlList" />  to an <see cref="T:com.aspose.email.system.Array" /> , starting at a particular <see cref="T:com.aspose.email.system.Array" /> index. */
	@Override
	public void copyToTArray(final Url[] array, final int index)
	{
		copyTo(array, index);
	}
}
