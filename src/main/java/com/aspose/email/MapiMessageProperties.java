/*
 * Models a calendar component whose node type is VTODO: it holds the header-field properties
 * passed to its base and a separate NamedItemList of parameters. toString writes the open token, a
 * colon, the name and HeaderTextUtils.defaultText, then the properties and the parameters, then
 * the close token, a colon, the name and defaultText again. Each getter except getOrganizer looks
 * a property up by name through entry, which yields null both when the name is absent and when the
 * stored field has another class, so callers must check for null.
 */
package com.aspose.email;

/// <summary>
/// The VTODO component of a calendar: its properties and its subcomponents.
/// </summary>
class MapiMessageProperties extends NamedNode2
{
	static final String nodeType = "VTODO";

	static final String COMPLETED_NAME = "COMPLETED";

	private NamedItemList parameters;

	public MapiMessageProperties()
	{
		super(nodeType);
		// Starts with an empty list so getParameters returns a list, not null, after this
		// constructor.
		this.parameters = new NamedItemList();
	}

	public MapiMessageProperties(HeaderFieldCollection properties)
	{
		super(nodeType, properties);
		this.parameters = new NamedItemList();
	}

	public MapiMessageProperties(HeaderFieldCollection properties, NamedItemList parameters)
	{
		super(nodeType, properties);
		// The given list is stored as is, not copied, so later changes by the caller show in this
		// component.
		this.parameters = parameters;
	}

	/// <summary>
	/// Gets the subcomponents.
	/// </summary>
	public NamedItemList getParameters()
	{
		return this.parameters;
	}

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

	// The property of the name when it is of the type, else null.
	private <T> T entry(String name, Class<T> type)
	{
		HeaderField field = getEntry(name);
		// isInstance is false for null as well as for another class, so the cast never throws.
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
		// Returns whatever field is stored under this name, with no type check.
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
