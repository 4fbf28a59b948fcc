/*
 * Holds a GetServerTimeZones request: an optional set of time zone ids and a flag for full time
 * zone data. The ids holder is stored by reference and is not created on demand, so it stays null
 * and unwritten until set.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfTimeZoneIdType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetServerTimeZones")
public class GetServerTimeZonesType
{
	@XmlElement(name = "Ids")
	protected NonEmptyArrayOfTimeZoneIdType ids;
	/**
	 * As a primitive this is always marshalled, so ReturnFullTimeZoneData appears in every request
	 * and defaults to false.
	 */
	@XmlElement(name = "ReturnFullTimeZoneData")
	protected boolean returnFullTimeZoneData;

	public NonEmptyArrayOfTimeZoneIdType getIds()
	{
		return ids;
	}

	public void setIds(NonEmptyArrayOfTimeZoneIdType value)
	{
		this.ids = value;
	}

	public boolean getReturnFullTimeZoneData()
	{
		return returnFullTimeZoneData;
	}

	public void setReturnFullTimeZoneData(boolean value)
	{
		this.returnFullTimeZoneData = value;
	}
}
