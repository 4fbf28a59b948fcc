/*
 * Describes a change to one item: which item it targets and a non-empty array of update
 * descriptions. The update container is created lazily by its getter and replaced by each of the
 * three setter overloads.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemChange")
public class ItemChangeType
{
	/**
	 * item and itemId both have type ItemIdType, but they are separate fields bound to the
	 * elements Item and ItemId.
	 */
	@XmlElement(name = "Item")
	protected ItemIdType item;
	@XmlElement(name = "ItemId")
	protected ItemIdType itemId;
	@XmlElement(name = "Updates")
	protected NonEmptyArrayOfItemChangeDescriptionsType updates;

	public ItemIdType getItem()
	{
		return item;
	}

	public void setItem(ItemIdType value)
	{
		this.item = value;
	}

	public ItemIdType getItemId()
	{
		return itemId;
	}

	public void setItemId(ItemIdType value)
	{
		this.itemId = value;
	}

	/**
	 * Creates an empty container on first call, so callers can add updates without a null check.
	 */
	public NonEmptyArrayOfItemChangeDescriptionsType getUpdates()
	{
		if (updates == null)
			updates = new NonEmptyArrayOfItemChangeDescriptionsType();
		return this.updates;
	}

	/**
	 * Always starts a new container and skips null entries, so {a, null} adds only a.
	 */
	public void setUpdates(ItemChangeDescriptionType[] value)
	{
		this.updates = new NonEmptyArrayOfItemChangeDescriptionsType();
		if (value != null)
		{
			for (ItemChangeDescriptionType v : value)
				if (v != null)
					this.updates.add(v);
		}
	}

	/**
	 * Passes the whole list to addAll without dropping nulls, unlike the array overload. A null
	 * list leaves an empty container.
	 */
	public void setUpdates(List<? extends ItemChangeDescriptionType> value)
	{
		this.updates = new NonEmptyArrayOfItemChangeDescriptionsType();
		if (value != null)
			this.updates.addAll(value);
	}

	/**
	 * Stores the given container as is, so null clears it and the getter then creates a new one.
	 */
	public void setUpdates(NonEmptyArrayOfItemChangeDescriptionsType value)
	{
		this.updates = value;
	}
}
