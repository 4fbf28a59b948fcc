package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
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
	@XmlElement(name = "MessageText")
	protected String messageText;
	@XmlElement(name = "ResponseClass")
	protected ResponseClassType responseClass;
	@XmlElement(name = "ResponseCode")
	protected ResponseCodeType responseCode;
	@XmlElement(name = "Size")
	protected boolean size;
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

	public String getMessageText()
	{
		return messageText;
	}

	public void setMessageText(String value)
	{
		this.messageText = value;
	}

	public ResponseClassType getResponseClass()
	{
		return responseClass;
	}

	public void setResponseClass(ResponseClassType value)
	{
		this.responseClass = value;
	}

	public ResponseCodeType getResponseCode()
	{
		return responseCode;
	}

	public void setResponseCode(ResponseCodeType value)
	{
		this.responseCode = value;
		this.responseCodeSpecified = true;
	}

	public boolean getSize()
	{
		return size;
	}

	public void setSize(boolean value)
	{
		this.size = value;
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

	public boolean size()
	{
		return size;
	}
}
