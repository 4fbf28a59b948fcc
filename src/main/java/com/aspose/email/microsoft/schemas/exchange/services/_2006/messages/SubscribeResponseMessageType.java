/*
 * Extends the common response message with a subscription id and a watermark. Both are plain
 * strings that stay null and are left out of the XML until set, and the accessors store and return
 * them unchanged.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubscribeResponseMessage")
public class SubscribeResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "SubscriptionId")
	protected String subscriptionId;
	@XmlElement(name = "Watermark")
	protected String watermark;

	public String getSubscriptionId()
	{
		return subscriptionId;
	}

	public void setSubscriptionId(String value)
	{
		this.subscriptionId = value;
	}

	public String getWatermark()
	{
		return watermark;
	}

	public void setWatermark(String value)
	{
		this.watermark = value;
	}
}
