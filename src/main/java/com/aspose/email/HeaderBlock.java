package com.aspose.email;

/// <summary>
/// Represents a MIME field with semantic values.
/// </summary>
class HeaderBlock extends NamedNode2
{
	/// <summary>
	/// Name of the event component.
	/// </summary>
	static final String nodeType = "VEVENT";

	public DateHeader getSender()
	{
		return (DateHeader)getEntry(HeaderField.senderKey);
	}

	public DescriptionProperty getRecipients()
	{
		return (DescriptionProperty)getEntry(HeaderField.recipientsKey);
	}

	public AddressField getReplyTo()
	{
		return (AddressField)getEntry(HeaderField.replyToKey);
	}

	public ContentHeader getDate()
	{
		return (ContentHeader)getEntry(HeaderField.dateKey);
	}

	public SubjectHeader getSubject()
	{
		return (SubjectHeader)getEntry(HeaderField.subjectKey);
	}

	public PriorityField getPriority()
	{
		return (PriorityField)getEntry(HeaderField.priorityKey);
	}

	public AddressHeader getSize()
	{
		return (AddressHeader)getEntry(HeaderField.sizeKey);
	}

	public TitledOption getTo()
	{
		return (TitledOption)getEntry(HeaderField.toKey);
	}

	public AddressField getCharset()
	{
		return (AddressField)getEntry(HeaderField.charsetKey);
	}

	public TextPropertyValue getExtensions()
	{
		return (TextPropertyValue)getEntry(HeaderField.extensionsKey);
	}

	public IdHeader getMessageId()
	{
		return (IdHeader)getEntry(HeaderField.messageIdKey);
	}

	// The event's properties under the names its readers use
	public IdHeader getUid()
	{
		return getMessageId();
	}

	public TitledOption getSummary()
	{
		return getTo();
	}

	public DescriptionProperty getDescription()
	{
		return getRecipients();
	}

	public LocationProperty getLocation()
	{
		return (LocationProperty)getEntry(LocationProperty.NAME);
	}

	public StartDateProperty getStart()
	{
		return (StartDateProperty)getEntry(StartDateProperty.NAME);
	}

	public ContentHeader getEnd()
	{
		return getDate();
	}

	public AddressField getRecurrenceId()
	{
		return getReplyTo();
	}

	public TextPropertyValue getDuration()
	{
		return getExtensions();
	}

	public HeaderField getOrganizer()
	{
		return getEntry(ORGANIZER_NAME);
	}

	static final String ORGANIZER_NAME = "ORGANIZER";

	public HeaderFieldCollection getPropertyList()
	{
		return getProperties();
	}

	public NamedItemList getAlarms()
	{
		return getParameters();
	}

	public NamedItemList getParts()
	{
		return getParameters();
	}

	private NamedItemList parameters;

	public NamedItemList getParameters()
	{
		return this.parameters;
	}

	/**
	 * Initializes a new instance of the <see cref="HeaderBlock"/> class.
	 * 
	 */
	public HeaderBlock()
	{
		super(nodeType);
		this.parameters = new NamedItemList();
		getProperties().add(new DefaultHeaderSet());
	}

	/**
	 * Initializes a new instance of the <see cref="HeaderBlock"/> class with additional header fields.
	 * 
	 * @param properties Other header fields to include into the new <see cref="HeaderBlock"/>.
	 */
	public HeaderBlock(HeaderFieldCollection properties)
	{
		super(nodeType, properties);
		this.parameters = new NamedItemList();
	}

	public HeaderBlock(HeaderFieldCollection properties, NamedItemList parameters)
	{
		super(nodeType, properties);
		this.parameters = parameters;
	}

	/// <summary>
	/// Returns a <see cref="T:System.String"/> that represents the current <see cref="T:System.Object"/>.
	/// </summary>
	/// <returns>
	/// A <see cref="T:System.String"/> that represents the current <see cref="T:System.Object"/>.
	/// </returns>
	@Override
	public String toString()
	{
		com.aspose.email.internal.text.TextBuilder builder = new com.aspose.email.internal.text.TextBuilder();
		builder.append(openToken);
		builder.append(':');
		builder.append(getName());
		builder.append(HeaderTextUtils.defaultText);
		builder.append(getProperties());
		builder.append(getParameters());
		builder.append(closeToken);
		builder.append(':');
		builder.append(getName());
		builder.append(HeaderTextUtils.defaultText);
		return builder.toString();
	}
}
