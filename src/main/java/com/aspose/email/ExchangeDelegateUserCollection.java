package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * <p>A collection of the delegates of an Exchange mailbox.</p>
 */
public class ExchangeDelegateUserCollection extends List<ExchangeDelegateUser>
{
	/**
	 * Initializes a new, empty instance of the {@link ExchangeDelegateUserCollection} class.
	 */
	public ExchangeDelegateUserCollection()
	{
	}
}
