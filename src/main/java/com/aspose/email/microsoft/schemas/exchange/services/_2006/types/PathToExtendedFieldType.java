/*
 * Describes an extended property path entirely through XML attributes: property set, id, name, set
 * id, tag and type. The setters for the distinguished set and the property id also raise a
 * transient Specified flag. Callers can read or reset these flags through paired is, get and set
 * accessors, and the flags never reach the XML.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PathToExtendedField")
public class PathToExtendedFieldType extends BasePathToElementType
{
	@XmlAttribute(name = "DistinguishedPropertySetId")
	protected DistinguishedPropertySetType distinguishedPropertySetId;
	/**
	 * An Integer rather than an int, so null means no PropertyId attribute is written.
	 */
	@XmlAttribute(name = "PropertyId")
	protected Integer propertyId;
	@XmlAttribute(name = "PropertyName")
	protected String propertyName;
	@XmlAttribute(name = "PropertySetId")
	protected String propertySetId;
	@XmlAttribute(name = "PropertyTag")
	protected String propertyTag;
	@XmlAttribute(name = "PropertyType")
	protected MapiPropertyTypeType propertyType;
	@XmlTransient
	protected boolean distinguishedPropertySetIdSpecified;
	@XmlTransient
	protected boolean propertyIdSpecified;

	public DistinguishedPropertySetType getDistinguishedPropertySetId()
	{
		return distinguishedPropertySetId;
	}

	public void setDistinguishedPropertySetId(DistinguishedPropertySetType value)
	{
		this.distinguishedPropertySetId = value;
		// The flag is raised on every call, null included, so it shows that the setter ran, not
		// that a value exists.
		this.distinguishedPropertySetIdSpecified = true;
	}

	public Integer getPropertyId()
	{
		return propertyId;
	}

	public void setPropertyId(Integer value)
	{
		this.propertyId = value;
		// As with the set id, setPropertyId(null) still leaves this flag true.
		this.propertyIdSpecified = true;
	}

	public String getPropertyName()
	{
		return propertyName;
	}

	public void setPropertyName(String value)
	{
		// This setter, like those for set id, tag and type, touches no flag.
		this.propertyName = value;
	}

	public String getPropertySetId()
	{
		return propertySetId;
	}

	public void setPropertySetId(String value)
	{
		this.propertySetId = value;
	}

	public String getPropertyTag()
	{
		return propertyTag;
	}

	public void setPropertyTag(String value)
	{
		this.propertyTag = value;
	}

	public MapiPropertyTypeType getPropertyType()
	{
		return propertyType;
	}

	public void setPropertyType(MapiPropertyTypeType value)
	{
		this.propertyType = value;
	}

	public boolean isDistinguishedPropertySetIdSpecified()
	{
		return distinguishedPropertySetIdSpecified;
	}

	public boolean getDistinguishedPropertySetIdSpecified()
	{
		// Returns the same flag as isDistinguishedPropertySetIdSpecified.
		return distinguishedPropertySetIdSpecified;
	}

	public void setDistinguishedPropertySetIdSpecified(boolean value)
	{
		// Changes only the flag and never the stored value, so JAXB still writes the attribute
		// whenever the field is non-null.
		this.distinguishedPropertySetIdSpecified = value;
	}

	public boolean isPropertyIdSpecified()
	{
		return propertyIdSpecified;
	}

	public boolean getPropertyIdSpecified()
	{
		return propertyIdSpecified;
	}

	public void setPropertyIdSpecified(boolean value)
	{
		this.propertyIdSpecified = value;
	}
}
