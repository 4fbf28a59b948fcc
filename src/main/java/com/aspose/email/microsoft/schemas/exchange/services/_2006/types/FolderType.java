/*
 * Extends the base folder type with a PermissionSet and an UnreadCount, written in that order,
 * plus a child-folder list that is @XmlTransient and so never enters the XML. UnreadCount is
 * mapped through its annotated getter, and setting it raises a companion Specified flag that code
 * can check to tell an explicit count from an absent one.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Folder", propOrder = { "permissionSet", "unreadCount" })
public class FolderType extends BaseFolderType
{
	// Exists only in memory; the getter creates it empty on first access, and the setter stores
	// the given list itself.
	@XmlTransient
	protected List<BaseFolderType> folderOrCalendarFolderOrContactsFolder;
	@XmlElement(name = "PermissionSet")
	protected PermissionSetType permissionSet;
	// Read and written through getUnreadCount/setUnreadCount, which marks the count as given.
	@XmlTransient
	protected Integer unreadCount;
	@XmlTransient
	protected boolean unreadCountSpecified;

	public List<BaseFolderType> getFolderOrCalendarFolderOrContactsFolder()
	{
		if (folderOrCalendarFolderOrContactsFolder == null)
			folderOrCalendarFolderOrContactsFolder = new ArrayList<BaseFolderType>();
		return this.folderOrCalendarFolderOrContactsFolder;
	}

	public void setFolderOrCalendarFolderOrContactsFolder(List<BaseFolderType> value)
	{
		this.folderOrCalendarFolderOrContactsFolder = value;
	}

	public PermissionSetType getPermissionSet()
	{
		return permissionSet;
	}

	public void setPermissionSet(PermissionSetType value)
	{
		this.permissionSet = value;
	}

	@XmlElement(name = "UnreadCount")
	public Integer getUnreadCount()
	{
		return unreadCount;
	}

	public void setUnreadCount(Integer value)
	{
		this.unreadCount = value;
		// A null count still raises the flag, so the flag alone does not prove that a number is
		// present.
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
		// Lets code clear the flag without touching the count.
		this.unreadCountSpecified = value;
	}
}
