package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SyncFolderItemsDelete")
public class SyncFolderItemsDeleteType
{
	@XmlAnyElement(lax = true)
	protected Object itemId;

	public Object getItemId()
	{
		return itemId;
	}

	public void setItemId(Object value)
	{
		this.itemId = value;
	}
}
