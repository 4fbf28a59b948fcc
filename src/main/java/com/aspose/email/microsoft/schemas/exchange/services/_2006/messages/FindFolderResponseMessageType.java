/*
 * A response message for FindFolder that adds one RootFolder element, typed as RootFolderType from
 * this package, on top of ResponseMessageType. The accessors store and return the reference
 * unchanged.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindFolderResponseMessage")
public class FindFolderResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "RootFolder")
	protected RootFolderType rootFolder;

	public RootFolderType getRootFolder()
	{
		return rootFolder;
	}

	public void setRootFolder(RootFolderType value)
	{
		this.rootFolder = value;
	}
}
