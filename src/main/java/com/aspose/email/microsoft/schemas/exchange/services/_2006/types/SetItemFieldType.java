package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetItemField")
public class SetItemFieldType extends ItemChangeDescriptionType
{
	@XmlElement(name = "Item")
	protected PathToUnindexedFieldType item;
	@XmlElement(name = "Item1")
	protected MessageType item1;

	public PathToUnindexedFieldType getItem()
	{
		return item;
	}

	public void setItem(PathToUnindexedFieldType value)
	{
		this.item = value;
	}

	public MessageType getItem1()
	{
		return item1;
	}

	public void setItem1(MessageType value)
	{
		this.item1 = value;
	}
}
