/*
 * Base of the Create and Update entries in SyncFolderHierarchyChangesType, holding one folder.
 * With lax any-element mapping, JAXB fills it from a child element it recognizes as a known type.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SyncFolderHierarchyCreateOrUpdate")
public class SyncFolderHierarchyCreateOrUpdateType
{
	@XmlAnyElement(lax = true)
	protected BaseFolderType item;

	public BaseFolderType getItem()
	{
		return item;
	}

	public void setItem(BaseFolderType value)
	{
		this.item = value;
	}
}
