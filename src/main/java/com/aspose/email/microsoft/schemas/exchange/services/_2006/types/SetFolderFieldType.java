/*
 * Adds two XML elements to a FolderChangeDescriptionType: Item, of type PathToExtendedFieldType,
 * and Item1, of type FolderType. Both are plain fields that JAXB maps directly, and the accessors
 * pass them through unchecked.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetFolderField")
public class SetFolderFieldType extends FolderChangeDescriptionType
{
	@XmlElement(name = "Item")
	protected PathToExtendedFieldType item;
	@XmlElement(name = "Item1")
	protected FolderType item1;

	public PathToExtendedFieldType getItem()
	{
		return item;
	}

	public void setItem(PathToExtendedFieldType value)
	{
		this.item = value;
	}

	public FolderType getItem1()
	{
		return item1;
	}

	public void setItem1(FolderType value)
	{
		this.item1 = value;
	}
}
