package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfBaseFolderIds")
public class NonEmptyArrayOfBaseFolderIdsType
{
	@XmlAnyElement(lax = true)
	protected List<BaseFolderIdType> folderIdOrDistinguishedFolderId;

	public List<BaseFolderIdType> getFolderIdOrDistinguishedFolderId()
	{
		if (folderIdOrDistinguishedFolderId == null)
			folderIdOrDistinguishedFolderId = new ArrayList<BaseFolderIdType>();
		return this.folderIdOrDistinguishedFolderId;
	}

	public void setFolderIdOrDistinguishedFolderId(List<BaseFolderIdType> value)
	{
		this.folderIdOrDistinguishedFolderId = value;
	}
}
