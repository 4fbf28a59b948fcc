package com.aspose.email;

/**
 * <p>A delegate of an Exchange mailbox: the user, the permissions on the folders and the delegate options (bit 1 receives copies of meeting messages, bit 2 views private items).</p>
 */
public class ExchangeDelegateUser
{
	private ExchangeFolderUserInfo userInfo;
	private ExchangeDelegatePermissions folderPermissions;
	private int options;

	/**
	 * Initializes a new instance of the {@link ExchangeDelegateUser} class.
	 */
	public ExchangeDelegateUser()
	{
	}

	/**
	 * Gets the user info.
	 */
	public final ExchangeFolderUserInfo getUserInfo()
	{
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
