/*
 * Request body for UpdateItem, carrying the conflict-resolution mode, the item changes and the
 * message disposition. The item changes live in a NonEmptyArrayOfItemChangesType container that
 * the getter creates on first read. Three setters fill it from an array, from a list or from a
 * ready container, and they differ in how they handle null entries.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConflictResolutionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageDispositionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfItemChangesType;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateItem")
public class UpdateItemType
{
	@XmlElement(name = "ConflictResolution")
	protected ConflictResolutionType conflictResolution;
	@XmlElement(name = "ItemChanges")
	protected NonEmptyArrayOfItemChangesType itemChanges;
	@XmlElement(name = "MessageDisposition")
	protected MessageDispositionType messageDisposition;

	public ConflictResolutionType getConflictResolution()
	{
		return conflictResolution;
	}

	public void setConflictResolution(ConflictResolutionType value)
	{
		this.conflictResolution = value;
	}

	/**
	 * Creates an empty container on first access, so callers can append changes without a null
	 * check.
	 */
	public NonEmptyArrayOfItemChangesType getItemChanges()
	{
		if (itemChanges == null)
			itemChanges = new NonEmptyArrayOfItemChangesType();
		return this.itemChanges;
	}

	/**
	 * Always makes a new container; a null array leaves it empty, and null entries are skipped, so
	 * [c1, null, c2] adds c1 and c2.
	 */
	public void setItemChanges(ItemChangeType[] value)
	{
		this.itemChanges = new NonEmptyArrayOfItemChangesType();
		if (value != null)
		{
			for (ItemChangeType v : value)
				if (v != null)
					this.itemChanges.add(v);
		}
	}

	/**
	 * Also starts a new container, but copies the list through addAll without filtering, so null
	 * entries in the list are kept, unlike the array overload.
	 */
	public void setItemChanges(List<? extends ItemChangeType> value)
	{
		this.itemChanges = new NonEmptyArrayOfItemChangesType();
		if (value != null)
			this.itemChanges.addAll(value);
	}

	/**
	 * Stores the given container itself; a null makes the next getItemChanges call create an empty
	 * one.
	 */
	public void setItemChanges(NonEmptyArrayOfItemChangesType value)
	{
		this.itemChanges = value;
	}

	public MessageDispositionType getMessageDisposition()
	{
		return messageDisposition;
	}

	public void setMessageDisposition(MessageDispositionType value)
	{
		this.messageDisposition = value;
	}
}
