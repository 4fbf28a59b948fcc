package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfItemChangeDescriptions")
public class NonEmptyArrayOfItemChangeDescriptionsType
{
	@XmlElement(name = "AppendToItemFieldOrSetItemFieldOrDeleteItemField")
	protected String appendToItemFieldOrSetItemFieldOrDeleteItemField;

	public String getAppendToItemFieldOrSetItemFieldOrDeleteItemField()
	{
		return appendToItemFieldOrSetItemFieldOrDeleteItemField;
	}

	public void setAppendToItemFieldOrSetItemFieldOrDeleteItemField(String value)
	{
		this.appendToItemFieldOrSetItemFieldOrDeleteItemField = value;
	}
}
