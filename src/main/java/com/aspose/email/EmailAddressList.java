package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

/** 
 Handles list of <see cref="EmailAddress"/> objects and necessary search functions.
*/
public class EmailAddressList implements IGenericList<EmailAddress>
{
	//Handles the primary work address.
	/** 
	 The primary work <see cref="T:com.aspose.email.EmailAddress"/>.
	*/
	public final EmailAddress getWork()
	{
		for (EmailAddress add : this)
		{
			if (EmailAddressCategory.op_Equality(add.getCategory(), EmailAddressCategory.getWork()) && add.getPrefered())
			{
				return add;
			}
		}
		// No preferred work address found.
		return null;
	}

	public final void setWork(EmailAddress value)
	{
		ArgumentGuard.checkNotNull(value, MessageDecoder.decode(new byte[]{}));
		value.setCategory(EmailAddressCategory.getWork());
		value.setPrefered(true);
		add(value);
	}

	/** 
	 The home address of the contact.
	*/
	public final EmailAddress getHome()
	{
		for (EmailAddress add : this)
		{
			if (EmailAddressCategory.op_Equality(add.getCategory(), EmailAddressCategory.getHome()) && add.getPrefered())
			{
				return add;
			}
		}
		//No preferred home address found.
		return null;
	}

	public final void setHome(EmailAddress value)
	{
		value.setCategory(EmailAddressCategory.getHome());
		value.setPrefered(true);
		add(value);
	}

	public final EmailAddress getEmail1()
	{
		for (EmailAddress add : this)
		{
			if (EmailAddressCategory.op_Equality(add.getCategory(), EmailAddressCategory.getEmail1()) && add.getPrefered())
			{
				return add;
			}
		}
		//No preferred Email1 address found.
		return null;
	}

	public final void setEmail1(EmailAddress value)
	{
		value.setCategory(EmailAddressCategory.getEmail1());
		value.setPrefered(true);
		add(value);
	}

	public final EmailAddress getEmail2()
	{
		for (EmailAddress add : this)
		{
			if (EmailAddressCategory.op_Equality(add.getCategory(), EmailAddressCategory.getEmail2()) && add.getPrefered())
			{
				return add;
			}
		}
		//No preferred Email2 address found.
		return null;
	}

	public final void setEmail2(EmailAddress value)
	{
		value.setCategory(EmailAddressCategory.getEmail2());
		value.setPrefered(true);
		add(value);
	}

	public final EmailAddress getEmail3()
	{
		for (EmailAddress add : this)
		{
			if (EmailAddressCategory.op_Equality(add.getCategory(), EmailAddressCategory.getEmail3()) && add.getPrefered())
			{
				return add;
			}
		}
		//No preferred Email3 address found.
		return null;
	}

	public final void setEmail3(EmailAddress value)
	{
		value.setCategory(EmailAddressCategory.getEmail3());
		value.setPrefered(true);
		add(value);
	}

	/** 
	 Returns the primary <see cref="T:com.aspose.email.EmailAddress"/> of the specified <see cref="T:com.aspose.email.EmailAddressCategory"/>.
	 If no such preferred address is found, null is returned.
	 
	 @param category <see cref="T:com.aspose.email.EmailAddressCategory"/>
	 @return <see cref="T:com.aspose.email.EmailAddress"/>
	*/
	public final EmailAddress get_Item(EmailAddressCategory category)
	{
		for (EmailAddress ea : this)
		{
			if (EmailAddressCategory.op_Equality(ea.getCategory(), category) && ea.getPrefered())
			{
				return ea;
			}
		}
		//No preferred address of this category found.
		return null;
	}

	/** 
	 Sets the primary <see cref="T:com.aspose.email.EmailAddress"/> of 
	 the specified <see cref="T:com.aspose.email.EmailAddressCategory"/>.
	 
	 @param category <see cref="T:com.aspose.email.EmailAddressCategory"/>
	*/
	public final void set_Item(EmailAddressCategory category, EmailAddress value)
	{
		value.setCategory(category);
		value.setPrefered(true);
		add(value);
	}

