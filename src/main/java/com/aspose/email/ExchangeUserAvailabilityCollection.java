package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * <p>A collection of the availability (free/busy) of users.</p>
 */
public class ExchangeUserAvailabilityCollection extends List<ExchangeUserAvailability>
{
	/**
	 * Initializes a new, empty instance of the {@link ExchangeUserAvailabilityCollection} class.
	 */
	public ExchangeUserAvailabilityCollection()
	{
	}
}
