/*
 * Names a user configuration and the folder that holds it, where the folder may be a distinguished
 * folder or a folder id. setItem fills the folder from either kind and empties the other field,
 * while the plain setters touch one field each.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserConfigurationName")
public class UserConfigurationNameType
{
	@XmlElement(name = "DistinguishedFolderId")
	protected DistinguishedFolderIdType distinguishedFolderId;
	@XmlElement(name = "FolderId")
	protected FolderIdType folderId;
	@XmlElement(name = "Name")
	protected String name;

	public DistinguishedFolderIdType getDistinguishedFolderId()
	{
		return distinguishedFolderId;
	}

	public void setDistinguishedFolderId(DistinguishedFolderIdType value)
	{
		this.distinguishedFolderId = value;
	}

	public FolderIdType getFolderId()
	{
		return folderId;
	}

	public void setFolderId(FolderIdType value)
	{
		this.folderId = value;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		this.name = value;
	}

	// The folder of the configuration: a distinguished folder or a folder id.
	public void setItem(BaseFolderIdType value)
	{
		// Each call writes both fields, so the field that does not match the runtime type is
		// cleared. A null, or any BaseFolderIdType that is neither of the two types, leaves both
		// fields null.
		this.distinguishedFolderId = value instanceof DistinguishedFolderIdType ? (DistinguishedFolderIdType) value : null;
		this.folderId = value instanceof FolderIdType ? (FolderIdType) value : null;
	}
}
