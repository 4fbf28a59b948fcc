package com.aspose.email;

/**
 * <p>The permission levels a delegate holds on the folders of a mailbox; -1 means that the level of a folder is not set.</p>
 */
public class ExchangeDelegatePermissions
{
	/**
	 * Every level starts at -1, so a folder the caller never sets stays not set and can be told
	 * apart from any level the caller sets. The setters store any int as given and check nothing,
	 * so a caller can also write -1 back to clear a level.
	 */
	private int calendarFolderPermissionLevel = -1;
	private int contactsFolderPermissionLevel = -1;
	private int inboxFolderPermissionLevel = -1;
	private int journalFolderPermissionLevel = -1;
	private int notesFolderPermissionLevel = -1;
	private int tasksFolderPermissionLevel = -1;

	/**
	 * Initializes a new instance of the {@link ExchangeDelegatePermissions} class with no level set.
	 */
	public ExchangeDelegatePermissions()
	{
	}

	/**
	 * Gets the permission level on the calendar folder.
	 */
	public final int getCalendarFolderPermissionLevel()
	{
		// Returns -1 while the calendar level is not set.
		return this.calendarFolderPermissionLevel;
	}

	/**
	 * Sets the permission level on the calendar folder.
	 */
	public final void setCalendarFolderPermissionLevel(int value)
	{
		this.calendarFolderPermissionLevel = value;
	}

	/**
	 * Gets the permission level on the contacts folder.
	 */
	public final int getContactsFolderPermissionLevel()
	{
		return this.contactsFolderPermissionLevel;
	}

	/**
	 * Sets the permission level on the contacts folder.
	 */
	public final void setContactsFolderPermissionLevel(int value)
	{
		this.contactsFolderPermissionLevel = value;
	}

	/**
	 * Gets the permission level on the inbox folder.
	 */
	public final int getInboxFolderPermissionLevel()
	{
		return this.inboxFolderPermissionLevel;
	}

	/**
	 * Sets the permission level on the inbox folder.
	 */
	public final void setInboxFolderPermissionLevel(int value)
	{
		this.inboxFolderPermissionLevel = value;
	}

	/**
	 * Gets the permission level on the journal folder.
	 */
	public final int getJournalFolderPermissionLevel()
	{
		return this.journalFolderPermissionLevel;
	}

	/**
	 * Sets the permission level on the journal folder.
	 */
	public final void setJournalFolderPermissionLevel(int value)
	{
		this.journalFolderPermissionLevel = value;
	}

	/**
	 * Gets the permission level on the notes folder.
	 */
	public final int getNotesFolderPermissionLevel()
	{
		return this.notesFolderPermissionLevel;
	}

	/**
	 * Sets the permission level on the notes folder.
	 */
	public final void setNotesFolderPermissionLevel(int value)
	{
		this.notesFolderPermissionLevel = value;
	}

	/**
	 * Gets the permission level on the tasks folder.
	 */
	public final int getTasksFolderPermissionLevel()
	{
		return this.tasksFolderPermissionLevel;
	}

	/**
	 * Sets the permission level on the tasks folder.
	 */
	public final void setTasksFolderPermissionLevel(int value)
	{
		this.tasksFolderPermissionLevel = value;
	}
}
