/*
 * Named property with an optional prefix, string value, nested item source, display name and
 * alternate name. countEntries walks an item source's attribute segments and labels, recursing
 * into sub-properties, to count how many entries carry a non-empty value.
 */
package com.spire.pdf.packages;

public class NamedProperty
{
	private ItemSource2 subProperties;
	private String prefix;
	private String value;
	/**
	 * Defaults to the namespace from NamespaceHolder until a label is set.
	 */
	private String displayName = NamespaceHolder.getInstance().getNamespace();
	private String name;
	private String alternateName;

	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}

	public void setName(String value)
	{
		this.value = value;
	}

	// Counts the non-empty attributes and values, descending into nested properties.
	public static int countEntries(ItemSource2 properties)
	{
		int count = 0;
		Attribute2[] segments = properties.getSegments();

		// Example: segments with values "a" and "" plus one label valued "x" give a count of 2.
		for(int index = 0; index < segments.length; index++)
		{
			Attribute2 p = segments[index];
			if(p.getValue() != null && p.getValue().length() > 0)
			{
				++count;
			}
		}

		NamedProperty[] labels = properties.getLabels();

		for(int index = 0; index < labels.length; index++)
		{
			NamedProperty p = labels[index];
			// A label with a non-empty value counts once, and its sub-properties are not visited.
			// Only value-less labels are recursed into.
			if(p.value != null && p.value.length() > 0)
			{
				++count;
			}
			else if(p.subProperties != null)
			{
				count += countEntries(p.subProperties);
			}
		}

		return count;
	}

	public String getDisplayName()
	{
		return this.displayName;
	}

	public ItemSource2 getSubProperties()
	{
		return this.subProperties;
	}

	/**
	 * Shares the displayName field with setDisplayName, so both setters overwrite the same label.
	 */
	public void setLabel(String value)
	{
		this.displayName = value;
	}

	public String getLabel()
	{
		return this.displayName;
	}

	public void setSubProperties(ItemSource2 value)
	{
		this.subProperties = value;
	}

	public void setPrefix(String value)
	{
		this.prefix = value;
	}

	public void setNameField(String nameField)
	{
		this.name = nameField;
	}

	public String getPrefix()
	{
		return this.prefix;
	}

	public String getValue()
	{
		return this.value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public String getName()
	{
		return this.name;
	}

	// The name the property takes in the other namespace.
	public void setAlternateName(String value)
	{
		this.alternateName = value;
	}

	public String getAlternateName()
	{
		return this.alternateName;
	}

	public NamedProperty(String prefix, String name, ItemSource2 subproperties)
	{
		// The chained constructor sets prefix to "", which is then replaced here.
		this(name, subproperties);
		this.prefix = prefix;
	}

	public NamedProperty(String name,Enum value)
	{
		this.prefix = "";
		this.name = name;
		this.value = Attribute2.fromEnum(value);
	}

	public NamedProperty(String name, ItemSource2 subproperties)
	{
		this.prefix = "";
		this.name = name;
		this.subProperties = subproperties;
	}

	public NamedProperty(String name, boolean flag)
	{
		this.prefix = "";
		this.name = name;
		// true stores an empty value, which countEntries does not count. false leaves the value
		// null.
		if(flag)
		{
			this.value = "";
		}

	}

	public NamedProperty(String name, String value)
	{
		this.prefix = "";
		this.name = name;
		this.value = value;
	}

	public NamedProperty(String prefix, String name, ItemSource2 subproperties, String label)
	{
		this(name, subproperties);
		this.prefix = prefix;
		this.displayName = label;
	}
}
