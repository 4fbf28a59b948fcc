/*
 * A request holder for EmptyFolder: a subfolder flag, a disposal type and a list of folder ids,
 * each mapped to an XML element by field. The getter creates the folder-id list lazily, so callers
 * can add to it directly. There are two setters that replace the list: one copies the non-null
 * entries of an array into a new list, and the other stores the caller's list as is.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DisposalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import java.util.ArrayList;
import java.util.List;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DisposalType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmptyFolder")
public class EmptyFolderType
{
	/**
	 * This is a primitive, so it is false until set and can never be null.
	 */
	@XmlElement(name = "DeleteSubFolders")
	protected boolean deleteSubFolders;
	@XmlElement(name = "DeleteType")
	protected DisposalType deleteType;
	@XmlElement(name = "FolderIds")
	protected List<BaseFolderIdType> folderIds;

	public boolean getDeleteSubFolders()
	{
		return deleteSubFolders;
	}

	public void setDeleteSubFolders(boolean value)
	{
		this.deleteSubFolders = value;
	}

	public DisposalType getDeleteType()
	{
		return deleteType;
	}

	public void setDeleteType(DisposalType value)
	{
		this.deleteType = value;
	}

	public List<BaseFolderIdType> getFolderIds()
	{
		if (folderIds == null)
			folderIds = new ArrayList<BaseFolderIdType>();
		return this.folderIds;
	}

	public void setFolderIds(BaseFolderIdType[] value)
	{
		// A fresh list is started even when the array is null, so null yields an empty list and
		// {a, null, b} yields [a, b].
		this.folderIds = new ArrayList<BaseFolderIdType>();
		if (value != null)
		{
			for (BaseFolderIdType v : value)
				if (v != null)
					this.folderIds.add(v);
		}
	}

	public void setFolderIds(List<BaseFolderIdType> value)
	{
		this.folderIds = value;
	}
}
