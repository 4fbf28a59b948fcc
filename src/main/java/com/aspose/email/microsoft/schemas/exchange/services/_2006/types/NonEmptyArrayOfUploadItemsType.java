/*
 * Holds the Item elements of an upload request as a list of UploadItemType, created on first read
 * and replaced as a whole by the setter.
 */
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
	protected List<UploadItemType> item;

	public List<UploadItemType> getItem()
	{
		// The returned list is the stored one, so adding to it changes what gets marshalled.
		if (item == null)
			item = new ArrayList<UploadItemType>();
		return this.item;
	}

	public void setItem(List<UploadItemType> value)
	{
		this.item = value;
	}
}
