package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * The changes a synchronization reports for folders: created, updated and deleted, in the order the server sent them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SyncFolderHierarchyChangesType")
public class SyncFolderHierarchyChangesType
{
	/**
	 * The element name picks the class on reading, and the class picks the name on writing. That
	 * is why Create and Update are separate subclasses, even though both only extend
	 * SyncFolderHierarchyCreateOrUpdateType.
	 */
	@XmlElements({
		@XmlElement(name = "Create", type = SyncFolderHierarchyChangesType.Create.class),
		@XmlElement(name = "Update", type = SyncFolderHierarchyChangesType.Update.class),
		@XmlElement(name = "Delete", type = SyncFolderHierarchyDeleteType.class)
	})
	protected List<Object> items;

	/**
	 * The list is created on first access, so this never returns null. Changes made to it are what
	 * gets written.
	 */
	public List<Object> getItems()
	{
		if (items == null)
			items = new ArrayList<Object>();
		return this.items;
	}

	/**
	 * An index outside the list throws IndexOutOfBoundsException.
	 */
	public Object getItems(int index)
	{
		return getItems().get(index);
	}

	/**
	 * The name of the element that holds the change at the index: Create, Update, Delete.
	 */
	public String getItemsElementName(int index)
	{
		// Anything that is neither Create nor Update, null included, is reported as Delete.
		Object item = getItems().get(index);
		if (item instanceof Create)
			return "Create";
		if (item instanceof Update)
			return "Update";
		return "Delete";
	}

	/** A created entry. */
	public static class Create extends SyncFolderHierarchyCreateOrUpdateType
	{
	}

	/** An updated entry. */
	public static class Update extends SyncFolderHierarchyCreateOrUpdateType
	{
	}
}
