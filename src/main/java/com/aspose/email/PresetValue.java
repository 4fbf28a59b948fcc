package com.aspose.email;

/**
 * The role parameter (ROLE) of a calendar attendee, from its recipient type: a required
 * attendee (To), an optional one (Cc) or a resource (Bcc).
 */
final class PresetValue extends BaseName
{
	/**
	 * The private constructor keeps these three as the only instances. The value written is the
	 * string each one is given, not the field name.
	 */
	static final PresetValue HTML = new PresetValue("REQ-PARTICIPANT");
	static final PresetValue RICH = new PresetValue("OPT-PARTICIPANT");
	static final PresetValue UNICODE = new PresetValue("NON-PARTICIPANT");

	private final String value;

	private PresetValue(String value)
	{
		super(BaseName.TYPE);
		this.value = value;
	}

	@Override
	protected String getValue()
	{
		return this.value;
	}
}
