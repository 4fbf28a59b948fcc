package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SyncFolderHierarchyDelete")
public class SyncFolderHierarchyDeleteType
{
	@XmlAnyElement(lax = true)
	protected Object folderId;

	public Object getFolderId()
	{
		return folderId;
	}

	public void setFolderId(Object value)
	{
		this.folderId = value;
	}
}
