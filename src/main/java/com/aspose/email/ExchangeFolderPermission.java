package com.aspose.email;

/**
 * <p>The permission a user holds on an Exchange folder.</p>
 */
public class ExchangeFolderPermission
{
	/**
	 * Fixed at construction; there is no setter. A null user is stored as given.
	 */
	private final ExchangeFolderUserInfo userInfo;
	/**
	 * Starts at 0, the none level. This setter and the flag setters below write separate fields,
	 * so setting a level does not change the flags, nor the flags the level.
	 */
	private int permissionLevel;
	private boolean createItems;
	private boolean createSubFolders;
	/**
	 * Both starts at 0, which means none.
	 */
	private int deleteItems;
	private int editItems;
	private boolean folderContact;
	private boolean folderOwner;
	private boolean folderVisible;
	private int readItems;

	/**
	 * Initializes a new instance of the {@link ExchangeFolderPermission} class.
	 *
	 * @param userInfo The user the permission is given to.
	 */
	public ExchangeFolderPermission(ExchangeFolderUserInfo userInfo)
	{
		this.userInfo = userInfo;
	}

	/**
	 * Gets the user the permission is given to.
	 */
	public final ExchangeFolderUserInfo getUserInfo()
	{
		return this.userInfo;
	}

	/**
	 * Gets the permission level (0 none, 3 reviewer, 5 contributor, 15 nonediting author, 47 author, 87 editor, 175 publishing author, 215 publishing editor, 983 owner; any other value is custom).
	 */
	public final int getPermissionLevel()
	{
		return this.permissionLevel;
	}

	/**
	 * Sets the permission level (0 none, 3 reviewer, 5 contributor, 15 nonediting author, 47 author, 87 editor, 175 publishing author, 215 publishing editor, 983 owner; any other value is custom).
	 */
	public final void setPermissionLevel(int value)
	{
		this.permissionLevel = value;
	}

	/**
	 * Gets whether the user can create items.
	 */
	public final boolean canCreateItems()
	{
		return this.createItems;
	}

	/**
	 * Sets whether the user can create items.
	 */
	public final void canCreateItems(boolean value)
	{
		// This is a setter overload of the getter name that tells it apart by its boolean
		// parameter.
		this.createItems = value;
	}

	/**
	 * Gets whether the user can create subfolders.
	 */
	public final boolean canCreateSubFolders()
	{
		return this.createSubFolders;
	}

	/**
	 * Sets whether the user can create subfolders.
	 */
	public final void canCreateSubFolders(boolean value)
	{
		// This is also a setter that shares the name of its getter.
		this.createSubFolders = value;
	}

	/**
	 * Gets which items the user can delete (0 none, 1 owned, 2 all).
	 */
	public final int getDeleteItems()
	{
		return this.deleteItems;
	}

	/**
	 * Sets which items the user can delete (0 none, 1 owned, 2 all).
	 */
	public final void setDeleteItems(int value)
	{
		this.deleteItems = value;
	}

	/**
	 * Gets which items the user can edit (0 none, 1 owned, 2 all).
	 */
	public final int getEditItems()
	{
		return this.editItems;
	}

	/**
	 * Sets which items the user can edit (0 none, 1 owned, 2 all).
	 */
	public final void setEditItems(int value)
	{
		this.editItems = value;
	}

	/**
	 * Gets whether the user is a contact of the folder.
	 */
	public final boolean isFolderContact()
	{
		return this.folderContact;
	}

	/**
	 * Sets whether the user is a contact of the folder.
	 */
	public final void setFolderContact(boolean value)
	{
		this.folderContact = value;
	}

	/**
	 * Gets whether the user owns the folder.
	 */
	public final boolean isFolderOwner()
	{
		return this.folderOwner;
	}

	/**
	 * Sets whether the user owns the folder.
	 */
	public final void setFolderOwner(boolean value)
	{
		this.folderOwner = value;
	}

	/**
	 * Gets whether the user can see the folder.
	 */
	public final boolean isFolderVisible()
	{
		return this.folderVisible;
	}

	/**
	 * Sets whether the user can see the folder.
	 */
	public final void setFolderVisible(boolean value)
	{
		this.folderVisible = value;
	}

	/**
	 * Gets which items the user can read.
	 */
	public final int getReadItems()
	{
		return this.readItems;
	}

	/**
	 * Sets which items the user can read.
	 */
	public final void setReadItems(int value)
	{
		this.readItems = value;
	}
}
