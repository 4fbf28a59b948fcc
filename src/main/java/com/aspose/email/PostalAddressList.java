package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

/** 
 Represents a list of PostalAddresses.
*/
public class PostalAddressList implements IGenericList<PostalAddress>
{
	/** 
	 The collection of Postal Addresses.
	*/
	private final List<PostalAddress> addresses = new List<PostalAddress>();

	/** 
	 Get the contacts work address.
	 
	 @return The contacts work address.
	*/
	public final PostalAddress getWorkAddress()
	{
		for (PostalAddress address : this)
		{
			if (PostalAddressCategory.op_Equality(address.getCategory(), PostalAddressCategory.getWork()) && address.getPrefered())
			{
				return address;
			}
		}

		return null;
	}
	/** 
	 Set the contacts work address.
	 
	 @param value The contacts work address.
	*/
	public final void setWorkAddress(PostalAddress value)
	{
		ArgumentGuard.notNull(value, StringDecoder.decode(new byte[] {}));
		value.setCategory(PostalAddressCategory.getWork());
		value.setPrefered(true);
		this.add(value);
	}

	/** 
	 Get the contacts other address.
	 
	 @return The contacts other address.
	*/
	public final PostalAddress getOtherAddress()
	{
		for (PostalAddress address: this)
		{
			if (PostalAddressCategory.op_Equality(address.getCategory(), PostalAddressCategory.getCustom()) && address.getPrefered())
			{
				return address;
			}
		}
		return null;
	}
	/** 
	 Set the contacts other address.
	 
	 @param value The contacts other address.
	*/
	public final void setOtherAddress(PostalAddress value)
	{
		value.setCategory(PostalAddressCategory.getCustom());
		value.setPrefered(true);
		this.add(value);
	}

	/** 
	 Get the contacts home address.
	 
	 @return The contacts home address.
	*/
	public final PostalAddress getHomeAddress()
	{
		for (PostalAddress address: this)
		{
			if (PostalAddressCategory.op_Equality(address.getCategory(), PostalAddressCategory.getHome()) && address.getPrefered())
			{
				return address;
			}
		}
		return null;
	}
	/** 
	 Set the contacts home address.
	 
	 @param value The contacts home address.
	*/
	public final void setHomeAddress(PostalAddress value)
	{
		value.setCategory(PostalAddressCategory.getHome());
		value.setPrefered(true);
		this.add(value);
	}

	/** 
	 Adds a postal address to the list.
	 
	 @param value The PostalAddress to add.
	*/
	public final void add(PostalAddress value)
	{
		if (value.getPrefered())
		{
			for (PostalAddress address: this.addresses)
			{
				if (PostalAddressCategory.op_Equality(address.getCategory(), value.getCategory()))
				{
					// Set to false maximum of one already present
					address.setPrefered(false);
				}

			}
		}

		this.addresses.addItem(value);
	}

	/** 
	 Inserts a postal address into the list at a specified point.
	 
	 @param index The index to insert.
	 @param value The PostalAddress to insert.
	*/
	public final void insert(int index, PostalAddress value)
	{
		if (value.getPrefered())
		{
			for (PostalAddress address: this.addresses)
			{
				if (PostalAddressCategory.op_Equality(address.getCategory(), value.getCategory()))
				{
					// Set to false maximum of one already present
					address.setPrefered(false);
				}
			}
		}

		this.addresses.insertItem(index, value);
	}

	/** 
	 Gets or sets the Postal Address at the given index.
	 
	 @param index The index of the PostalAddress to get or set.
	 @return The PostalAddress present at the specified index.
	*/
	@Override
	public final PostalAddress get_Item(int index)
	{
		return this.addresses.get_Item(index);
	}
	@Override
	public final void set_Item(int index, PostalAddress value)
	{
		if (value.getPrefered())
		{
			for (PostalAddress address: this.addresses)
			{
				if (PostalAddressCategory.op_Equality(address.getCategory(), value.getCategory()))
				{
					// Set to false maximum of one already present
					address.setPrefered(false);
				}
			}
		}

		this.addresses.set_Item(index, value);
	}

	/** 
	 Returns true if the PostalAddress is contained within the list.
	 
	 @param value The PostalAddress to look for.
	 @return true if the PostalAddress is contained within the list; otherwise, false.
	*/
	public final boolean contains(PostalAddress value)
	{
		return this.addresses.containsItem(value);
	}

	/** 
	 Removes all PostalAddresses from the list.
	*/
	@Override
	public final void clear()
	{
		this.addresses.clear();
	}

	/** 
	 Returns the index of the PostalAddress, 0 based.
	 
	 @param value The PostalAddress to return the index of.
	 @return The index of the PostalAddress, 0 based.
	*/
	public final int indexOf(PostalAddress value)
	{
		return this.addresses.indexOf(value);
	}

	/** 
	 Remove the specified PostalAddress.
	 
	 @param value The PostalAddress to remove.
	 @return true if the PostalAddress was removed; otherwise, false.
	*/
	public final boolean remove(PostalAddress value)
	{
		return this.addresses.removeItem(value);
	}

	/** 
	 Removes a PostalAddress at the specified index.
	 
	 @param index The index for removal.
	*/
	@Override
	public final void removeAt(int index)
	{
		this.addresses.removeAt(index);
	}

	/** 
	 Gets a value indicating whether the underlying list is read-only.
	*/
	@Override
	public final boolean isReadOnly()
	{
		return this.addresses.isReadOnly();
	}

	/** 
	 Copies all elements of the current collection to the specified one-dimensional Array
	 starting at the specified destination Array index.
	 
	 @param array The array to copy to.
	 @param index The index to copy all elements to.
	*/
	public final void copyTo(PostalAddress[] array, int index)
	{
		this.addresses.copyToTArray(array, index);
	}

	/** 
	 Return the number of postal addresses within this list.
	 
	 @return The number of postal addresses within this list.
	*/
	@Override
	public final int size()
	{
		return this.addresses.size();
	}

	/** 
	 Returns an enumerator that iterates through a collection.
	 
	 @return An IEnumerator object that can be used to iterate through the collection.
	*/
	@Override
	public final IGenericEnumerator<PostalAddress> iterator()
	{
		return this.addresses.iterator();
	}

	// Interface Redirectors

	@Override
	public void addItem(PostalAddress value)
	{
		this.add(value);
	}

	@Override
	public boolean removeItem(PostalAddress value)
	{
		return this.remove(value);
	}

	@Override
	public void insertItem(int index, PostalAddress value)
	{
		this.insert(index, value);
	}

	@Override
	public int indexOfItem(PostalAddress value)
	{
		return this.indexOf(value);
	}

	@Override
	public boolean containsItem(PostalAddress value)
	{
		return this.contains(value);
	}

	@Override
	public void copyToTArray(PostalAddress[] array, int index)
	{
		this.copyTo(array, index);
	}
}
