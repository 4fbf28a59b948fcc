package com.aspose.email;

/**
 * The related parameter (RELATED) of a reminder trigger: whether its duration counts from the start
 * of the event (NONE, the default) or from its end (INLINE).
 */
final class TriggerRelatedValue extends BaseName
{
	static final String NAME = "RELATED";

	/**
	 * NONE writes START, and INLINE writes END.
	 */
	static final TriggerRelatedValue NONE = new TriggerRelatedValue("START");
	static final TriggerRelatedValue INLINE = new TriggerRelatedValue("END");

	private final String value;

	private TriggerRelatedValue(String value)
	{
		super(NAME);
		this.value = value;
	}

	@Override
	protected String getValue()
	{
		return this.value;
	}
}
