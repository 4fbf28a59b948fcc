/*
 * Request wrapping one pull subscription request, bound as the Item element; the accessors get and
 * set it with no checks, and a null item is omitted.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PullSubscriptionRequestType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Subscribe")
public class SubscribeType
{
	@XmlElement(name = "Item")
	protected PullSubscriptionRequestType item;

	public PullSubscriptionRequestType getItem()
	{
		return item;
	}

	public void setItem(PullSubscriptionRequestType value)
	{
		this.item = value;
	}
}
