package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderType;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FolderInfoResponseMessage")
public class FolderInfoResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "Folders")
	protected List<FolderType> folders;
	@XmlElement(name = "FoldersArray")
	protected String foldersArray;

	public List<FolderType> getFolders()
	{
		if (folders == null)
			folders = new ArrayList<FolderType>();
		return this.folders;
	}

	public void setFolders(List<FolderType> value)
	{
		this.folders = value;
	}

	public String getFoldersArray()
	{
		return foldersArray;
	}

	public void setFoldersArray(String value)
	{
		this.foldersArray = value;
	}
}
