/*
 * JAXB-bound class for the BaseNotificationEvent schema type. It holds one Watermark element as a
 * string, which the getter and setter read and write directly.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseNotificationEvent")
public class BaseNotificationEventType
{
	@XmlElement(name = "Watermark")
	protected String watermark;

	public String getWatermark()
	{
		return watermark;
	}

	public void setWatermark(String value)
	{
		this.watermark = value;
	}
}
