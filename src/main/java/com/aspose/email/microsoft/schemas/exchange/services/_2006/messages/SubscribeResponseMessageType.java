package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubscribeResponseMessage")
public class SubscribeResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "Items")
	protected List<ResponseMessageType> items;
	@XmlElement(name = "SubscriptionId")
	protected String subscriptionId;
	@XmlElement(name = "Watermark")
	protected String watermark;

	public List<ResponseMessageType> getItems()
	{
		if (items == null)
			items = new ArrayList<ResponseMessageType>();
		return this.items;
	}

	public void setItems(List<ResponseMessageType> value)
	{
		this.items = value;
	}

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

	public ResponseMessageType get(int index)
	{
		return getItems().get(index);
	}
}
