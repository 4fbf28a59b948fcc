package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

/** 
 Represents a list of associated persons.
*/
public class AssociatedPersonsList implements IGenericList<AssociatedPerson>
{
	/** 
	 Gets the Assistant value of the list: that of its preferred item of that category, or null.
	*/
	public final String getAssistant()
	{
		// Walks in list order and returns the name of the first preferred Assistant item. add
		// keeps at most one preferred item per category, but a flag changed directly on an item
		// can leave several, and then the first wins. A preferred item with a null name also
		// yields null, the same as no item.
		for (AssociatedPerson item : this)
		{
			if (AssociatedPersonCategory.op_Equality(item.getCategory(), AssociatedPersonCategory.getAssistant()) && item.getPrefered())
			{
				return item.getName();
			}
		}
		return null;
	}

	/** 
	 Sets the Assistant value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setAssistant(String value)
	{
		// Runs backwards so that removeAt does not shift the items still to be visited. Only
		// preferred Assistant items are removed; non-preferred Assistant items stay.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			AssociatedPerson item = items.get_Item(i);
			if (AssociatedPersonCategory.op_Equality(item.getCategory(), AssociatedPersonCategory.getAssistant()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		// Returning after the removal is what clears the value.
		if (value == null)
		{
			return;
		}
		AssociatedPerson item = new AssociatedPerson();
		item.setName(value);
		item.setCategory(AssociatedPersonCategory.getAssistant());
		item.setPrefered(true);
		// The new item always goes to the end, so even setting the same value moves it there; add
		// also clears the flag of any Assistant item left.
		add(item);
	}

	/** 
	 Gets the Brother value of the list: that of its preferred item of that category, or null.
	*/
	public final String getBrother()
	{
		// Same lookup as getAssistant, for the Brother category.
		for (AssociatedPerson item : this)
		{
			if (AssociatedPersonCategory.op_Equality(item.getCategory(), AssociatedPersonCategory.getBrother()) && item.getPrefered())
			{
				return item.getName();
			}
		}
		return null;
	}

	/** 
	 Sets the Brother value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setBrother(String value)
	{
		// Same steps as setAssistant: remove the preferred Brother items back to front, then add
		// the value at the end unless it is null.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			AssociatedPerson item = items.get_Item(i);
			if (AssociatedPersonCategory.op_Equality(item.getCategory(), AssociatedPersonCategory.getBrother()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		AssociatedPerson item = new AssociatedPerson();
		item.setName(value);
		item.setCategory(AssociatedPersonCategory.getBrother());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Gets the Child value of the list: that of its preferred item of that category, or null.
	*/
	public final String getChild()
	{
		// Same lookup as getAssistant, for the Child category.
		for (AssociatedPerson item : this)
		{
			if (AssociatedPersonCategory.op_Equality(item.getCategory(), AssociatedPersonCategory.getChild()) && item.getPrefered())
			{
				return item.getName();
			}
		}
		return null;
	}

	/** 
	 Sets the Child value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setChild(String value)
	{
		// Same steps as setAssistant for Child: remove the preferred items, then add the value at
		// the end unless it is null.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			AssociatedPerson item = items.get_Item(i);
			if (AssociatedPersonCategory.op_Equality(item.getCategory(), AssociatedPersonCategory.getChild()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		AssociatedPerson item = new AssociatedPerson();
		item.setName(value);
		item.setCategory(AssociatedPersonCategory.getChild());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Gets the DomesticPartner value of the list: that of its preferred item of that category, or null.
	*/
	public final String getDomesticPartner()
	{
		// Same lookup as getAssistant, for the DomesticPartner category.
		for (AssociatedPerson item : this)
		{
			if (AssociatedPersonCategory.op_Equality(item.getCategory(), AssociatedPersonCategory.getDomesticPartner()) && item.getPrefered())
			{
				return item.getName();
			}
		}
		return null;
	}

	/** 
	 Sets the DomesticPartner value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setDomesticPartner(String value)
	{
		// Same steps as setAssistant for DomesticPartner: remove the preferred items, then add the
		// value unless it is null.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			AssociatedPerson item = items.get_Item(i);
			if (AssociatedPersonCategory.op_Equality(item.getCategory(), AssociatedPersonCategory.getDomesticPartner()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		AssociatedPerson item = new AssociatedPerson();
		item.setName(value);
		item.setCategory(AssociatedPersonCategory.getDomesticPartner());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Gets the Father value of the list: that of its preferred item of that category, or null.
	*/
	public final String getFather()
	{
		// Same lookup as getAssistant, for the Father category.
		for (AssociatedPerson item : this)
		{
			if (AssociatedPersonCategory.op_Equality(item.getCategory(), AssociatedPersonCategory.getFather()) && item.getPrefered())
			{
				return item.getName();
			}
		}
		return null;
	}

