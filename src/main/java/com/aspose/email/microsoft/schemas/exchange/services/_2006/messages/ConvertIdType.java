/*
 * Request that converts item ids into a destination format, holding the format and a list of
 * source ids. JAXB writes one SourceIds element per list entry. The list can be set from an array
 * or a list, or edited through getSourceIds.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AlternateIdBaseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IdFormatType;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConvertId")
public class ConvertIdType
{
	@XmlElement(name = "DestinationFormat")
	protected IdFormatType destinationFormat;
	@XmlElement(name = "SourceIds")
	protected List<AlternateIdBaseType> sourceIds;

	public IdFormatType getDestinationFormat()
	{
		return destinationFormat;
	}

	public void setDestinationFormat(IdFormatType value)
	{
		this.destinationFormat = value;
	}

	public List<AlternateIdBaseType> getSourceIds()
	{
		// Created on first call so callers can add to the returned list directly.
		if (sourceIds == null)
			sourceIds = new ArrayList<AlternateIdBaseType>();
		return this.sourceIds;
	}

	public void setSourceIds(AlternateIdBaseType[] value)
	{
		// Replaces the list with a new one without null entries: {x, null} gives [x], and a null
		// array gives an empty list.
		this.sourceIds = new ArrayList<AlternateIdBaseType>();
		if (value != null)
		{
			for (AlternateIdBaseType v : value)
				if (v != null)
					this.sourceIds.add(v);
		}
	}

	public void setSourceIds(List<AlternateIdBaseType> value)
	{
		// Keeps the caller's list as the field, so the caller's later changes show up in the
		// request.
		this.sourceIds = value;
	}

	public AlternateIdBaseType[] getSourceIdsArray()
	{
		// Builds a new array on each call.
		return getSourceIds().toArray(new AlternateIdBaseType[0]);
	}
}
