/*
 * A request holder for FindConversation with two field-bound elements: the IndexedPageItemView
 * paging view and the ParentFolderId target folder. Neither has a default, so both getters return
 * null until they are set, and both setters keep the reference they are given.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexedPageViewType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindConversation")
public class FindConversationType
{
	@XmlElement(name = "IndexedPageItemView")
	protected IndexedPageViewType indexedPageItemView;
	/**
	 * This holds a single TargetFolderIdType, unlike the folder-id lists in FindFolderType and
	 * FindItemType.
	 */
	@XmlElement(name = "ParentFolderId")
	protected TargetFolderIdType parentFolderId;

	public IndexedPageViewType getIndexedPageItemView()
	{
		return indexedPageItemView;
	}

	public void setIndexedPageItemView(IndexedPageViewType value)
	{
		this.indexedPageItemView = value;
	}

	public TargetFolderIdType getParentFolderId()
	{
		return parentFolderId;
	}

	public void setParentFolderId(TargetFolderIdType value)
	{
		this.parentFolderId = value;
	}
}
