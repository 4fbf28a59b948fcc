package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AffectedTaskOccurrencesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarItemCreateOrDeleteOperationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DisposalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import java.util.ArrayList;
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
	protected List<ItemIdType> itemIds;
	@XmlElement(name = "SendMeetingCancellations")
	protected CalendarItemCreateOrDeleteOperationType sendMeetingCancellations;

	public AffectedTaskOccurrencesType getAffectedTaskOccurrences()
	{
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

	public List<ItemIdType> getItemIds()
	{
		if (itemIds == null)
			itemIds = new ArrayList<ItemIdType>();
		return this.itemIds;
	}

	public void setItemIds(ItemIdType[] value)
	{
		this.itemIds = new ArrayList<ItemIdType>();
		if (value != null)
		{
			for (ItemIdType v : value)
				this.itemIds.add(v);
		}
	}

	public void setItemIds(List<ItemIdType> value)
	{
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
