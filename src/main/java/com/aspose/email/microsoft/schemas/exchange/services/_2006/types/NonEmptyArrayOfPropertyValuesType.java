package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfPropertyValues")
public class NonEmptyArrayOfPropertyValuesType
{
	@XmlElement(name = "Items")
	protected List<ResponseMessageType> items;

	public List<ResponseMessageType> getItems()
	{
		if (items == null)
			items = new ArrayList<ResponseMessageType>();
		return this.items;
	}

	public void setItems(ResponseMessageType[] value)
	{
		this.items = new ArrayList<ResponseMessageType>();
		if (value != null)
		{
			for (ResponseMessageType v : value)
				if (v != null)
					this.items.add(v);
		}
	}

	public void setItems(List<ResponseMessageType> value)
	{
		this.items = value;
	}
}
