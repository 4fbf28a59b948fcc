/*
 * Response message for an id conversion, carrying one AlternateId result beside the fields
 * inherited from ResponseMessageType.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AlternateIdType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConvertIdResponseMessage")
public class ConvertIdResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "AlternateId")
	protected AlternateIdType alternateId;

	public AlternateIdType getAlternateId()
	{
		// Null when the response held no AlternateId element.
		return alternateId;
	}

	public void setAlternateId(AlternateIdType value)
	{
		this.alternateId = value;
	}
}
