/*
 * Request that deletes items, holding four fields bound by JAXB: the disposal type, the affected
 * task occurrences, whether meeting cancellations go out, and the item ids. The item id container
 * can be set directly, created on first read, or rebuilt from an array or a list. Each rebuilding
 * setter discards the old container. The other three settings stay null until set, and JAXB writes
 * no element for a null field.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AffectedTaskOccurrencesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarItemCreateOrDeleteOperationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DisposalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfBaseItemIdsType;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteItem")
public class DeleteItemType
{
	@XmlElement(name = "AffectedTaskOccurrences")
	protected AffectedTaskOccurrencesType affectedTaskOccurrences;
	@XmlElement(name = "DeleteType")
	protected DisposalType deleteType;
	@XmlElement(name = "ItemIds")
	protected NonEmptyArrayOfBaseItemIdsType itemIds;
	@XmlElement(name = "SendMeetingCancellations")
	protected CalendarItemCreateOrDeleteOperationType sendMeetingCancellations;

	public AffectedTaskOccurrencesType getAffectedTaskOccurrences()
	{
		// Null until set.
		return affectedTaskOccurrences;
	}

	public void setAffectedTaskOccurrences(AffectedTaskOccurrencesType value)
	{
		this.affectedTaskOccurrences = value;
	}

	public DisposalType getDeleteType()
	{
		return deleteType;
	}

	public void setDeleteType(DisposalType value)
	{
		this.deleteType = value;
	}

	public NonEmptyArrayOfBaseItemIdsType getItemIds()
	{
		// Creates an empty container on first call, so ids added to the returned container reach
		// the request.
		if (itemIds == null)
			itemIds = new NonEmptyArrayOfBaseItemIdsType();
		return this.itemIds;
	}

	public void setItemIds(ItemIdType[] value)
	{
		// A new container replaces the old one, and null array entries are skipped: {a, null, b}
		// adds a then b. A null array leaves the container empty.
		this.itemIds = new NonEmptyArrayOfBaseItemIdsType();
		if (value != null)
		{
			for (ItemIdType v : value)
				if (v != null)
					this.itemIds.add(v);
		}
	}

	/**
	 * Accepts a list of any BaseItemIdType subtype, not only ItemIdType, and hands the whole list
	 * to addAll. A null list leaves the new container empty.
	 */
	public void setItemIds(List<? extends BaseItemIdType> value)
	{
		this.itemIds = new NonEmptyArrayOfBaseItemIdsType();
		if (value != null)
			this.itemIds.addAll(value);
	}

	public void setItemIds(NonEmptyArrayOfBaseItemIdsType value)
	{
		// Stores the container as given; a null here makes the next getItemIds create an empty
		// one.
		this.itemIds = value;
	}

	public CalendarItemCreateOrDeleteOperationType getSendMeetingCancellations()
	{
		return sendMeetingCancellations;
	}

	public void setSendMeetingCancellations(CalendarItemCreateOrDeleteOperationType value)
	{
		this.sendMeetingCancellations = value;
	}
}
