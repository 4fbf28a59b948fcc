/*
 * Names a field to remove in an item change, holding the target either as a plain path object or
 * as a JAXB-wrapped indexed path. The two fields are set independently, and nothing requires
 * exactly one of them.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteItemField")
public class DeleteItemFieldType extends ItemChangeDescriptionType
{
	@XmlElement(name = "Item")
	protected BasePathToElementType item;
	/**
	 * The JAXBElement wrapper carries the element name together with the value.
	 */
	@XmlElement(name = "Path")
	protected JAXBElement<PathToIndexedFieldType> path;

	public BasePathToElementType getItem()
	{
		return item;
	}

	public void setItem(BasePathToElementType value)
	{
		this.item = value;
	}

	public JAXBElement<PathToIndexedFieldType> getPath()
	{
		return path;
	}

	public void setPath(JAXBElement<PathToIndexedFieldType> value)
	{
		this.path = value;
	}
}
