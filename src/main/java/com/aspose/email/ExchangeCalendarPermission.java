package com.aspose.email;

/**
 * <p>The permission a user holds on an Exchange calendar folder: the folder permission, with a
 * calendar permission level ({@link ExchangeCalendarPermissionLevel}) and calendar read access
 * ({@link ExchangeCalendarPermissionReadAccess}).</p>
 */
public class ExchangeCalendarPermission extends ExchangeFolderPermission
{
	/**
	 * Initializes a new instance of the {@link ExchangeCalendarPermission} class.
	 *
	 * @param userInfo The user the permission is given to.
	 */
	public ExchangeCalendarPermission(ExchangeFolderUserInfo userInfo)
	{
		// Adds nothing to the base constructor; the user goes to ExchangeFolderPermission
		// unchanged.
		super(userInfo);
	}
}
