/*
 * Extends ResponseMessageType with one MovedItemId element. It is bound by JAXB through the field
 * and passed through unchanged by the accessors.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MarkAsJunkResponseMessage")
public class MarkAsJunkResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "MovedItemId")
	protected MovedItemIdType movedItemId;

	public MovedItemIdType getMovedItemId()
	{
		return movedItemId;
	}

	public void setMovedItemId(MovedItemIdType value)
	{
		this.movedItemId = value;
	}
}
