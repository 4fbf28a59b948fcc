package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;

// The list itself: its holder's getter returns it, and callers read it either way.
public class ArrayOfRuleValidationErrorsType extends ArrayList<RuleValidationErrorType>
{
	/**
	 * Returns this list itself; no copy is made.
	 */
	public List<RuleValidationErrorType> getError()
	{
		return this;
	}
}
