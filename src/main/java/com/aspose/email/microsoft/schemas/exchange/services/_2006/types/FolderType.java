package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Folder")
public class FolderType extends BaseFolderType
{
	@XmlElement(name = "DisplayName")
	protected String displayName;
	@XmlElement(name = "ExtendedProperty")
	protected List<ExtendedPropertyType> extendedProperty;
	@XmlElement(name = "FolderClass")
	protected String folderClass;
	@XmlElement(name = "PermissionSet")
	protected PermissionSetType permissionSet;
	@XmlElement(name = "UnreadCount")
	protected String unreadCount;
	@XmlTransient
	protected boolean unreadCountSpecified;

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

	public void setExtendedProperty(ExtendedPropertyType[] value)
	{
		this.extendedProperty = new ArrayList<ExtendedPropertyType>();
		if (value != null)
		{
			for (ExtendedPropertyType v : value)
				this.extendedProperty.add(v);
		}
	}

	public void setExtendedProperty(List<ExtendedPropertyType> value)
	{
		this.extendedProperty = value;
	}

	public String getFolderClass()
	{
		return folderClass;
	}

	public void setFolderClass(String value)
	{
		this.folderClass = value;
	}

	public PermissionSetType getPermissionSet()
	{
		return permissionSet;
	}

	public void setPermissionSet(PermissionSetType value)
	{
		this.permissionSet = value;
	}

	public String getUnreadCount()
	{
		return unreadCount;
	}

	public void setUnreadCount(String value)
	{
		this.unreadCount = value;
		this.unreadCountSpecified = true;
	}

	public boolean isUnreadCountSpecified()
	{
		return unreadCountSpecified;
	}

	public boolean getUnreadCountSpecified()
	{
		return unreadCountSpecified;
	}

	public void setUnreadCountSpecified(boolean value)
	{
		this.unreadCountSpecified = value;
	}
}
