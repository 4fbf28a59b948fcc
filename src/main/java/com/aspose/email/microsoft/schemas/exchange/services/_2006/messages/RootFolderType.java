/*
 * Describes a root folder result: its Folders element, whether the last item in range is included,
 * and the TotalItemsInView attribute. Two transient flags record whether the two scalar values
 * were set through their setters, which raise them as a side effect; the flags themselves are
 * never marshalled.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfFoldersType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RootFolder")
public class RootFolderType
{
	@XmlElement(name = "Folders")
	protected ArrayOfFoldersType folders;
	@XmlElement(name = "IncludesLastItemInRange")
	protected boolean includesLastItemInRange;
	@XmlAttribute(name = "TotalItemsInView")
	protected Integer totalItemsInView;
	/**
	 * Excluded from XML by XmlTransient; because JAXB fills fields directly when unmarshalling,
	 * reading a document does not raise this flag.
	 */
	@XmlTransient
	protected boolean includesLastItemInRangeSpecified;
	@XmlTransient
	protected boolean totalItemsInViewSpecified;

	public ArrayOfFoldersType getFolders()
	{
		return folders;
	}

	public void setFolders(ArrayOfFoldersType value)
	{
		this.folders = value;
	}

	public boolean isIncludesLastItemInRange()
	{
		return includesLastItemInRange;
	}

	/**
	 * Stores the value and marks it as specified, so calling it with false still sets the flag to
	 * true.
	 */
	public void setIncludesLastItemInRange(boolean value)
	{
		this.includesLastItemInRange = value;
		this.includesLastItemInRangeSpecified = true;
	}

	public Integer getTotalItemsInView()
	{
		return totalItemsInView;
	}

	public void setTotalItemsInView(Integer value)
	{
		this.totalItemsInView = value;
		this.totalItemsInViewSpecified = true;
	}

	public boolean isIncludesLastItemInRangeSpecified()
	{
		return includesLastItemInRangeSpecified;
	}

	public boolean getIncludesLastItemInRangeSpecified()
	{
		return includesLastItemInRangeSpecified;
	}

	/**
	 * Sets the flag alone and leaves the stored value untouched, so a value can be marked
	 * unspecified without being cleared.
	 */
	public void setIncludesLastItemInRangeSpecified(boolean value)
	{
		this.includesLastItemInRangeSpecified = value;
	}

	public boolean isTotalItemsInViewSpecified()
	{
		return totalItemsInViewSpecified;
	}

	public boolean getTotalItemsInViewSpecified()
	{
		return totalItemsInViewSpecified;
	}

	public void setTotalItemsInViewSpecified(boolean value)
	{
		this.totalItemsInViewSpecified = value;
	}
}
