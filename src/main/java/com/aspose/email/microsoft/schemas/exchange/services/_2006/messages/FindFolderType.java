/*
 * A request holder for FindFolder with a folder shape, a paging view, the parent folder ids, a
 * restriction and a traversal mode, each mapped to an XML element by field. Only the
 * parent-folder-id list has a lazy default: its getter creates an empty list on the first call, so
 * callers can add ids directly. The array setter builds a new list and skips null entries. The
 * list setter keeps the caller's list, so later changes to that list show up here.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderQueryTraversalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexedPageViewType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RestrictionType;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindFolder")
public class FindFolderType
{
	@XmlElement(name = "FolderShape")
	protected FolderResponseShapeType folderShape;
	/**
	 * The field is named item but is bound to the IndexedPageFolderView element; getItem and
	 * setItem are its accessors.
	 */
	@XmlElement(name = "IndexedPageFolderView")
	protected IndexedPageViewType item;
	@XmlElement(name = "ParentFolderIds")
	protected List<BaseFolderIdType> parentFolderIds;
	@XmlElement(name = "Restriction")
	protected RestrictionType restriction;
	@XmlElement(name = "Traversal")
	protected FolderQueryTraversalType traversal;

	public FolderResponseShapeType getFolderShape()
	{
		return folderShape;
	}

	public void setFolderShape(FolderResponseShapeType value)
	{
		this.folderShape = value;
	}

	public IndexedPageViewType getItem()
	{
		return item;
	}

	public void setItem(IndexedPageViewType value)
	{
		this.item = value;
	}

	public List<BaseFolderIdType> getParentFolderIds()
	{
		if (parentFolderIds == null)
			parentFolderIds = new ArrayList<BaseFolderIdType>();
		return this.parentFolderIds;
	}

	public void setParentFolderIds(BaseFolderIdType[] value)
	{
		// This replaces any earlier list. A null array leaves the list empty, and {a, null, b}
		// gives [a, b].
		this.parentFolderIds = new ArrayList<BaseFolderIdType>();
		if (value != null)
		{
			for (BaseFolderIdType v : value)
				if (v != null)
					this.parentFolderIds.add(v);
		}
	}

	public void setParentFolderIds(List<BaseFolderIdType> value)
	{
		// Passing null here resets the field, and the next call to getParentFolderIds creates a
		// new empty list.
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

	public FolderQueryTraversalType getTraversal()
	{
		return traversal;
	}

	public void setTraversal(FolderQueryTraversalType value)
	{
		this.traversal = value;
	}
}
