package com.aspose.email;

/**
 * <p>A delegate of an Exchange mailbox: the user, the permissions on the folders and the delegate options (bit 1 receives copies of meeting messages, bit 2 views private items).</p>
 */
public class ExchangeDelegateUser
{
	private ExchangeFolderUserInfo userInfo;
	private ExchangeDelegatePermissions folderPermissions;
	/**
	 * Holds bit flags, and it is 0 (no option) until set. The constructors never touch it.
	 */
	private int options;

	/**
	 * Initializes a new instance of the {@link ExchangeDelegateUser} class.
	 */
	public ExchangeDelegateUser()
	{
	}

	/**
	 * Initializes a new instance of the {@link ExchangeDelegateUser} class for the user of an address,
	 * with one permission level on every delegated folder.
	 *
	 * @param primarySmtpAddress The SMTP address of the delegate.
	 * @param permissionLevel The permission level (an {@link ExchangeDelegateFolderPermissionLevel} value).
	 */
	public ExchangeDelegateUser(String primarySmtpAddress, int permissionLevel)
	{
		// Only the address is known here, so the display name stays null.
		this.userInfo = new ExchangeFolderUserInfo(primarySmtpAddress, null);
		// This is a fresh permissions object, so no other user shares it. Each of its levels
		// starts at -1 until the lines below set it.
		this.folderPermissions = new ExchangeDelegatePermissions();
		// The same level goes to all six folders. To set levels per folder, change them afterwards
		// through getFolderPermissions.
		this.folderPermissions.setCalendarFolderPermissionLevel(permissionLevel);
		this.folderPermissions.setContactsFolderPermissionLevel(permissionLevel);
		this.folderPermissions.setInboxFolderPermissionLevel(permissionLevel);
		this.folderPermissions.setJournalFolderPermissionLevel(permissionLevel);
		this.folderPermissions.setNotesFolderPermissionLevel(permissionLevel);
		this.folderPermissions.setTasksFolderPermissionLevel(permissionLevel);
	}

	/**
	 * Gets the user info.
	 */
	public final ExchangeFolderUserInfo getUserInfo()
	{
		// Null when the no-argument constructor was used and nothing was set.
		return this.userInfo;
	}

	/**
	 * Sets the user info.
	 */
	public final void setUserInfo(ExchangeFolderUserInfo value)
	{
		this.userInfo = value;
	}

	/**
	 * Gets the folder permissions.
	 */
	public final ExchangeDelegatePermissions getFolderPermissions()
	{
		return this.folderPermissions;
	}

	/**
	 * Sets the folder permissions.
	 */
	public final void setFolderPermissions(ExchangeDelegatePermissions value)
	{
		this.folderPermissions = value;
	}

	/**
	 * Gets the options.
	 */
	public final int getOptions()
	{
		return this.options;
	}

	/**
	 * Sets the options.
	 */
	public final void setOptions(int value)
	{
		this.options = value;
	}

}
