package com.aspose.email;

import com.aspose.email.system.exceptions.FormatException;

class TriggerProperties extends DateTimeField
{
	/**
	 * Name of the property: when an alarm of a calendar component goes off, a duration from the
	 * start or end of the component, or a date and time.
	 */
	static final String triggerKey = "TRIGGER";

	private TextValue4 parsed;
	
	public TextValue4 getParsed()
	{
		return this.parsed;
	}
	public void setParsed(TextValue4 value)
	{
		parsed = value;
		super.applyOptions(null);
		
		if (getParameter(BaseName.PARAMETER_TOKEN) != null)
		{
			getParameters().replace(VCardEnumValue.Kind6);
		}
	}
	
	public TriggerProperties()
	{
		super(triggerKey);
	}
	
	public TriggerProperties(ParameterCollection parameters, String value)
	{
		super(triggerKey, parameters);
		this.setValue(value);
	}
	
	public TriggerProperties(TextValue4 parsed)
	{
		super(triggerKey);
		setParsed(parsed);
	}

	public TriggerProperties(DateTimeWithZone when)
	{
		super(triggerKey);
		applyOptions(when);
	}

	@Override
	protected void setValue(String value)
	{
		try
		{
			super.setValue(value);
			parsed = null;
		}
		catch(FormatException ex)
		{
			parsed = new TextValue4(value);
			super.applyOptions(null);
		}
	}
	
	@Override
	protected String getValue()
	{
		if (parsed != null)
		{
			return parsed.toString();
		}
		
		return super.getValue();
	}
	
	@Override
	protected void applyOptions(DateTimeWithZone when)
	{
		super.applyOptions(when);
		parsed = null;
		getParameters().replace(VCardEnumValue.Kind5);
	}

	/**
	 * Gets the date and time the alarm goes off at, where the trigger is not a duration.
	 */
	public DateTimeBase getAbsoluteTime()
	{
		return getDate();
	}
}
