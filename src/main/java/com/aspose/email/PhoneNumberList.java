package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

/** 
 Represents a list of phone numbers.
*/
public class PhoneNumberList implements IGenericList<PhoneNumber>
{
	/** 
	 Gets the Custom value of the list: that of its preferred item of that category, or null.
	*/
	public final String getCustom()
	{
		// The first preferred Custom item wins. Non-preferred Custom numbers are skipped, so with
		// none preferred this gives null.
		for (PhoneNumber item : this)
		{
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getCustom()) && item.getPrefered())
			{
				return item.getNumber();
			}
		}
		return null;
	}

	/** 
	 Sets the Custom value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setCustom(String value)
	{
		// The loop runs backwards so removeAt does not shift items not yet visited. Only the
		// preferred Custom item is removed; other Custom numbers stay.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			PhoneNumber item = items.get_Item(i);
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getCustom()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		// Null only removes; an empty string is still added as a number.
		if (value == null)
		{
			return;
		}
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		item.setCategory(PhoneNumberCategory.getCustom());
		item.setPrefered(true);
		// add also demotes any remaining item of the category and appends the new one at the end.
		add(item);
	}

	/** 
	 Gets the Home value of the list: that of its preferred item of that category, or null.
	*/
	public final String getHome()
	{
		// Only a preferred Home item counts; the first one found is returned.
		for (PhoneNumber item : this)
		{
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getHome()) && item.getPrefered())
			{
				return item.getNumber();
			}
		}
		return null;
	}

	/** 
	 Sets the Home value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setHome(String value)
	{
		// The preferred Home item is removed from the end backwards; null then stops before
		// anything is added.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			PhoneNumber item = items.get_Item(i);
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getHome()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		item.setCategory(PhoneNumberCategory.getHome());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Gets the Work value of the list: that of its preferred item of that category, or null.
	*/
	public final String getWork()
	{
		// Only a preferred Work item counts; a non-preferred Work number gives null.
		for (PhoneNumber item : this)
		{
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getWork()) && item.getPrefered())
			{
				return item.getNumber();
			}
		}
		return null;
	}

	/** 
	 Sets the Work value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setWork(String value)
	{
		// The loop walks backwards so removals keep the unvisited indexes; only the preferred Work
		// item goes.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			PhoneNumber item = items.get_Item(i);
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getWork()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		item.setCategory(PhoneNumberCategory.getWork());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Gets the Office value of the list: that of its preferred item of that category, or null.
	*/
	public final String getOffice()
	{
		// The first preferred Office item wins; other Office numbers are ignored.
		for (PhoneNumber item : this)
		{
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getOffice()) && item.getPrefered())
			{
				return item.getNumber();
			}
		}
		return null;
	}

	/** 
	 Sets the Office value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setOffice(String value)
	{
		// Only the preferred Office item is removed; non-preferred Office numbers remain in the
		// list.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			PhoneNumber item = items.get_Item(i);
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getOffice()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		item.setCategory(PhoneNumberCategory.getOffice());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Gets the Mobile value of the list: that of its preferred item of that category, or null.
	*/
	public final String getMobile()
	{
		// The first preferred Mobile item wins; with no preferred Mobile item this gives null.
		for (PhoneNumber item : this)
		{
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getMobile()) && item.getPrefered())
			{
				return item.getNumber();
			}
		}
		return null;
	}

	/** 
	 Sets the Mobile value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setMobile(String value)
	{
		// The loop walks backwards so removeAt does not skip items; null stops after the removal.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			PhoneNumber item = items.get_Item(i);
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getMobile()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		item.setCategory(PhoneNumberCategory.getMobile());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Gets the Fax value of the list: that of its preferred item of that category, or null.
	*/
	public final String getFax()
	{
		// Only a preferred Fax item counts; WorkFax and HomeFax are separate categories.
		for (PhoneNumber item : this)
		{
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getFax()) && item.getPrefered())
			{
				return item.getNumber();
			}
		}
		return null;
	}

	/** 
	 Sets the Fax value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setFax(String value)
	{
		// Only the preferred Fax item is removed; WorkFax and HomeFax items are untouched.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			PhoneNumber item = items.get_Item(i);
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getFax()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		item.setCategory(PhoneNumberCategory.getFax());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Gets the WorkFax value of the list: that of its preferred item of that category, or null.
	*/
	public final String getWorkFax()
	{
		// The first preferred WorkFax item wins; plain Fax items do not count here.
		for (PhoneNumber item : this)
		{
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getWorkFax()) && item.getPrefered())
			{
				return item.getNumber();
			}
		}
		return null;
	}

	/** 
	 Sets the WorkFax value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setWorkFax(String value)
	{
		// The preferred WorkFax item is removed backwards, then the new value is added unless
		// null.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			PhoneNumber item = items.get_Item(i);
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getWorkFax()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		item.setCategory(PhoneNumberCategory.getWorkFax());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Gets the HomeFax value of the list: that of its preferred item of that category, or null.
	*/
	public final String getHomeFax()
	{
		// The first preferred HomeFax item wins; non-preferred ones are skipped.
		for (PhoneNumber item : this)
		{
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getHomeFax()) && item.getPrefered())
			{
				return item.getNumber();
			}
		}
		return null;
	}

	/** 
	 Sets the HomeFax value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setHomeFax(String value)
	{
		// Only the preferred HomeFax item is removed; other HomeFax numbers stay.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			PhoneNumber item = items.get_Item(i);
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getHomeFax()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		item.setCategory(PhoneNumberCategory.getHomeFax());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Gets the Pager value of the list: that of its preferred item of that category, or null.
	*/
	public final String getPager()
	{
		// The first preferred Pager item wins; a non-preferred Pager gives null.
		for (PhoneNumber item : this)
		{
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getPager()) && item.getPrefered())
			{
				return item.getNumber();
			}
		}
		return null;
	}

	/** 
	 Sets the Pager value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setPager(String value)
	{
		// The loop walks backwards so removals do not shift unvisited items; only the preferred
		// Pager item goes.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			PhoneNumber item = items.get_Item(i);
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getPager()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		item.setCategory(PhoneNumberCategory.getPager());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Gets the Car value of the list: that of its preferred item of that category, or null.
	*/
	public final String getCar()
	{
		// Only a preferred Car item counts; the first one found is returned.
		for (PhoneNumber item : this)
		{
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getCar()) && item.getPrefered())
			{
				return item.getNumber();
			}
		}
		return null;
	}

	/** 
	 Sets the Car value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setCar(String value)
	{
		// The preferred Car item is removed; null then stops before the add.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			PhoneNumber item = items.get_Item(i);
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getCar()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		item.setCategory(PhoneNumberCategory.getCar());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Gets the Isdn value of the list: that of its preferred item of that category, or null.
	*/
	public final String getIsdn()
	{
		// The first preferred Isdn item wins; other Isdn numbers are ignored.
		for (PhoneNumber item : this)
		{
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getIsdn()) && item.getPrefered())
			{
				return item.getNumber();
			}
		}
		return null;
	}

	/** 
	 Sets the Isdn value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setIsdn(String value)
	{
		// Only the preferred Isdn item is removed, walking backwards so indexes stay valid.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			PhoneNumber item = items.get_Item(i);
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getIsdn()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		item.setCategory(PhoneNumberCategory.getIsdn());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Gets the Telex value of the list: that of its preferred item of that category, or null.
	*/
	public final String getTelex()
	{
		// Only a preferred Telex item counts; with none preferred this gives null.
		for (PhoneNumber item : this)
		{
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getTelex()) && item.getPrefered())
			{
				return item.getNumber();
			}
		}
		return null;
	}

	/** 
	 Sets the Telex value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setTelex(String value)
	{
		// The preferred Telex item is removed; non-preferred Telex numbers remain.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			PhoneNumber item = items.get_Item(i);
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getTelex()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		item.setCategory(PhoneNumberCategory.getTelex());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Gets the Callback value of the list: that of its preferred item of that category, or null.
	*/
	public final String getCallback()
	{
		// The first preferred Callback item wins; non-preferred ones are skipped.
		for (PhoneNumber item : this)
		{
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getCallback()) && item.getPrefered())
			{
				return item.getNumber();
			}
		}
		return null;
	}

	/** 
	 Sets the Callback value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setCallback(String value)
	{
		// The loop walks backwards so removeAt does not skip items; only the preferred Callback
		// item goes.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			PhoneNumber item = items.get_Item(i);
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getCallback()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		item.setCategory(PhoneNumberCategory.getCallback());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Gets the Radio value of the list: that of its preferred item of that category, or null.
	*/
	public final String getRadio()
	{
		// Only a preferred Radio item counts; the first one found is returned.
		for (PhoneNumber item : this)
		{
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getRadio()) && item.getPrefered())
			{
				return item.getNumber();
			}
		}
		return null;
	}

	/** 
	 Sets the Radio value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setRadio(String value)
	{
		// The preferred Radio item is removed, then the value is added unless null.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			PhoneNumber item = items.get_Item(i);
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getRadio()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		item.setCategory(PhoneNumberCategory.getRadio());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Gets the Company value of the list: that of its preferred item of that category, or null.
	*/
	public final String getCompany()
	{
		// The first preferred Company item wins; a non-preferred Company number gives null.
		for (PhoneNumber item : this)
		{
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getCompany()) && item.getPrefered())
			{
				return item.getNumber();
			}
		}
		return null;
	}

	/** 
	 Sets the Company value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setCompany(String value)
	{
		// Only the preferred Company item is removed; other Company numbers stay.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			PhoneNumber item = items.get_Item(i);
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getCompany()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		item.setCategory(PhoneNumberCategory.getCompany());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Gets the TtyTdd value of the list: that of its preferred item of that category, or null.
	*/
	public final String getTtyTdd()
	{
		// Only a preferred TtyTdd item counts; the first one found is returned.
		for (PhoneNumber item : this)
		{
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getTtyTdd()) && item.getPrefered())
			{
				return item.getNumber();
			}
		}
		return null;
	}

	/** 
	 Sets the TtyTdd value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setTtyTdd(String value)
	{
		// The preferred TtyTdd item is removed backwards; null stops before the add.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			PhoneNumber item = items.get_Item(i);
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getTtyTdd()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		item.setCategory(PhoneNumberCategory.getTtyTdd());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Gets the Assistant value of the list: that of its preferred item of that category, or null.
	*/
	public final String getAssistant()
	{
		// The first preferred Assistant item wins; other Assistant numbers are ignored.
		for (PhoneNumber item : this)
		{
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getAssistant()) && item.getPrefered())
			{
				return item.getNumber();
			}
		}
		return null;
	}

	/** 
	 Sets the Assistant value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setAssistant(String value)
	{
		// Only the preferred Assistant item is removed, walking backwards so indexes stay valid.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			PhoneNumber item = items.get_Item(i);
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getAssistant()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		item.setCategory(PhoneNumberCategory.getAssistant());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Gets the Primary value of the list: that of its preferred item of that category, or null.
	*/
	public final String getPrimary()
	{
		// Only a preferred Primary item counts; with none preferred this gives null.
		for (PhoneNumber item : this)
		{
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getPrimary()) && item.getPrefered())
			{
				return item.getNumber();
			}
		}
		return null;
	}

	/** 
	 Sets the Primary value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setPrimary(String value)
	{
		// The preferred Primary item is removed; non-preferred Primary numbers remain.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			PhoneNumber item = items.get_Item(i);
			if (PhoneNumberCategory.op_Equality(item.getCategory(), PhoneNumberCategory.getPrimary()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		item.setCategory(PhoneNumberCategory.getPrimary());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Adds the specified <see cref="T:com.aspose.email.PhoneNumber"/> into the collection.
	 
	 @param value <see cref="T:com.aspose.email.PhoneNumber"/>
	*/
	public final void add(PhoneNumber value)
	{
		// value must not be null. A preferred item first demotes every item of its category, so
		// the new item takes over from any earlier preferred one.
		if (value.getPrefered())
		{
			for (PhoneNumber add : items)
			{
				if (PhoneNumberCategory.op_Equality(add.getCategory(), value.getCategory()))
				{
					add.setPrefered(false);
				}
			}
		}
		items.addItem(value);
	}

	/** 
	 Inserts the specified <see cref="T:com.aspose.email.PhoneNumber"/> into the specified index.
	 @param index The index of the item.
	 @param value The <see cref="T:com.aspose.email.PhoneNumber"/> object to be inserted.
	*/
	public final void insert(int index, PhoneNumber value)
	{
		// The same demotion as add runs before inserting, so the index does not decide which item
		// is preferred.
		if (value.getPrefered())
		{
			for (PhoneNumber add : items)
			{
				if (PhoneNumberCategory.op_Equality(add.getCategory(), value.getCategory()))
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
	public final PhoneNumber get_Item(int index)
	{
		return items.get_Item(index);
	}

	@Override
	public final void set_Item(int index, PhoneNumber value)
	{
		// Demotion runs before the replacement, so the item leaving this index is cleared too if
		// it shares the category.
		if (value.getPrefered())
		{
			for (PhoneNumber add : items)
			{
				if (PhoneNumberCategory.op_Equality(add.getCategory(), value.getCategory()))
				{
					add.setPrefered(false);
				}
			}
		}
		items.set_Item(index, value);
	}

	/** 
	 Determines whether the collection contains an item with the specified PhoneNumber.
	*/
	public final boolean contains(PhoneNumber value)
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
	 Determines the index of the specified PhoneNumber
	*/
	public final int indexOf(PhoneNumber value)
	{
		return items.indexOf(value);
	}

	/** 
	 Removes the specified PhoneNumber
	 
	 @param value The item
	 @return true if item exsist in the collection
	*/
	public final boolean remove(PhoneNumber value)
	{
		// No other item is promoted. Unless another item of that category is still preferred, that
		// category's getter then gives null.
		return items.removeItem(value);
	}

	/** 
	 Deletes the item from the list
	 
	 @param index The index of the item
	*/
	@Override
	public final void removeAt(int index)
	{
		// As with remove, no remaining item of the category is made preferred.
		items.removeAt(index);
	}

	@Override
	public final boolean isReadOnly()
	{
		return items.isReadOnly();
	}

	public final void copyTo(PhoneNumber[] array, int index)
	{
		items.copyToTArray(array, index);
	}
	private final List<PhoneNumber> items = new List<PhoneNumber>();

	/** 
	 Returns the number of items.
	*/
	@Override
	public final int size()
	{
		return items.size();
	}
	/**
	 * No method of this list locks on this object; it is only handed out by getSyncRoot.
	 */
	private final Object syncRoot = new Object();

	public final Object getSyncRoot()
	{
		return syncRoot;
	}

	/** 
	 Allows the user to use a foreach-loop to iterate through the list.
	 
	 @return <see cref="T:com.aspose.email.PhoneNumber"/>
	*/
	@Override
	public final IGenericEnumerator<PhoneNumber> iterator()
	{
		return items.iterator();
	}

	/** Adds an item to the <see cref="T:com.aspose.email.PhoneNumberList" /> . */
	@Override
	public void addItem(final PhoneNumber value)
	{
		// This goes through add, so callers of the interface get the same demotion of preferred
		// items.
		add(value);
	}

	/** Removes the first occurrence of a specific object from the <see cref="T:com.aspose.email.PhoneNumberList" /> . */
	@Override
	public boolean removeItem(final PhoneNumber value)
	{
		return remove(value);
	}

	/** Inserts an item to the <see cref="T:com.aspose.email.PhoneNumberList" /> at the specified index. */
	@Override
	public void insertItem(final int index, final PhoneNumber value)
	{
		// This goes through insert, with its demotion of preferred items.
		insert(index, value);
	}

	/** Determines the index of a specific item in the <see cref="T:com.aspose.email.PhoneNumberList" /> . */
	@Override
	public int indexOfItem(final PhoneNumber value)
	{
		return indexOf(value);
	}

	/** Determines whether the <see cref="T:com.aspose.email.PhoneNumberList" />  contains a specific value. */
	@Override
	public boolean containsItem(final PhoneNumber value)
	{
		return contains(value);
	}

	/** Copies the elements of the <see cref="T:com.aspose.email.PhoneNumberList" />  to an <see cref="T:com.aspose.email.system.Array" /> , starting at a particular <see cref="T:com.aspose.email.system.Array" /> index. */
	@Override
	public void copyToTArray(final PhoneNumber[] array, final int index)
	{
		copyTo(array, index);
	}
}