	/** 
	 Sets the Father value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setFather(String value)
	{
		// Same steps as setAssistant for Father: remove the preferred items, then add the value
		// unless it is null.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			AssociatedPerson item = items.get_Item(i);
			if (AssociatedPersonCategory.op_Equality(item.getCategory(), AssociatedPersonCategory.getFather()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		AssociatedPerson item = new AssociatedPerson();
		item.setName(value);
		item.setCategory(AssociatedPersonCategory.getFather());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Gets the Friend value of the list: that of its preferred item of that category, or null.
	*/
	public final String getFriend()
	{
		// Same lookup as getAssistant, for the Friend category.
		for (AssociatedPerson item : this)
		{
			if (AssociatedPersonCategory.op_Equality(item.getCategory(), AssociatedPersonCategory.getFriend()) && item.getPrefered())
			{
				return item.getName();
			}
		}
		return null;
	}

	/** 
	 Sets the Friend value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setFriend(String value)
	{
		// Same steps as setAssistant for Friend: remove the preferred items, then add the value
		// unless it is null.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			AssociatedPerson item = items.get_Item(i);
			if (AssociatedPersonCategory.op_Equality(item.getCategory(), AssociatedPersonCategory.getFriend()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		AssociatedPerson item = new AssociatedPerson();
		item.setName(value);
		item.setCategory(AssociatedPersonCategory.getFriend());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Gets the Manager value of the list: that of its preferred item of that category, or null.
	*/
	public final String getManager()
	{
		// Same lookup as getAssistant, for the Manager category.
		for (AssociatedPerson item : this)
		{
			if (AssociatedPersonCategory.op_Equality(item.getCategory(), AssociatedPersonCategory.getManager()) && item.getPrefered())
			{
				return item.getName();
			}
		}
		return null;
	}

	/** 
	 Sets the Manager value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setManager(String value)
	{
		// Same steps as setAssistant for Manager: remove the preferred items, then add the value
		// unless it is null.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			AssociatedPerson item = items.get_Item(i);
			if (AssociatedPersonCategory.op_Equality(item.getCategory(), AssociatedPersonCategory.getManager()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		AssociatedPerson item = new AssociatedPerson();
		item.setName(value);
		item.setCategory(AssociatedPersonCategory.getManager());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Gets the Mother value of the list: that of its preferred item of that category, or null.
	*/
	public final String getMother()
	{
		// Same lookup as getAssistant, for the Mother category.
		for (AssociatedPerson item : this)
		{
			if (AssociatedPersonCategory.op_Equality(item.getCategory(), AssociatedPersonCategory.getMother()) && item.getPrefered())
			{
				return item.getName();
			}
		}
		return null;
	}

	/** 
	 Sets the Mother value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setMother(String value)
	{
		// Same steps as setAssistant for Mother: remove the preferred items, then add the value
		// unless it is null.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			AssociatedPerson item = items.get_Item(i);
			if (AssociatedPersonCategory.op_Equality(item.getCategory(), AssociatedPersonCategory.getMother()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		AssociatedPerson item = new AssociatedPerson();
		item.setName(value);
		item.setCategory(AssociatedPersonCategory.getMother());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Gets the Parent value of the list: that of its preferred item of that category, or null.
	*/
	public final String getParent()
	{
		// Same lookup as getAssistant, for the Parent category.
		for (AssociatedPerson item : this)
		{
			if (AssociatedPersonCategory.op_Equality(item.getCategory(), AssociatedPersonCategory.getParent()) && item.getPrefered())
			{
				return item.getName();
			}
		}
		return null;
	}

	/** 
	 Sets the Parent value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setParent(String value)
	{
		// Same steps as setAssistant for Parent: remove the preferred items, then add the value
		// unless it is null.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			AssociatedPerson item = items.get_Item(i);
			if (AssociatedPersonCategory.op_Equality(item.getCategory(), AssociatedPersonCategory.getParent()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		AssociatedPerson item = new AssociatedPerson();
		item.setName(value);
		item.setCategory(AssociatedPersonCategory.getParent());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Gets the Partner value of the list: that of its preferred item of that category, or null.
	*/
	public final String getPartner()
	{
		// Same lookup as getAssistant, for the Partner category.
		for (AssociatedPerson item : this)
		{
			if (AssociatedPersonCategory.op_Equality(item.getCategory(), AssociatedPersonCategory.getPartner()) && item.getPrefered())
			{
				return item.getName();
			}
		}
		return null;
	}

