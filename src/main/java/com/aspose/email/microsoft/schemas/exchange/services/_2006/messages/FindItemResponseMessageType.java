/*
 * A response message for FindItem that adds a RootFolder element. Unlike
 * FindFolderResponseMessageType, the element here has the type FindItemParentType from the types
 * package, and the getter returns null until it is set.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FindItemParentType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindItemResponseMessage")
public class FindItemResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "RootFolder")
	protected FindItemParentType rootFolder;

	public FindItemParentType getRootFolder()
	{
		return rootFolder;
	}

	public void setRootFolder(FindItemParentType value)
	{
		this.rootFolder = value;
	}
}
