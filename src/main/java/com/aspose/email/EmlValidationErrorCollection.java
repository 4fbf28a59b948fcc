package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * <p>The problems found when an EML message is validated.</p>
 */
public class EmlValidationErrorCollection extends List<EmlValidationError>
{
	/**
	 * Initializes a new, empty instance of the {@link EmlValidationErrorCollection} class.
	 */
	public EmlValidationErrorCollection()
	{
	}
}
