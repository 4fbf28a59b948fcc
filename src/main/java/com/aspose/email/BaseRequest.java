/*
 * Abstract base for date-time fields that start with a new DateTimeWithZone and reject identity
 * updates; subclasses can store an end date marked as adjusted.
 */
package com.aspose.email;

import com.aspose.email.system.exceptions.InvalidOperationException;

abstract class BaseRequest extends DateTimeField
{
	
	/** Not supported for BaseRequest; always throws InvalidOperationException.
	*/
	@Override
	public void applyUpdate(IdentityInfo requestInfo)
	{
		throw new InvalidOperationException();
	}

	protected BaseRequest(String kind, ParameterCollection parameters)
	{
		super(kind, parameters);

		setDate(new DateTimeWithZone(true));
	}

	protected BaseRequest(String kind)
	{
		super(kind);

		setDate(new DateTimeWithZone(true));
	}

	protected void setAdjustedEndDate(DateTimeWithZone dateTime)
	{
		// A null date is still stored, just without the adjusted flag.
		if (dateTime != null)
					dateTime.setAdjusted(true);

		setDate(dateTime);
	}
	
}
