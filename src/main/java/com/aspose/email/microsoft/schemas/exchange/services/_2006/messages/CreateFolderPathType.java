/*
 * Request that creates a chain of folders below a parent, holding the parent folder id and the
 * relative path container. JAXB writes each as its own element. Both accessors are plain, so both
 * values stay null until set, and a null field produces no element.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfFoldersType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateFolderPath")
public class CreateFolderPathType
{
	@XmlElement(name = "ParentFolderId")
	protected TargetFolderIdType parentFolderId;
	@XmlElement(name = "RelativeFolderPath")
	protected NonEmptyArrayOfFoldersType relativeFolderPath;

	public TargetFolderIdType getParentFolderId()
	{
		return parentFolderId;
	}

	public void setParentFolderId(TargetFolderIdType value)
	{
		this.parentFolderId = value;
	}

	public NonEmptyArrayOfFoldersType getRelativeFolderPath()
	{
		// No container is created on demand, so callers must build and set one.
		return relativeFolderPath;
	}

	public void setRelativeFolderPath(NonEmptyArrayOfFoldersType value)
	{
		this.relativeFolderPath = value;
	}
}
