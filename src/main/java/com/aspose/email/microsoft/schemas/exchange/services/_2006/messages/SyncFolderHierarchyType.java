/*
 * Request for folder hierarchy changes, holding the sync state, the folder shape to return and the
 * folder to sync. JAXB binds the three fields directly, and each stays null and is omitted until
 * set.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SyncFolderHierarchy")
public class SyncFolderHierarchyType
{
	/**
	 * Stored and returned exactly as given; no parsing or checking happens here.
	 */
	@XmlElement(name = "SyncState")
	protected String syncState;
	@XmlElement(name = "FolderShape")
	protected FolderResponseShapeType folderShape;
	@XmlElement(name = "SyncFolderId")
	protected TargetFolderIdType syncFolderId;

	public FolderResponseShapeType getFolderShape()
	{
		return folderShape;
	}

	public void setFolderShape(FolderResponseShapeType value)
	{
		this.folderShape = value;
	}

	public TargetFolderIdType getSyncFolderId()
	{
		return syncFolderId;
	}

	public void setSyncFolderId(TargetFolderIdType value)
	{
		this.syncFolderId = value;
	}

	public String getSyncState()
	{
		return syncState;
	}

	public void setSyncState(String value)
	{
		this.syncState = value;
	}
}
