package com.aspose.email;

/// <summary>
/// A to-do component (VTODO) of a calendar object.
/// </summary>
class TodoComponent extends NamedNode2
{
	/// <summary>
	/// Name of the to-do component.
	/// </summary>
	static final String nodeType = "VTODO";

	static final String COMPLETED_NAME = "COMPLETED";

	public TodoComponent()
	{
		super(nodeType);
	}

	public TodoComponent(HeaderFieldCollection properties)
	{
		super(nodeType, properties);
	}

	// The property of the name when it is of the type, else null.
	private <T> T entry(String name, Class<T> type)
	{
		HeaderField field = getEntry(name);
		return type.isInstance(field) ? type.cast(field) : null;
	}

	public TypedText getStatus()
	{
		return entry(HeaderField.TYPED_TEXT_KIND, TypedText.class);
	}

	public StartDateProperty getStart()
	{
		return entry(StartDateProperty.NAME, StartDateProperty.class);
	}

	public ContentHeader getEnd()
	{
		return entry(HeaderField.endTimeKey, ContentHeader.class);
	}

	public DueDateHeader getDue()
	{
		return entry(DueDateHeader.NAME, DueDateHeader.class);
	}

	public DateTimeField getCompleted()
	{
		return entry(COMPLETED_NAME, DateTimeField.class);
	}

	public TextPropertyValue getDurationProperty()
	{
		return entry(HeaderField.extensionsKey, TextPropertyValue.class);
	}

	public HeaderField getOrganizer()
	{
		return getEntry(HeaderBlock.ORGANIZER_NAME);
	}

	public IntegerValue getPercentComplete()
	{
		return entry(HeaderField.INTEGER_KEY, IntegerValue.class);
	}

	public TitledOption getSummary()
	{
		return entry(HeaderField.toKey, TitledOption.class);
	}

	public DescriptionProperty getDescription()
	{
		return entry(HeaderField.recipientsKey, DescriptionProperty.class);
	}
}
