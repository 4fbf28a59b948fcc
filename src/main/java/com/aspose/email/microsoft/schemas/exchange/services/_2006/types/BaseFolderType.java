package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseFolder")
public class BaseFolderType
{
	@XmlElement(name = "ChildFolderCountEx")
	protected String childFolderCountEx;
	@XmlElement(name = "DisplayName")
	protected String displayName;
	@XmlElement(name = "ExtendedProperty")
	protected List<ExtendedPropertyType> extendedProperty;
	@XmlElement(name = "ExtendedPropertyArray")
	protected Boolean extendedPropertyArray;
	@XmlElement(name = "FolderClass")
	protected String folderClass;
	@XmlElement(name = "FolderId")
	protected String folderId;
	@XmlElement(name = "ParentFolderId")
	protected String parentFolderId;
	@XmlElement(name = "TotalCountEx")
	protected String totalCountEx;

	public String getChildFolderCountEx()
	{
		return childFolderCountEx;
	}

	public void setChildFolderCountEx(String value)
	{
		this.childFolderCountEx = value;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public void setDisplayName(String value)
	{
		this.displayName = value;
	}

	public List<ExtendedPropertyType> getExtendedProperty()
	{
		if (extendedProperty == null)
			extendedProperty = new ArrayList<ExtendedPropertyType>();
		return this.extendedProperty;
	}

	public void setExtendedProperty(List<ExtendedPropertyType> value)
	{
		this.extendedProperty = value;
	}

	public Boolean getExtendedPropertyArray()
	{
		return extendedPropertyArray;
	}

	public void setExtendedPropertyArray(Boolean value)
	{
		this.extendedPropertyArray = value;
	}

	public String getFolderClass()
	{
		return folderClass;
	}

	public void setFolderClass(String value)
	{
		this.folderClass = value;
	}

	public String getFolderId()
	{
		return folderId;
	}

	public void setFolderId(String value)
	{
		this.folderId = value;
	}

	public String getParentFolderId()
	{
		return parentFolderId;
	}

	public void setParentFolderId(String value)
	{
		this.parentFolderId = value;
	}

	public String getTotalCountEx()
	{
		return totalCountEx;
	}

	public void setTotalCountEx(String value)
	{
		this.totalCountEx = value;
	}
}
