package com.aspose.email;

import com.aspose.email.system.exceptions.FormatException;

class TriggerProperties extends BaseRequest
{
	private DurationValue parsed;
	
	public DurationValue getParsed()
	{
		return this.parsed;
	}
	public void setParsed(DurationValue value)
	{
		parsed = value;
		super.applyOptions(null);
		
		if (getParameter(BaseName.PARAMETER_TOKEN) != null)
		{
			getParameters().setValueType(VCardEnumValue.Kind6);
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
	
	public TriggerProperties(DurationValue parsed)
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
			parsed = new DurationValue(value);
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
		getParameters().setValueType(VCardEnumValue.Kind5);
	}
}
