package com.aspose.email;

import com.aspose.email.system.exceptions.InvalidOperationException;

abstract class BaseRequest extends ConfigurationItem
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

		setEndDate((EndDateProperty) new DateTimeWithZone(true));
	}

	protected BaseRequest(String kind)
	{
		super(kind);

		setEndDate((EndDateProperty) new DateTimeWithZone(true));
	}

	protected void setAdjustedEndDate(DateTimeWithZone dateTime)
	{
		if (dateTime != null)
					dateTime.setAdjusted(true);

		setEndDate((EndDateProperty) dateTime);
	}
	
}
