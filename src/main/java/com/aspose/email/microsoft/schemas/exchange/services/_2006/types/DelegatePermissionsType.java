/*
 * Holds a delegate's permission level for each of six folder kinds, each paired with a boolean
 * that records whether that level was given. Each level setter also raises its flag, while the
 * flag setters change only the flag. Clearing a flag therefore leaves the stored level in place.
 * The flags are transient to JAXB, and under FIELD access JAXB fills the levels directly.
 * Unmarshalling therefore never touches the flags.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DelegatePermissions")
public class DelegatePermissionsType
{
	/**
	 * Null when the element is absent or was never set; a level of NONE is a real value and is not
	 * the same as null.
	 */
	@XmlElement(name = "CalendarFolderPermissionLevel")
	protected DelegateFolderPermissionLevelType calendarFolderPermissionLevel;
	@XmlElement(name = "ContactsFolderPermissionLevel")
	protected DelegateFolderPermissionLevelType contactsFolderPermissionLevel;
	@XmlElement(name = "InboxFolderPermissionLevel")
	protected DelegateFolderPermissionLevelType inboxFolderPermissionLevel;
	@XmlElement(name = "JournalFolderPermissionLevel")
	protected DelegateFolderPermissionLevelType journalFolderPermissionLevel;
	@XmlElement(name = "NotesFolderPermissionLevel")
	protected DelegateFolderPermissionLevelType notesFolderPermissionLevel;
	@XmlElement(name = "TasksFolderPermissionLevel")
	protected DelegateFolderPermissionLevelType tasksFolderPermissionLevel;
	/**
	 * Never written to or read from XML. It starts false and becomes true only through the
	 * matching setters.
	 */
	@XmlTransient
	protected boolean calendarFolderPermissionLevelSpecified;
	@XmlTransient
	protected boolean contactsFolderPermissionLevelSpecified;
	@XmlTransient
	protected boolean inboxFolderPermissionLevelSpecified;
	@XmlTransient
	protected boolean journalFolderPermissionLevelSpecified;
	@XmlTransient
	protected boolean notesFolderPermissionLevelSpecified;
	/**
	 * There are six flags, one per level field. No level getter consults them, so any reader must
	 * check a flag against its field itself.
	 */
	@XmlTransient
	protected boolean tasksFolderPermissionLevelSpecified;

	public DelegateFolderPermissionLevelType getCalendarFolderPermissionLevel()
	{
		return calendarFolderPermissionLevel;
	}

	public void setCalendarFolderPermissionLevel(DelegateFolderPermissionLevelType value)
	{
		// A null level still counts as given, because the flag is raised whatever the value.
		this.calendarFolderPermissionLevel = value;
		// Raised after the value is stored; setting the flag back to false needs a separate call
		// to the flag setter.
		this.calendarFolderPermissionLevelSpecified = true;
	}

	public DelegateFolderPermissionLevelType getContactsFolderPermissionLevel()
	{
		return contactsFolderPermissionLevel;
	}

	public void setContactsFolderPermissionLevel(DelegateFolderPermissionLevelType value)
	{
		this.contactsFolderPermissionLevel = value;
		this.contactsFolderPermissionLevelSpecified = true;
	}

	public DelegateFolderPermissionLevelType getInboxFolderPermissionLevel()
	{
		return inboxFolderPermissionLevel;
	}

	public void setInboxFolderPermissionLevel(DelegateFolderPermissionLevelType value)
	{
		this.inboxFolderPermissionLevel = value;
		this.inboxFolderPermissionLevelSpecified = true;
	}

	public DelegateFolderPermissionLevelType getJournalFolderPermissionLevel()
	{
		return journalFolderPermissionLevel;
	}

	public void setJournalFolderPermissionLevel(DelegateFolderPermissionLevelType value)
	{
		// Follows the same pattern as the calendar setter: the value first, then its flag.
		this.journalFolderPermissionLevel = value;
		this.journalFolderPermissionLevelSpecified = true;
	}

	public DelegateFolderPermissionLevelType getNotesFolderPermissionLevel()
	{
		return notesFolderPermissionLevel;
	}

	public void setNotesFolderPermissionLevel(DelegateFolderPermissionLevelType value)
	{
		this.notesFolderPermissionLevel = value;
		this.notesFolderPermissionLevelSpecified = true;
	}

	public DelegateFolderPermissionLevelType getTasksFolderPermissionLevel()
	{
		return tasksFolderPermissionLevel;
	}

	public void setTasksFolderPermissionLevel(DelegateFolderPermissionLevelType value)
	{
		this.tasksFolderPermissionLevel = value;
		this.tasksFolderPermissionLevelSpecified = true;
	}

	/**
	 * Returns the same field as the get-prefixed accessor below, and either one can be used.
	 */
	public boolean isCalendarFolderPermissionLevelSpecified()
	{
		return calendarFolderPermissionLevelSpecified;
	}

	public boolean getCalendarFolderPermissionLevelSpecified()
	{
		return calendarFolderPermissionLevelSpecified;
	}

	/**
	 * Changes only the flag. Setting false hides nothing from the level getter, which still
	 * returns the stored level.
	 */
	public void setCalendarFolderPermissionLevelSpecified(boolean value)
	{
		this.calendarFolderPermissionLevelSpecified = value;
	}

	public boolean isContactsFolderPermissionLevelSpecified()
	{
		return contactsFolderPermissionLevelSpecified;
	}

	public boolean getContactsFolderPermissionLevelSpecified()
	{
		return contactsFolderPermissionLevelSpecified;
	}

	public void setContactsFolderPermissionLevelSpecified(boolean value)
	{
		this.contactsFolderPermissionLevelSpecified = value;
	}

	public boolean isInboxFolderPermissionLevelSpecified()
	{
		return inboxFolderPermissionLevelSpecified;
	}

	public boolean getInboxFolderPermissionLevelSpecified()
	{
		return inboxFolderPermissionLevelSpecified;
	}

	/**
	 * Like the calendar flag setter, it leaves inboxFolderPermissionLevel untouched.
	 */
	public void setInboxFolderPermissionLevelSpecified(boolean value)
	{
		this.inboxFolderPermissionLevelSpecified = value;
	}

	public boolean isJournalFolderPermissionLevelSpecified()
	{
		return journalFolderPermissionLevelSpecified;
	}

	public boolean getJournalFolderPermissionLevelSpecified()
	{
		return journalFolderPermissionLevelSpecified;
	}

	public void setJournalFolderPermissionLevelSpecified(boolean value)
	{
		this.journalFolderPermissionLevelSpecified = value;
	}

	public boolean isNotesFolderPermissionLevelSpecified()
	{
		return notesFolderPermissionLevelSpecified;
	}

	public boolean getNotesFolderPermissionLevelSpecified()
	{
		return notesFolderPermissionLevelSpecified;
	}

	public void setNotesFolderPermissionLevelSpecified(boolean value)
	{
		this.notesFolderPermissionLevelSpecified = value;
	}

	/**
	 * Reads the flag only. It returns false after unmarshalling, even when the XML carried a tasks
	 * level, unless a setter has run since.
	 */
	public boolean isTasksFolderPermissionLevelSpecified()
	{
		return tasksFolderPermissionLevelSpecified;
	}

	public boolean getTasksFolderPermissionLevelSpecified()
	{
		return tasksFolderPermissionLevelSpecified;
	}

	/**
	 * Passing true here with no level set marks a null level as given.
	 */
	public void setTasksFolderPermissionLevelSpecified(boolean value)
	{
		this.tasksFolderPermissionLevelSpecified = value;
	}
}
