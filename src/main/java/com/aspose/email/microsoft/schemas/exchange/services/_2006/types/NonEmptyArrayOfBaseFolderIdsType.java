/*
 * JAXB writes each entry under an element name chosen by the entry's class. Unlike most wrappers
 * here, the setter copies into the list already held instead of keeping the caller's list.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

// The folder ids of a request, each in its own element; callers fill it either way.
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfBaseFolderIds")
public class NonEmptyArrayOfBaseFolderIdsType
{
	/**
	 * A FolderIdType entry is written as FolderId and a DistinguishedFolderIdType entry as
	 * DistinguishedFolderId. Reading goes the other way, from element name to class.
	 */
	@XmlElements({
		@XmlElement(name = "FolderId", type = FolderIdType.class),
		@XmlElement(name = "DistinguishedFolderId", type = DistinguishedFolderIdType.class)
	})
	protected List<BaseFolderIdType> folderIdOrDistinguishedFolderId;

	public List<BaseFolderIdType> getFolderIdOrDistinguishedFolderId()
	{
		if (folderIdOrDistinguishedFolderId == null)
			folderIdOrDistinguishedFolderId = new ArrayList<BaseFolderIdType>();
		return this.folderIdOrDistinguishedFolderId;
	}

	/**
	 * Accepts a list of any subtype, such as List<FolderIdType>, which cannot be stored in the
	 * field as it is, so its entries are copied. A null value just leaves the list empty.
	 */
	public void setFolderIdOrDistinguishedFolderId(List<? extends BaseFolderIdType> value)
	{
		getFolderIdOrDistinguishedFolderId().clear();
		if (value != null)
			getFolderIdOrDistinguishedFolderId().addAll(value);
	}

	public boolean add(BaseFolderIdType item)
	{
		return getFolderIdOrDistinguishedFolderId().add(item);
	}
}
