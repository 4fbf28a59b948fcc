package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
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
	protected List<ResponseMessageType> item;

	public List<ResponseMessageType> getItem()
	{
		if (item == null)
			item = new ArrayList<ResponseMessageType>();
		return this.item;
	}

	public void setItem(List<ResponseMessageType> value)
	{
		this.item = value;
	}
}
