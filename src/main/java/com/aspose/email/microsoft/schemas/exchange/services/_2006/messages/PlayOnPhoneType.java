/*
 * Request body pairing a DialString with an ItemId; JAXB binds both fields directly, the accessors
 * set them with no checks, and either one is left out of the XML while null.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PlayOnPhone")
public class PlayOnPhoneType
{
	@XmlElement(name = "DialString")
	protected String dialString;
	@XmlElement(name = "ItemId")
	protected ItemIdType itemId;

	public String getDialString()
	{
		return dialString;
	}

	public void setDialString(String value)
	{
		this.dialString = value;
	}

	public ItemIdType getItemId()
	{
		return itemId;
	}

	public void setItemId(ItemIdType value)
	{
		this.itemId = value;
	}
}
