package com.aspose.email;

import com.aspose.email.internal.numerics.StringComparers;
import com.aspose.email.system.collections.generic.Dictionary;

/**
 * The variables that a template is evaluated with, by name (compared as the routine names are).
 */
class VariableScope
{
	private final Dictionary<String, Object> values = new Dictionary<String, Object>(StringComparers.getKeyComparer());

	/**
	 * Sets a variable.
	 */
	final void define(String name, Object value)
	{
		// Defining a name again replaces its value.
		values.set_Item(name, value);
	}

	/**
	 * Tells whether a variable is set.
	 */
	final boolean isDefined(String name)
	{
		return values.containsKey(name);
	}

	/**
	 * Gets the value of a variable, or null where it is not set.
	 */
	final Object lookup(String name)
	{
		// A variable set to null and an unset one both give null; isDefined tells them apart.
		return values.containsKey(name) ? values.get_Item(name) : null;
	}

	/**
	 * Removes all variables.
	 */
	final void clear()
	{
		values.clear();
	}
}
