/*
 * Binds the CalendarPermission schema type: a user id, a permission level, read, edit and delete
 * rights, and folder flags, plus a nested list of further CalendarPermission elements. Eight of
 * the value fields each pair with a transient Specified flag that JAXB itself ignores. Each value
 * setter raises its flag, and the flag setters can lower it again. The flags let code tell an
 * explicit false or null apart from a field never set, because a primitive boolean cannot be null.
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
@XmlType(name = "CalendarPermission")
public class CalendarPermissionType
{
	/**
	 * Nested entries of the same type; the CalendarPermission element repeats once for each list
	 * item.
	 */
	@XmlElement(name = "CalendarPermission")
	protected List<CalendarPermissionType> calendarPermission;
	@XmlElement(name = "CalendarPermissionLevel")
	protected CalendarPermissionLevelType calendarPermissionLevel;
	/**
	 * Primitive flags default to false, so without canCreateItemsSpecified a fresh object and one
	 * explicitly set to false look the same.
	 */
	@XmlElement(name = "CanCreateItems")
	protected boolean canCreateItems;
	@XmlElement(name = "CanCreateSubFolders")
	protected boolean canCreateSubFolders;
	/**
	 * Enum rights stay null until they are set.
	 */
	@XmlElement(name = "DeleteItems")
	protected PermissionActionType deleteItems;
	@XmlElement(name = "EditItems")
	protected PermissionActionType editItems;
	@XmlElement(name = "FolderContact")
	protected boolean folderContact;
	@XmlElement(name = "FolderOwner")
	protected boolean folderOwner;
	@XmlElement(name = "FolderVisible")
	protected boolean folderVisible;
	@XmlElement(name = "ReadItems")
	protected CalendarPermissionReadAccessType readItems;
	@XmlElement(name = "UserId")
	protected UserIdType userId;
	/**
	 * Transient flags are never marshalled. Each starts false and becomes true when the matching
	 * value setter runs.
	 */
	@XmlTransient
	protected boolean canCreateItemsSpecified;
	@XmlTransient
	protected boolean canCreateSubFoldersSpecified;
	@XmlTransient
	protected boolean deleteItemsSpecified;
	@XmlTransient
	protected boolean editItemsSpecified;
	@XmlTransient
	protected boolean folderContactSpecified;
	@XmlTransient
	protected boolean folderOwnerSpecified;
	@XmlTransient
	protected boolean folderVisibleSpecified;
	@XmlTransient
	protected boolean readItemsSpecified;

	/**
	 * Lazy creation means the getter never returns null. The returned list is the stored field, so
	 * adding to it changes what gets marshalled.
	 */
	public List<CalendarPermissionType> getCalendarPermission()
	{
		if (calendarPermission == null)
			calendarPermission = new ArrayList<CalendarPermissionType>();
		return this.calendarPermission;
	}

	public void setCalendarPermission(List<CalendarPermissionType> value)
	{
		this.calendarPermission = value;
	}

	/**
	 * The permission level has no Specified flag; null stands for unset.
	 */
	public CalendarPermissionLevelType getCalendarPermissionLevel()
	{
		return calendarPermissionLevel;
	}

	public void setCalendarPermissionLevel(CalendarPermissionLevelType value)
	{
		this.calendarPermissionLevel = value;
	}

	public boolean getCanCreateItems()
	{
		return canCreateItems;
	}

	/**
	 * Storing the value also marks it specified, so setCanCreateItems(false) yields the value
	 * false with canCreateItemsSpecified true.
	 */
	public void setCanCreateItems(boolean value)
	{
		this.canCreateItems = value;
		this.canCreateItemsSpecified = true;
	}

	public boolean getCanCreateSubFolders()
	{
		return canCreateSubFolders;
	}

	public void setCanCreateSubFolders(boolean value)
	{
		this.canCreateSubFolders = value;
		this.canCreateSubFoldersSpecified = true;
	}

	public PermissionActionType getDeleteItems()
	{
		return deleteItems;
	}

	/**
	 * A null argument still sets deleteItemsSpecified to true. Call setDeleteItemsSpecified(false)
	 * afterwards if the value should count as absent.
	 */
	public void setDeleteItems(PermissionActionType value)
	{
		this.deleteItems = value;
		this.deleteItemsSpecified = true;
	}

	public PermissionActionType getEditItems()
	{
		return editItems;
	}

	public void setEditItems(PermissionActionType value)
	{
		this.editItems = value;
		this.editItemsSpecified = true;
	}

	public boolean isFolderContact()
	{
		return folderContact;
	}

	public void setFolderContact(boolean value)
	{
		this.folderContact = value;
		this.folderContactSpecified = true;
	}

	public boolean isFolderOwner()
	{
		return folderOwner;
	}

	public void setFolderOwner(boolean value)
	{
		this.folderOwner = value;
		this.folderOwnerSpecified = true;
	}

	public boolean isFolderVisible()
	{
		return folderVisible;
	}

	public void setFolderVisible(boolean value)
	{
		this.folderVisible = value;
		this.folderVisibleSpecified = true;
	}

	public CalendarPermissionReadAccessType getReadItems()
	{
		return readItems;
	}

	public void setReadItems(CalendarPermissionReadAccessType value)
	{
		// Same pattern for read access: the setter stores the enum and raises readItemsSpecified
		// together.
		this.readItems = value;
		this.readItemsSpecified = true;
	}

	public UserIdType getUserId()
	{
		return userId;
	}

	/**
	 * UserId has no Specified flag; its absence is just a null reference.
	 */
	public void setUserId(UserIdType value)
	{
		this.userId = value;
	}

	/**
	 * Each flag has is, get and set forms that read or write the same field, so the is and get
	 * variants always agree.
	 */
	public boolean isCanCreateItemsSpecified()
	{
		return canCreateItemsSpecified;
	}

	public boolean getCanCreateItemsSpecified()
	{
		return canCreateItemsSpecified;
	}

	/**
	 * Lowering a flag does not reset the value. After setCanCreateItems(true) and then
	 * setCanCreateItemsSpecified(false), getCanCreateItems still returns true.
	 */
	public void setCanCreateItemsSpecified(boolean value)
	{
		this.canCreateItemsSpecified = value;
	}

	public boolean isCanCreateSubFoldersSpecified()
	{
		return canCreateSubFoldersSpecified;
	}

	public boolean getCanCreateSubFoldersSpecified()
	{
		return canCreateSubFoldersSpecified;
	}

	public void setCanCreateSubFoldersSpecified(boolean value)
	{
		this.canCreateSubFoldersSpecified = value;
	}

	public boolean isDeleteItemsSpecified()
	{
		return deleteItemsSpecified;
	}

	public boolean getDeleteItemsSpecified()
	{
		return deleteItemsSpecified;
	}

	public void setDeleteItemsSpecified(boolean value)
	{
		this.deleteItemsSpecified = value;
	}

	public boolean isEditItemsSpecified()
	{
		return editItemsSpecified;
	}

	public boolean getEditItemsSpecified()
	{
		return editItemsSpecified;
	}

	public void setEditItemsSpecified(boolean value)
	{
		this.editItemsSpecified = value;
	}

	public boolean isFolderContactSpecified()
	{
		return folderContactSpecified;
	}

	public boolean getFolderContactSpecified()
	{
		return folderContactSpecified;
	}

	public void setFolderContactSpecified(boolean value)
	{
		this.folderContactSpecified = value;
	}

	public boolean isFolderOwnerSpecified()
	{
		return folderOwnerSpecified;
	}

	public boolean getFolderOwnerSpecified()
	{
		return folderOwnerSpecified;
	}

	public void setFolderOwnerSpecified(boolean value)
	{
		this.folderOwnerSpecified = value;
	}

	public boolean isFolderVisibleSpecified()
	{
		return folderVisibleSpecified;
	}

	public boolean getFolderVisibleSpecified()
	{
		return folderVisibleSpecified;
	}

	public void setFolderVisibleSpecified(boolean value)
	{
		this.folderVisibleSpecified = value;
	}

	public boolean isReadItemsSpecified()
	{
		return readItemsSpecified;
	}

	public boolean getReadItemsSpecified()
	{
		return readItemsSpecified;
	}

	public void setReadItemsSpecified(boolean value)
	{
		this.readItemsSpecified = value;
	}

	/**
	 * Shorter aliases over the canCreateItems and canCreateItemsSpecified fields; they return the
	 * same results as getCanCreateItems and getCanCreateItemsSpecified.
	 */
	public boolean canCreateItems()
	{
		return canCreateItems;
	}

	public boolean canCreateItemsSpecified()
	{
		return canCreateItemsSpecified;
	}

	/**
	 * Shorter aliases over the sub-folder fields, matching getCanCreateSubFolders and
	 * getCanCreateSubFoldersSpecified.
	 */
	public boolean canCreateSubFolders()
	{
		return canCreateSubFolders;
	}

	public boolean canCreateSubFoldersSpecified()
	{
		return canCreateSubFoldersSpecified;
	}
}
