package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExportItemsResponseMessage")
public class ExportItemsResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "Data")
	protected String data;
	@XmlElement(name = "ItemId")
	protected Boolean itemId;

	public String getData()
	{
		return data;
	}

	public void setData(String value)
	{
		this.data = value;
	}

	public Boolean getItemId()
	{
		return itemId;
	}

	public void setItemId(Boolean value)
	{
		this.itemId = value;
	}
}
