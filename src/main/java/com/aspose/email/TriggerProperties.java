package com.aspose.email;

import com.aspose.email.system.exceptions.FormatException;

class TriggerProperties extends BaseRequest
{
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
		getParameters().setValueType(VCardEnumValue.Kind5);
	}
}
