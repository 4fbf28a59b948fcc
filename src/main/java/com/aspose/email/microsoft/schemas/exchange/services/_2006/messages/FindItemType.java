/*
 * A request holder for FindItem with a paging view, an item shape, the parent folder ids, a
 * restriction and a traversal mode, mapped to XML elements by field. The parent folder ids live in
 * a NonEmptyArrayOfBaseFolderIdsType wrapper rather than a bare list, and the getter creates an
 * empty wrapper on first use. Three setters replace the wrapper: one builds it from an array,
 * skipping nulls; one builds it from a list, copying every entry; and one keeps the wrapper it is
 * given.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexedPageViewType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemQueryTraversalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RestrictionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfBaseFolderIdsType;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindItem")
public class FindItemType
{
	/**
	 * The paging view is bound here to an element named Item, whereas FindFolderType uses
	 * IndexedPageFolderView.
	 */
	@XmlElement(name = "Item")
	protected IndexedPageViewType item;
	@XmlElement(name = "ItemShape")
	protected ItemResponseShapeType itemShape;
	@XmlElement(name = "ParentFolderIds")
	protected NonEmptyArrayOfBaseFolderIdsType parentFolderIds;
	@XmlElement(name = "Restriction")
	protected RestrictionType restriction;
	@XmlElement(name = "Traversal")
	protected ItemQueryTraversalType traversal;

	public IndexedPageViewType getItem()
	{
		return item;
	}

	public void setItem(IndexedPageViewType value)
	{
		this.item = value;
	}

	public ItemResponseShapeType getItemShape()
	{
		return itemShape;
	}

	public void setItemShape(ItemResponseShapeType value)
	{
		this.itemShape = value;
	}

	public NonEmptyArrayOfBaseFolderIdsType getParentFolderIds()
	{
		if (parentFolderIds == null)
			parentFolderIds = new NonEmptyArrayOfBaseFolderIdsType();
		return this.parentFolderIds;
	}

	public void setParentFolderIds(BaseFolderIdType[] value)
	{
		// A new wrapper is created every time, so an earlier one is never modified. Entries go in
		// through the wrapper's own add method, one non-null element at a time.
		this.parentFolderIds = new NonEmptyArrayOfBaseFolderIdsType();
		if (value != null)
		{
			for (BaseFolderIdType v : value)
				if (v != null)
					this.parentFolderIds.add(v);
		}
	}

	public void setParentFolderIds(List<? extends BaseFolderIdType> value)
	{
		this.parentFolderIds = new NonEmptyArrayOfBaseFolderIdsType();
		// The whole list is copied with addAll into the wrapper's list, without the null filtering
		// of the array overload. A null list leaves the wrapper empty.
		if (value != null)
			this.parentFolderIds.getFolderIdOrDistinguishedFolderId().addAll(value);
	}

	public void setParentFolderIds(NonEmptyArrayOfBaseFolderIdsType value)
	{
		// This keeps the caller's wrapper. If null is passed, the getter creates a new empty
		// wrapper on its next call.
		this.parentFolderIds = value;
	}

	public RestrictionType getRestriction()
	{
		return restriction;
	}

	public void setRestriction(RestrictionType value)
	{
		this.restriction = value;
	}

	public ItemQueryTraversalType getTraversal()
	{
		return traversal;
	}

	public void setTraversal(ItemQueryTraversalType value)
	{
		this.traversal = value;
	}
}