	/** 
	 Sets the Partner value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setPartner(String value)
	{
		// Same steps as setAssistant for Partner: remove the preferred items, then add the value
		// unless it is null.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			AssociatedPerson item = items.get_Item(i);
			if (AssociatedPersonCategory.op_Equality(item.getCategory(), AssociatedPersonCategory.getPartner()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		AssociatedPerson item = new AssociatedPerson();
		item.setName(value);
		item.setCategory(AssociatedPersonCategory.getPartner());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Gets the ReferredBy value of the list: that of its preferred item of that category, or null.
	*/
	public final String getReferredBy()
	{
		// Same lookup as getAssistant, for the ReferredBy category.
		for (AssociatedPerson item : this)
		{
			if (AssociatedPersonCategory.op_Equality(item.getCategory(), AssociatedPersonCategory.getReferredBy()) && item.getPrefered())
			{
				return item.getName();
			}
		}
		return null;
	}

	/** 
	 Sets the ReferredBy value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setReferredBy(String value)
	{
		// Same steps as setAssistant for ReferredBy: remove the preferred items, then add the
		// value unless it is null.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			AssociatedPerson item = items.get_Item(i);
			if (AssociatedPersonCategory.op_Equality(item.getCategory(), AssociatedPersonCategory.getReferredBy()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		AssociatedPerson item = new AssociatedPerson();
		item.setName(value);
		item.setCategory(AssociatedPersonCategory.getReferredBy());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Gets the Relative value of the list: that of its preferred item of that category, or null.
	*/
	public final String getRelative()
	{
		// Same lookup as getAssistant, for the Relative category.
		for (AssociatedPerson item : this)
		{
			if (AssociatedPersonCategory.op_Equality(item.getCategory(), AssociatedPersonCategory.getRelative()) && item.getPrefered())
			{
				return item.getName();
			}
		}
		return null;
	}

	/** 
	 Sets the Relative value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setRelative(String value)
	{
		// Same steps as setAssistant for Relative: remove the preferred items, then add the value
		// unless it is null.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			AssociatedPerson item = items.get_Item(i);
			if (AssociatedPersonCategory.op_Equality(item.getCategory(), AssociatedPersonCategory.getRelative()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		AssociatedPerson item = new AssociatedPerson();
		item.setName(value);
		item.setCategory(AssociatedPersonCategory.getRelative());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Gets the Sister value of the list: that of its preferred item of that category, or null.
	*/
	public final String getSister()
	{
		// Same lookup as getAssistant, for the Sister category.
		for (AssociatedPerson item : this)
		{
			if (AssociatedPersonCategory.op_Equality(item.getCategory(), AssociatedPersonCategory.getSister()) && item.getPrefered())
			{
				return item.getName();
			}
		}
		return null;
	}

	/** 
	 Sets the Sister value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setSister(String value)
	{
		// Same steps as setAssistant for Sister: remove the preferred items, then add the value
		// unless it is null.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			AssociatedPerson item = items.get_Item(i);
			if (AssociatedPersonCategory.op_Equality(item.getCategory(), AssociatedPersonCategory.getSister()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		AssociatedPerson item = new AssociatedPerson();
		item.setName(value);
		item.setCategory(AssociatedPersonCategory.getSister());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Gets the Spouse value of the list: that of its preferred item of that category, or null.
	*/
	public final String getSpouse()
	{
		// Same lookup as getAssistant, for the Spouse category.
		for (AssociatedPerson item : this)
		{
			if (AssociatedPersonCategory.op_Equality(item.getCategory(), AssociatedPersonCategory.getSpouse()) && item.getPrefered())
			{
				return item.getName();
			}
		}
		return null;
	}

