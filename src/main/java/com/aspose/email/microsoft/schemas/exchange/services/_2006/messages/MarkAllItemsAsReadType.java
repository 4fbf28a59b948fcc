/*
 * Holds a MarkAllItemsAsRead request: the folders to act on, whether to mark them read or unread,
 * and whether to suppress read receipts. The folder holder is stored by reference and stays null
 * until set.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfBaseFolderIdsType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MarkAllItemsAsRead")
public class MarkAllItemsAsReadType
{
	@XmlElement(name = "FolderIds")
	protected NonEmptyArrayOfBaseFolderIdsType folderIds;
	/**
	 * Both flags are primitives, so ReadFlag and SuppressReadReceipts are always written, each
	 * false unless set otherwise.
	 */
	@XmlElement(name = "ReadFlag")
	protected boolean readFlag;
	@XmlElement(name = "SuppressReadReceipts")
	protected boolean suppressReadReceipts;

	public NonEmptyArrayOfBaseFolderIdsType getFolderIds()
	{
		return folderIds;
	}

	public void setFolderIds(NonEmptyArrayOfBaseFolderIdsType value)
	{
		this.folderIds = value;
	}

	public boolean getReadFlag()
	{
		return readFlag;
	}

	public void setReadFlag(boolean value)
	{
		this.readFlag = value;
	}

	public boolean getSuppressReadReceipts()
	{
		return suppressReadReceipts;
	}

	public void setSuppressReadReceipts(boolean value)
	{
		this.suppressReadReceipts = value;
	}
}
