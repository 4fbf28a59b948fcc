package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 * Checks the arguments of a method: each check throws {@link ArgumentNullException} naming the
 * argument when it is null, and returns the argument otherwise.
 */
final class ArgumentValidator
{
	private ArgumentValidator()
	{
	}

	/**
	 * Every other method forwards here, so they differ only by name. The argument comes back
	 * unchanged, so a check can wrap an assignment, as in this.x = check(x, "x").
	 */
	static <T> T requireNonNull(T argument, String argumentName)
	{
		if (argument == null)
		{
			throw new ArgumentNullException(argumentName);
		}
		return argument;
	}

	static <T> T requireNotNull(T argument, String argumentName)
	{
		return requireNonNull(argument, argumentName);
	}

	static <T> T checkNotNull(T argument, String argumentName)
	{
		return requireNonNull(argument, argumentName);
	}

	static <T> T check(T argument, String argumentName)
	{
		return requireNonNull(argument, argumentName);
	}

	static <T> T validate(T argument, String argumentName)
	{
		return requireNonNull(argument, argumentName);
	}

	static <T> T validateNotNull(T argument, String argumentName)
	{
		return requireNonNull(argument, argumentName);
	}
}
