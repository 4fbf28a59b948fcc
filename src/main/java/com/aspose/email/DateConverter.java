/*
 * Converts a DateTime to java.util.Date and passes null through; a value of kind 1 is first turned
 * to local time on a clone.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;

import java.util.Date;

class DateConverter
{
	public static Date toJavaDate(DateTime value)
	{
		if (value.getKind() == 1L)
		{
			return DateTime.toJava(value.Clone().toLocalTime());
		}
		else
		{
			return DateTime.toJava(value);
		}

	}

	public static Date convert(DateTime value)
	{
		return value == null ? null : toJavaDate(value);
	}
}
