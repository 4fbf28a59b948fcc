package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfBaseFolderIds")
public class NonEmptyArrayOfBaseFolderIdsType
{
	@XmlElement(name = "FolderIdOrDistinguishedFolderId")
	protected String folderIdOrDistinguishedFolderId;

	public String getFolderIdOrDistinguishedFolderId()
	{
		return folderIdOrDistinguishedFolderId;
	}

	public void setFolderIdOrDistinguishedFolderId(String value)
	{
		this.folderIdOrDistinguishedFolderId = value;
	}
}
