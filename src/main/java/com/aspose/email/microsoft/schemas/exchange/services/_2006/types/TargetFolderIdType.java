/*
 * Holds a folder reference as up to three XML elements: DistinguishedFolderId, FolderId and Item,
 * which is typed BaseFolderIdType. Nothing here makes them exclusive, so any combination can be
 * set. Each getter returns null for a field never set.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TargetFolderId")
public class TargetFolderIdType
{
	@XmlElement(name = "DistinguishedFolderId")
	protected DistinguishedFolderIdType distinguishedFolderId;
	@XmlElement(name = "FolderId")
	protected FolderIdType folderId;
	@XmlElement(name = "Item")
	protected BaseFolderIdType item;

	public DistinguishedFolderIdType getDistinguishedFolderId()
	{
		return distinguishedFolderId;
	}

	public void setDistinguishedFolderId(DistinguishedFolderIdType value)
	{
		this.distinguishedFolderId = value;
	}

	public FolderIdType getFolderId()
	{
		return folderId;
	}

	public void setFolderId(FolderIdType value)
	{
		this.folderId = value;
	}

	public BaseFolderIdType getItem()
	{
		return item;
	}

	public void setItem(BaseFolderIdType value)
	{
		this.item = value;
	}
}
