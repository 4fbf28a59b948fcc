/*
 * Holds a list of tracking search results, each written as a MessageTrackingSearchResult element.
 * The getter creates the list on first call and returns the live list. The setter stores the
 * caller's list as is.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FindMessageTrackingSearchResultType;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MessageTrackingSearchResults")
public class MessageTrackingSearchResultsType
{
	/**
	 * There is no wrapper, so entries appear as repeated sibling elements directly inside this
	 * type's element. An empty or null list writes none.
	 */
	@XmlElement(name = "MessageTrackingSearchResult")
	protected List<FindMessageTrackingSearchResultType> messageTrackingSearchResult;

	/**
	 * Creates and keeps an empty list the first time, so callers can add results to the returned
	 * list.
	 */
	public List<FindMessageTrackingSearchResultType> getMessageTrackingSearchResult()
	{
		if (messageTrackingSearchResult == null)
			messageTrackingSearchResult = new ArrayList<FindMessageTrackingSearchResultType>();
		return this.messageTrackingSearchResult;
	}

	public void setMessageTrackingSearchResult(List<FindMessageTrackingSearchResultType> value)
	{
		this.messageTrackingSearchResult = value;
	}
}
