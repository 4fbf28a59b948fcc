package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * The changes a synchronization reports for items: created, updated, deleted and read-flag changes, in the order the server sent them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SyncFolderItemsChangesType")
public class SyncFolderItemsChangesType
{
	/**
	 * Each element name is bound to its own class, so the element written for an entry follows the
	 * entry's runtime class. Create and Update add nothing to their base type, but having distinct
	 * classes is what lets the two names be told apart.
	 */
	@XmlElements({
		@XmlElement(name = "Create", type = SyncFolderItemsChangesType.Create.class),
		@XmlElement(name = "Update", type = SyncFolderItemsChangesType.Update.class),
		@XmlElement(name = "ReadFlagChange", type = SyncFolderItemsReadFlagType.class),
		@XmlElement(name = "Delete", type = SyncFolderItemsDeleteType.class)
	})
	protected List<Object> items;

	public List<Object> getItems()
	{
		if (items == null)
			items = new ArrayList<Object>();
		return this.items;
	}

	/**
	 * Throws IndexOutOfBoundsException for an index outside the list, including any index on an
	 * empty list.
	 */
	public Object getItems(int index)
	{
		return getItems().get(index);
	}

	/**
	 * The name of the element that holds the change at the index: Create, Update, Delete or ReadFlagChange.
	 */
	public String getItemsElementName(int index)
	{
		Object item = getItems().get(index);
		if (item instanceof Create)
			return "Create";
		if (item instanceof Update)
			return "Update";
		if (item instanceof SyncFolderItemsReadFlagType)
			return "ReadFlagChange";
		// Any other entry, including null, is reported as Delete.
		return "Delete";
	}

	/** A created entry. */
	public static class Create extends SyncFolderItemsCreateOrUpdateType
	{
	}

	/** An updated entry. */
	public static class Update extends SyncFolderItemsCreateOrUpdateType
	{
	}
}
