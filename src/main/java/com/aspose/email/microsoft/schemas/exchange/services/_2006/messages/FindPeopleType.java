/*
 * A request holder for FindPeople with a restriction, a paging view, the parent folder and a query
 * string, each mapped to an XML element by field. No field has a default, so each getter returns
 * null until set, and each setter keeps exactly the reference or string it is given.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RestrictionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexedPageViewType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RestrictionType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindPeople")
public class FindPeopleType
{
	@XmlElement(name = "Restriction")
	protected RestrictionType restriction;
	@XmlElement(name = "IndexedPageItemView")
	protected IndexedPageViewType indexedPageItemView;
	/**
	 * This is a single target folder, not a list, matching the same field in FindConversationType.
	 */
	@XmlElement(name = "ParentFolderId")
	protected TargetFolderIdType parentFolderId;
	/**
	 * The query string is stored with no trimming or length check, so an empty string is kept as
	 * given.
	 */
	@XmlElement(name = "QueryString")
	protected String queryString;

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

	public String getQueryString()
	{
		return queryString;
	}

	public void setQueryString(String value)
	{
		this.queryString = value;
	}

	public RestrictionType getRestriction()
	{
		return restriction;
	}

	public void setRestriction(RestrictionType value)
	{
		this.restriction = value;
	}
}