	/** 
	 Sets the Spouse value: adds it as the preferred item of that category (null removes that item).
	*/
	public final void setSpouse(String value)
	{
		// Same steps as setAssistant for Spouse: remove the preferred items, then add the value
		// unless it is null.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			AssociatedPerson item = items.get_Item(i);
			if (AssociatedPersonCategory.op_Equality(item.getCategory(), AssociatedPersonCategory.getSpouse()) && item.getPrefered())
			{
				items.removeAt(i);
			}
		}
		if (value == null)
		{
			return;
		}
		AssociatedPerson item = new AssociatedPerson();
		item.setName(value);
		item.setCategory(AssociatedPersonCategory.getSpouse());
		item.setPrefered(true);
		add(item);
	}

	/** 
	 Adds the specified <see cref="T:com.aspose.email.AssociatedPerson"/> into the collection.
	 
	 @param value <see cref="T:com.aspose.email.AssociatedPerson"/>
	*/
	public final void add(AssociatedPerson value)
	{
		// A preferred newcomer takes the flag from every existing item of its category, so it
		// becomes the only preferred one. A non-preferred item is added with no flag changes. A
		// null value throws NullPointerException here, before the list changes.
		if (value.getPrefered())
		{
			for (AssociatedPerson add : items)
			{
				if (AssociatedPersonCategory.op_Equality(add.getCategory(), value.getCategory()))
				{
					add.setPrefered(false);
				}
			}
		}
		items.addItem(value);
	}

	/** 
	 Inserts the specified <see cref="T:com.aspose.email.AssociatedPerson"/> into the specified index.
	 @param index The index of the item.
	 @param value The <see cref="T:com.aspose.email.AssociatedPerson"/> object to be inserted.
	*/
	public final void insert(int index, AssociatedPerson value)
	{
		// Same flag rule as add, applied before the item is inserted.
		if (value.getPrefered())
		{
			for (AssociatedPerson add : items)
			{
				if (AssociatedPersonCategory.op_Equality(add.getCategory(), value.getCategory()))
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
	public final AssociatedPerson get_Item(int index)
	{
		return items.get_Item(index);
	}

	@Override
	public final void set_Item(int index, AssociatedPerson value)
	{
		// Same flag rule as add, applied before the replacement; the item being replaced is among
		// those checked.
		if (value.getPrefered())
		{
			for (AssociatedPerson add : items)
			{
				if (AssociatedPersonCategory.op_Equality(add.getCategory(), value.getCategory()))
				{
					add.setPrefered(false);
				}
			}
		}
		items.set_Item(index, value);
	}

	/** 
	 Determines whether the collection contains an item with the specified AssociatedPerson.
	*/
	public final boolean contains(AssociatedPerson value)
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
	 Determines the index of the specified AssociatedPerson
	*/
	public final int indexOf(AssociatedPerson value)
	{
		return items.indexOf(value);
	}

	/** 
	 Removes the specified AssociatedPerson
	 
	 @param value The item
	 @return true if item exsist in the collection
	*/
	public final boolean remove(AssociatedPerson value)
	{
		// Neither remove nor removeAt touches the preferred flags. When the preferred item of a
		// category goes, no other item of that category is promoted.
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

	public final void copyTo(AssociatedPerson[] array, int index)
	{
		// Copies the items with no flag changes.
		items.copyToTArray(array, index);
	}
	private final List<AssociatedPerson> items = new List<AssociatedPerson>();

	/** 
	 Returns the number of items.
	*/
	@Override
	public final int size()
	{
		return items.size();
	}
	/**
	 * A separate lock object for each list. No method here locks on it, so callers sharing a list
	 * across threads must synchronize on it themselves.
	 */
	private final Object syncRoot = new Object();

	public final Object getSyncRoot()
	{
		return syncRoot;
	}

	/** 
	 Allows the user to use a foreach-loop to iterate through the list.
	 
	 @return <see cref="T:com.aspose.email.AssociatedPerson"/>
	*/
	@Override
	public final IGenericEnumerator<AssociatedPerson> iterator()
	{
		// Hands out the inner list's own iterator.
		return items.iterator();
	}

	/** Adds an item to the <see cref="T:com.aspose.email.AssociatedPersonsList" /> . */
	@Override
	public void addItem(final AssociatedPerson value)
	{
		// The interface methods forward to the public ones, so adding or inserting through
		// IGenericList applies the same preferred-flag rule.
		add(value);
	}

	/** Removes the first occurrence of a specific object from the <see cref="T:com.aspose.email.AssociatedPersonsList" /> . */
	@Override
	public boolean removeItem(final AssociatedPerson value)
	{
		return remove(value);
	}

	/** Inserts an item to the <see cref="T:com.aspose.email.AssociatedPersonsList" /> at the specified index. */
	@Override
	public void insertItem(final int index, final AssociatedPerson value)
	{
		insert(index, value);
	}

	/** Determines the index of a specific item in the <see cref="T:com.aspose.email.AssociatedPersonsList" /> . */
	@Override
	public int indexOfItem(final AssociatedPerson value)
	{
		return indexOf(value);
	}

	/** Determines whether the <see cref="T:com.aspose.email.AssociatedPersonsList" />  contains a specific value. */
	@Override
	public boolean containsItem(final AssociatedPerson value)
	{
		return contains(value);
	}

	/** Copies the elements of the <see cref="T:com.aspose.email.AssociatedPersonsList" />  to an <see cref="T:com.aspose.email.system.Array" /> , starting at a particular <see cref="T:com.aspose.email.system.Array" /> index. */
	@Override
	public void copyToTArray(final AssociatedPerson[] array, final int index)
	{
		copyTo(array, index);
	}
}
