package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfUploadItems")
public class NonEmptyArrayOfUploadItemsType
{
	@XmlElement(name = "Item")
	protected List<ItemType> item;

	public List<ItemType> getItem()
	{
		if (item == null)
			item = new ArrayList<ItemType>();
		return this.item;
	}

	public void setItem(List<ItemType> value)
	{
		this.item = value;
	}
}
