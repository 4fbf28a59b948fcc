package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateFolder")
public class CreateFolderType
{
	@XmlElement(name = "Folders")
	protected List<FolderType> folders;
	@XmlElement(name = "ParentFolderId")
	protected TargetFolderIdType parentFolderId;

	public List<FolderType> getFolders()
	{
		if (folders == null)
			folders = new ArrayList<FolderType>();
		return this.folders;
	}

	public void setFolders(FolderType[] value)
	{
		this.folders = new ArrayList<FolderType>();
		if (value != null)
		{
			for (FolderType v : value)
				this.folders.add(v);
		}
	}

	public void setFolders(List<FolderType> value)
	{
		this.folders = value;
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
