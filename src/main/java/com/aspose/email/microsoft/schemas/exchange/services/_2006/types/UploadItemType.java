package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UploadItem")
public class UploadItemType
{
	@XmlElement(name = "CreateAction")
	protected CreateActionType createAction;
	@XmlElement(name = "Data")
	protected List<byte> data;
	@XmlElement(name = "ItemId")
	protected ItemIdType itemId;

	public CreateActionType getCreateAction()
	{
		return createAction;
	}

	public void setCreateAction(CreateActionType value)
	{
		this.createAction = value;
	}

	public List<byte> getData()
	{
		if (data == null)
			data = new ArrayList<byte>();
		return this.data;
	}

	public void setData(byte[] value)
	{
		this.data = new ArrayList<byte>();
		if (value != null)
		{
			for (byte v : value)
				this.data.add(v);
		}
	}

	public void setData(List<byte> value)
	{
		this.data = value;
	}

	public ItemIdType getItemId()
	{
		return itemId;
	}

	public void setItemId(ItemIdType value)
	{
		this.itemId = value;
	}
}
