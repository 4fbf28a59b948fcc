/*
 * Holds the list of internet headers of a message.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InternetMessageHeaders")
public class InternetMessageHeadersType
{
	@XmlElement(name = "InternetMessageHeader")
	protected List<InternetHeaderType> internetMessageHeader;

	/**
	 * There is no setter, so callers change the headers through the list this returns. The list is
	 * created on first call.
	 */
	public List<InternetHeaderType> getInternetMessageHeader()
	{
		if (internetMessageHeader == null)
			internetMessageHeader = new ArrayList<InternetHeaderType>();
		return this.internetMessageHeader;
	}

	/**
	 * Goes through the getter, so on a fresh object it creates the list and returns 0.
	 */
	public int size()
	{
		return getInternetMessageHeader().size();
	}
}
