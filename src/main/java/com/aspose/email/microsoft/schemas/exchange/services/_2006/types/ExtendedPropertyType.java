/*
 * Pairs an ExtendedFieldURI that names a property with that property's content, which is either
 * one Value string or a Values array, both kept in a single Object field.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExtendedProperty")
public class ExtendedPropertyType
{
	@XmlElement(name = "ExtendedFieldURI")
	protected PathToExtendedFieldType extendedFieldURI;
	// The property's Value, or its Values for a multi-valued property.
	@XmlElements({
		@XmlElement(name = "Value", type = String.class),
		@XmlElement(name = "Values", type = NonEmptyArrayOfPropertyValuesType.class)
	})
	protected Object item;

	public PathToExtendedFieldType getExtendedFieldURI()
	{
		return extendedFieldURI;
	}

	public void setExtendedFieldURI(PathToExtendedFieldType value)
	{
		this.extendedFieldURI = value;
	}

	/**
	 * Returns the raw choice: a String, a NonEmptyArrayOfPropertyValuesType, or null.
	 */
	public Object getItem()
	{
		return item;
	}

	public void setItem(Object value)
	{
		this.item = value;
	}

	public String getValue()
	{
		// Gives null both when nothing is set and when item holds a Values array, so null here
		// does not mean the property is empty.
		return item instanceof String ? (String) item : null;
	}

	public void setValue(String value)
	{
		// Replaces any Values array already held.
		this.item = value;
	}
}
