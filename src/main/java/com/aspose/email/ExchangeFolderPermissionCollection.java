package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * <p>A collection of the permissions of users on a folder.</p>
 */
public class ExchangeFolderPermissionCollection extends List<ExchangeFolderPermission>
{
	/**
	 * Initializes a new, empty instance of the {@link ExchangeFolderPermissionCollection} class.
	 */
	public ExchangeFolderPermissionCollection()
	{
	}
}
