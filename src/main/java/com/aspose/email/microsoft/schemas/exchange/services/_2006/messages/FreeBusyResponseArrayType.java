/*
 * A wrapper for the ArrayOfFreeBusyResponse XML type: a lazily created list of FreeBusyResponse
 * elements plus a size helper.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfFreeBusyResponse")
public class FreeBusyResponseArrayType
{
	@XmlElement(name = "FreeBusyResponse")
	protected List<FreeBusyResponseType> freeBusyResponse;

	public List<FreeBusyResponseType> getFreeBusyResponse()
	{
		if (freeBusyResponse == null)
			freeBusyResponse = new ArrayList<FreeBusyResponseType>();
		return this.freeBusyResponse;
	}

	public int size()
	{
		// This goes through the getter, so calling size on a fresh object creates the list and
		// returns 0 instead of failing on null.
		return getFreeBusyResponse().size();
	}
}
