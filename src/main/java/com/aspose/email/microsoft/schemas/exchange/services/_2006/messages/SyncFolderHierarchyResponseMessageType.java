/*
 * Extends the common response message with the folder hierarchy changes and the new sync state
 * string, plus a transient flag about the response code.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SyncFolderHierarchyChangesType;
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
	protected SyncFolderHierarchyChangesType changes;
	@XmlElement(name = "SyncState")
	protected String syncState;
	/**
	 * Excluded from XML and set only through its own setter; setResponseCode in the base class
	 * does not change it, so callers update the two together.
	 */
	@XmlTransient
	protected boolean responseCodeSpecified;

	public SyncFolderHierarchyChangesType getChanges()
	{
		return changes;
	}

	public void setChanges(SyncFolderHierarchyChangesType value)
	{
		this.changes = value;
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

	/**
	 * Changes only the flag; the response code itself stays as it was.
	 */
	public void setResponseCodeSpecified(boolean value)
	{
		this.responseCodeSpecified = value;
	}
}
