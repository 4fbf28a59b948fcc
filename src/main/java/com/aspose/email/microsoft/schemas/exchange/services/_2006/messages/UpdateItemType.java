package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConflictResolutionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageDispositionType;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateItem")
public class UpdateItemType
{
	@XmlElement(name = "ConflictResolution")
	protected ConflictResolutionType conflictResolution;
	@XmlElement(name = "ItemChanges")
	protected List<ItemChangeType> itemChanges;
	@XmlElement(name = "MessageDisposition")
	protected MessageDispositionType messageDisposition;

	public ConflictResolutionType getConflictResolution()
	{
		return conflictResolution;
	}

	public void setConflictResolution(ConflictResolutionType value)
	{
		this.conflictResolution = value;
	}

	public List<ItemChangeType> getItemChanges()
	{
		if (itemChanges == null)
			itemChanges = new ArrayList<ItemChangeType>();
		return this.itemChanges;
	}

	public void setItemChanges(ItemChangeType[] value)
	{
		this.itemChanges = new ArrayList<ItemChangeType>();
		if (value != null)
		{
			for (ItemChangeType v : value)
				this.itemChanges.add(v);
		}
	}

	public void setItemChanges(List<ItemChangeType> value)
	{
		this.itemChanges = value;
	}

	public MessageDispositionType getMessageDisposition()
	{
		return messageDisposition;
	}

	public void setMessageDisposition(MessageDispositionType value)
	{
		this.messageDisposition = value;
	}
}