	/** 
	 Adds the specified <see cref="T:com.aspose.email.EmailAddress"/> into the collection.
	 
	 @param value <see cref="T:com.aspose.email.EmailAddress"/>
	*/
	public final void add(EmailAddress value)
	{
		if (value.getPrefered())
		{
			for (EmailAddress add : items)
			{
				if (EmailAddressCategory.op_Equality(add.getCategory(), value.getCategory()))
				{
					add.setPrefered(false);
				}
			}
		}
		items.addItem(value);
	}

	/** 
	 Inserts the specified <see cref="T:com.aspose.email.EmailAddress"/> into the specified index.
	 @param index The index of the item.
	 @param value The <see cref="T:com.aspose.email.EmailAddress"/> object to be inserted.
	*/
	public final void insert(int index, EmailAddress value)
	{
		if (value.getPrefered())
		{
			for (EmailAddress add : items)
			{
				if (EmailAddressCategory.op_Equality(add.getCategory(), value.getCategory()))
				{
					add.setPrefered(false);
				}
			}
		}
		items.insertItem(index, value);
	}

	/** 
	 Returns the email address at the specified index.
	*/
	@Override
	public final EmailAddress get_Item(int index)
	{
		return items.get_Item(index);
	}

	@Override
	public final void set_Item(int index, EmailAddress value)
	{
		if (value.getPrefered())
		{
			for (EmailAddress add : items)
			{
				if (EmailAddressCategory.op_Equality(add.getCategory(), value.getCategory()))
				{
					add.setPrefered(false);
				}
			}
		}
		items.set_Item(index, value);
	}

	/** 
	 Determines whether the collection contains an item with the specified EmailAddress.
	*/
	public final boolean contains(EmailAddress value)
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
	 Determines the index of the specified EmailAddress
	*/
	public final int indexOf(EmailAddress value)
	{
		return items.indexOf(value);
	}

	/** 
	 Removes the specified EmailAddress
	 
	 @param value The email address
	 @return true if email address exsist in the collection
	*/
	public final boolean remove(EmailAddress value)
	{
		return items.removeItem(value);
	}

	/** 
	 Deletes the Email Address from the list
	 
	 @param index The index of the Email Address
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

	public final void copyTo(EmailAddress[] array, int index)
	{
		items.copyToTArray(array, index);
	}
	private final List<EmailAddress> items = new List<EmailAddress>();

	/** 
	 Returns the number of email addresses.
	*/
	@Override
	public final int size()
	{
		return items.size();
	}
	private final Object syncRoot = new Object();

	public final Object getSyncRoot()
	{
		return syncRoot;
	}

	/** 
	 Allows the user to use a foreach-loop to iterate through the list.
	 
	 @return <see cref="T:com.aspose.email.EmailAddress"/>
	*/
	@Override
	public final IGenericEnumerator<EmailAddress> iterator()
	{
		return items.iterator();
	}

	/** Adds an item to the <see cref="T:com.aspose.email.EmailAddressList" /> . */
	@Override
	public void addItem(final EmailAddress value)
	{
		add(value);
	}

	/** Removes the first occurrence of a specific object from the <see cref="T:com.aspose.email.EmailAddressList" /> . */
	@Override
	public boolean removeItem(final EmailAddress value)
	{
		return remove(value);
	}

	/** Inserts an item to the <see cref="T:com.aspose.email.EmailAddressList" /> at the specified index. */
	@Override
	public void insertItem(final int index, final EmailAddress value)
	{
		insert(index, value);
	}

	/** Determines the index of a specific item in the <see cref="T:com.aspose.email.EmailAddressList" /> . */
	@Override
	public int indexOfItem(final EmailAddress value)
	{
		return indexOf(value);
	}

	/** Determines whether the <see cref="T:com.aspose.email.EmailAddressList" />  contains a specific value. */
	@Override
	public boolean containsItem(final EmailAddress value)
	{
		return contains(value);
	}

	/** Copies the elements of the <see cref="T:com.aspose.email.EmailAddressList" />  to an <see cref="T:com.aspose.email.system.Array" /> , starting at a particular <see cref="T:com.aspose.email.system.Array" /> index. */
	@Override
	public void copyToTArray(final EmailAddress[] array, final int index)
	{
		copyTo(array, index);
	}
}
