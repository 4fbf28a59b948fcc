/*
 * Adds to SearchExpressionType a single Path element held as a JAXBElement, so the element's name
 * travels with its value.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Exists")
public class ExistsType extends SearchExpressionType
{
	/**
	 * The wildcard admits any BasePathToElementType subclass; callers unwrap it with getValue()
	 * and must build the wrapper with its element name when setting it.
	 */
	@XmlElementRef(name = "Path", namespace = "http://schemas.microsoft.com/exchange/services/2006/types", type = JAXBElement.class)
	protected JAXBElement<? extends BasePathToElementType> item;

	public JAXBElement<? extends BasePathToElementType> getItem()
	{
		return item;
	}

	public void setItem(JAXBElement<? extends BasePathToElementType> value)
	{
		this.item = value;
	}
}
