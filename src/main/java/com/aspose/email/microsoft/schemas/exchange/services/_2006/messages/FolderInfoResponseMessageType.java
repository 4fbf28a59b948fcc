package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FolderInfoResponseMessage")
public class FolderInfoResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "Folders")
	protected List<BaseFolderType> folders;
	@XmlElement(name = "FoldersArray")
	protected BaseFolderType foldersArray;
	@XmlElement(name = "Items")
	protected List<FolderInfoResponseMessageType> items;
	@XmlElement(name = "MessageText")
	protected String messageText;
	@XmlElement(name = "ResponseClass")
	protected ResponseClassType responseClass;
	@XmlElement(name = "ResponseCode")
	protected ResponseCodeType responseCode;

	public List<BaseFolderType> getFolders()
	{
		if (folders == null)
			folders = new ArrayList<BaseFolderType>();
		return this.folders;
	}

	public void setFolders(List<BaseFolderType> value)
	{
		this.folders = value;
	}

	public BaseFolderType getFoldersArray()
	{
		return foldersArray;
	}

	public void setFoldersArray(BaseFolderType value)
	{
		this.foldersArray = value;
	}

	public List<FolderInfoResponseMessageType> getItems()
	{
		if (items == null)
			items = new ArrayList<FolderInfoResponseMessageType>();
		return this.items;
	}

	public void setItems(List<FolderInfoResponseMessageType> value)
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
	}
}
