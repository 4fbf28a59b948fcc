package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SyncFolderHierarchyResponseMessage")
public class SyncFolderHierarchyResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "Changes")
	protected String changes;
	@XmlElement(name = "Items")
	protected List<ResponseMessageType> items;
	@XmlElement(name = "SyncState")
	protected String syncState;
	@XmlTransient
	protected boolean responseCodeSpecified;

	public String getChanges()
	{
		return changes;
	}

	public void setChanges(String value)
	{
		this.changes = value;
	}

	public List<ResponseMessageType> getItems()
	{
		if (items == null)
			items = new ArrayList<ResponseMessageType>();
		return this.items;
	}

	public void setItems(List<ResponseMessageType> value)
	{
		this.items = value;
	}

	public String getSyncState()
	{
		return syncState;
	}

	public void setSyncState(String value)
	{
		this.syncState = value;
	}

	public boolean isResponseCodeSpecified()
	{
		return responseCodeSpecified;
	}

	public boolean getResponseCodeSpecified()
	{
		return responseCodeSpecified;
	}

	public void setResponseCodeSpecified(boolean value)
	{
		this.responseCodeSpecified = value;
	}

	public ResponseMessageType get(int index)
	{
		return getItems().get(index);
	}

	public int size()
	{
		return getItems().size();
	}
}
