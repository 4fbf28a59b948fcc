/*
 * Extends the notification event binding with a ParentFolderId element, so the inherited watermark
 * and this folder id marshal together. The accessors read and write the field directly, with no
 * null checks.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseObjectChangedEvent")
public class BaseObjectChangedEventType extends BaseNotificationEventType
{
	@XmlElement(name = "ParentFolderId")
	protected FolderIdType parentFolderId;

	public FolderIdType getParentFolderId()
	{
		return parentFolderId;
	}

	public void setParentFolderId(FolderIdType value)
	{
		this.parentFolderId = value;
	}
}
