package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalendarItem")
public class CalendarItemType extends ItemType
{
	@XmlElement(name = "ExtendedProperty")
	protected List<ExtendedPropertyType> extendedProperty;

	public List<ExtendedPropertyType> getExtendedProperty()
	{
		if (extendedProperty == null)
			extendedProperty = new ArrayList<ExtendedPropertyType>();
		return this.extendedProperty;
	}

	public void setExtendedProperty(ExtendedPropertyType[] value)
	{
		this.extendedProperty = new ArrayList<ExtendedPropertyType>();
		if (value != null)
		{
			for (ExtendedPropertyType v : value)
				this.extendedProperty.add(v);
		}
	}

	public void setExtendedProperty(List<ExtendedPropertyType> value)
	{
		this.extendedProperty = value;
	}
}
