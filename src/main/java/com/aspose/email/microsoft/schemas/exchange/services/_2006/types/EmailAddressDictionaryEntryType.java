/*
 * Represents one entry of an e-mail address dictionary: a Key naming its slot, plus Name,
 * RoutingType and Value strings, all as child elements with plain accessors.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmailAddressDictionaryEntry")
public class EmailAddressDictionaryEntryType
{
	/**
	 * Typed by EmailAddressKeyType, so only that enum's schema strings map to a constant.
	 */
	@XmlElement(name = "Key")
	protected EmailAddressKeyType key;
	@XmlElement(name = "Name")
	protected String name;
	@XmlElement(name = "RoutingType")
	protected String routingType;
	/**
	 * The address text itself, kept apart from Name so either can be absent.
	 */
	@XmlElement(name = "Value")
	protected String value;

	public EmailAddressKeyType getKey()
	{
		return key;
	}

	public void setKey(EmailAddressKeyType value)
	{
		this.key = value;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		this.name = value;
	}

	public String getRoutingType()
	{
		return routingType;
	}

	public void setRoutingType(String value)
	{
		this.routingType = value;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
