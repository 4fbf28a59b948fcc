/*
 * Common folder data: folder and parent ids, folder class, display name, total and child counts,
 * and extended properties. The propOrder list fixes the order in which these elements are written.
 * The counts are nullable Integers, so an unset count is left out of the XML. The extended
 * properties live in a list that is created lazily, can be filled from an array, and can be read
 * back as an array.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseFolder", propOrder = { "folderId", "parentFolderId", "folderClass", "displayName", "totalCountEx",
		"childFolderCountEx", "extendedProperty" })
public class BaseFolderType
{
	@XmlElement(name = "FolderId")
	protected FolderIdType folderId;
	@XmlElement(name = "ParentFolderId")
	protected FolderIdType parentFolderId;
	@XmlElement(name = "FolderClass")
	protected String folderClass;
	@XmlElement(name = "DisplayName")
	protected String displayName;
	// The Java name ends in Ex while the element is TotalCount; the annotation, not the field
	// name, decides the XML name, and the same holds for childFolderCountEx.
	@XmlElement(name = "TotalCount")
	protected Integer totalCountEx;
	@XmlElement(name = "ChildFolderCount")
	protected Integer childFolderCountEx;
	@XmlElement(name = "ExtendedProperty")
	protected List<ExtendedPropertyType> extendedProperty;

	public Integer getChildFolderCountEx()
	{
		return childFolderCountEx;
	}

	public void setChildFolderCountEx(Integer value)
	{
		this.childFolderCountEx = value;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public void setDisplayName(String value)
	{
		this.displayName = value;
	}

	// Creates the list on first read, so callers can add properties directly; there is no list
	// setter, only the array one.
	public List<ExtendedPropertyType> getExtendedProperty()
	{
		if (extendedProperty == null)
			extendedProperty = new ArrayList<ExtendedPropertyType>();
		return this.extendedProperty;
	}

	// Replaces the list with a fresh one, leaves it empty for a null array, and drops null
	// entries, so [p1, null, p2] keeps p1 and p2.
	public void setExtendedProperty(ExtendedPropertyType[] value)
	{
		this.extendedProperty = new ArrayList<ExtendedPropertyType>();
		if (value != null)
		{
			for (ExtendedPropertyType v : value)
				if (v != null)
					this.extendedProperty.add(v);
		}
	}

	// Goes through the lazy getter, so it returns a zero-length array rather than null, and the
	// array is separate from the list.
	public ExtendedPropertyType[] getExtendedPropertyArray()
	{
		return getExtendedProperty().toArray(new ExtendedPropertyType[0]);
	}

	public String getFolderClass()
	{
		return folderClass;
	}

	public void setFolderClass(String value)
	{
		this.folderClass = value;
	}

	public FolderIdType getFolderId()
	{
		return folderId;
	}

	public void setFolderId(FolderIdType value)
	{
		this.folderId = value;
	}

	public FolderIdType getParentFolderId()
	{
		return parentFolderId;
	}

	public void setParentFolderId(FolderIdType value)
	{
		this.parentFolderId = value;
	}

	public Integer getTotalCountEx()
	{
		return totalCountEx;
	}

	public void setTotalCountEx(Integer value)
	{
		this.totalCountEx = value;
	}
}
