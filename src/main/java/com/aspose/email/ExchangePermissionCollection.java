package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * <p>A collection of the permissions set on an Exchange folder.</p>
 */
public class ExchangePermissionCollection extends List<ExchangeFolderPermission>
{
	/**
	 * Initializes a new, empty instance of the {@link ExchangePermissionCollection} class.
	 */
	public ExchangePermissionCollection()
	{
	}
}
