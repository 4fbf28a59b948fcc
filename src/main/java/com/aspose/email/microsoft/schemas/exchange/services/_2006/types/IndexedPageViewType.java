/*
 * Describes one page of an indexed listing as a base point, an offset and a maximum number of
 * entries.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IndexedPageView")
public class IndexedPageViewType
{
	/**
	 * The only base-point constant shown is BEGINNING. The field stays null until it is set or
	 * read from XML.
	 */
	@XmlElement(name = "BasePoint")
	protected IndexBasePointType basePoint;
	/**
	 * maxEntriesReturned and offset are primitive ints, so an unset value reads as 0 rather than
	 * as absent.
	 */
	@XmlElement(name = "MaxEntriesReturned")
	protected int maxEntriesReturned;
	@XmlElement(name = "Offset")
	protected int offset;

	public IndexBasePointType getBasePoint()
	{
		return basePoint;
	}

	public void setBasePoint(IndexBasePointType value)
	{
		this.basePoint = value;
	}

	public int getMaxEntriesReturned()
	{
		return maxEntriesReturned;
	}

	public void setMaxEntriesReturned(int value)
	{
		this.maxEntriesReturned = value;
	}

	public int getOffset()
	{
		return offset;
	}

	public void setOffset(int value)
	{
		this.offset = value;
	}
}
