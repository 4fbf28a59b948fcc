/*
 * Pairs a folder id with a list of change descriptions, written as an Item element and repeated
 * Updates elements.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FolderChange")
public class FolderChangeType
{
	@XmlElement(name = "Item")
	protected BaseFolderIdType item;
	@XmlElement(name = "Updates")
	protected List<FolderChangeDescriptionType> updates;

	public BaseFolderIdType getItem()
	{
		return item;
	}

	public void setItem(BaseFolderIdType value)
	{
		this.item = value;
	}

	public List<FolderChangeDescriptionType> getUpdates()
	{
		// Lazy creation means getUpdates never returns null, even after setUpdates with a null
		// List.
		if (updates == null)
			updates = new ArrayList<FolderChangeDescriptionType>();
		return this.updates;
	}

	public void setUpdates(FolderChangeDescriptionType[] value)
	{
		// Always starts a fresh list, which detaches any list returned earlier by getUpdates. Null
		// elements are skipped, so {a, null, b} becomes [a, b], and a null array gives an empty
		// list.
		this.updates = new ArrayList<FolderChangeDescriptionType>();
		if (value != null)
		{
			for (FolderChangeDescriptionType v : value)
				if (v != null)
					this.updates.add(v);
		}
	}

	public void setUpdates(List<FolderChangeDescriptionType> value)
	{
		this.updates = value;
	}
}
