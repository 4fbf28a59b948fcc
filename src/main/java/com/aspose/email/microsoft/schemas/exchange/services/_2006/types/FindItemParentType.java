/*
 * Groups the found Items with paging data: the TotalItemsInView count, whether
 * IncludesLastItemInRange holds, and an IndexedPagingOffset. Two of these values have transient
 * Specified flags that their setters raise, so code can tell a set value from an unset one; JAXB
 * never reads or writes those flags.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindItemParent")
public class FindItemParentType
{
	/**
	 * Primitive, so it defaults to false and is always written; includesLastItemInRangeSpecified
	 * records whether a caller actually set it.
	 */
	@XmlElement(name = "IncludesLastItemInRange")
	protected boolean includesLastItemInRange;
	/**
	 * Has no Specified flag; null alone marks it as absent.
	 */
	@XmlElement(name = "IndexedPagingOffset")
	protected Integer indexedPagingOffset;
	@XmlElement(name = "Items")
	protected ArrayOfRealItemsType items;
	@XmlElement(name = "TotalItemsInView")
	protected Integer totalItemsInView;
	@XmlTransient
	protected boolean includesLastItemInRangeSpecified;
	@XmlTransient
	protected boolean totalItemsInViewSpecified;

	public boolean isIncludesLastItemInRange()
	{
		return includesLastItemInRange;
	}

	public void setIncludesLastItemInRange(boolean value)
	{
		this.includesLastItemInRange = value;
		// Unmarshalling under FIELD access sets the field without this setter, so the flag stays
		// false for parsed XML.
		this.includesLastItemInRangeSpecified = true;
	}

	public Integer getIndexedPagingOffset()
	{
		return indexedPagingOffset;
	}

	public void setIndexedPagingOffset(Integer value)
	{
		this.indexedPagingOffset = value;
	}

	public ArrayOfRealItemsType getItems()
	{
		return items;
	}

	public void setItems(ArrayOfRealItemsType value)
	{
		this.items = value;
	}

	public Integer getTotalItemsInView()
	{
		return totalItemsInView;
	}

	public void setTotalItemsInView(Integer value)
	{
		this.totalItemsInView = value;
		// Setting null still raises the flag, so the flag can be true while the count is null.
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
