/*
 * Extends ResponseMessageType with an Items element and a flag kept only in memory. The flag is
 * transient to JAXB, so it is neither read from nor written to XML. Both boolean getters return
 * the same flag value.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfRealItemsType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemInfoResponseMessage")
public class ItemInfoResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "Items")
	protected ArrayOfRealItemsType items;
	/**
	 * Starts false after unmarshalling, because JAXB never sets a transient field. Only
	 * setResponseCodeSpecified changes it.
	 */
	@XmlTransient
	protected boolean responseCodeSpecified;

	public ArrayOfRealItemsType getItems()
	{
		return items;
	}

	public void setItems(ArrayOfRealItemsType value)
	{
		this.items = value;
	}

	public boolean isResponseCodeSpecified()
	{
		return responseCodeSpecified;
	}

	public boolean getResponseCodeSpecified()
	{
		return responseCodeSpecified;
	}

	public void setResponseCodeSpecified(boolean value)
	{
		this.responseCodeSpecified = value;
	}
}
