package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfItemChangeDescriptions")
public class NonEmptyArrayOfItemChangeDescriptionsType
{
	@XmlElement(name = "AppendToItemFieldOrSetItemFieldOrDeleteItemField")
	protected List<ItemChangeDescriptionType> appendToItemFieldOrSetItemFieldOrDeleteItemField;

	public List<ItemChangeDescriptionType> getAppendToItemFieldOrSetItemFieldOrDeleteItemField()
	{
		if (appendToItemFieldOrSetItemFieldOrDeleteItemField == null)
			appendToItemFieldOrSetItemFieldOrDeleteItemField = new ArrayList<ItemChangeDescriptionType>();
		return this.appendToItemFieldOrSetItemFieldOrDeleteItemField;
	}

	public void setAppendToItemFieldOrSetItemFieldOrDeleteItemField(List<ItemChangeDescriptionType> value)
	{
		this.appendToItemFieldOrSetItemFieldOrDeleteItemField = value;
	}

	public boolean add(ItemChangeDescriptionType item)
	{
		return getAppendToItemFieldOrSetItemFieldOrDeleteItemField().add(item);
	}
}
