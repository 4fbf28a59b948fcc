/*
 * Holds three XML elements: a PlayOnPhoneDialString string and two flags, PlayOnPhoneEnabled and
 * UmEnabled. JAXB maps them from the fields, and the accessors pass values through.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UnifiedMessageServiceConfiguration")
public class UnifiedMessageServiceConfiguration
{
	@XmlElement(name = "PlayOnPhoneDialString")
	protected String playOnPhoneDialString;
	/**
	 * Primitive booleans, so both flags default to false and are always written. An explicit false
	 * can't be told apart from an absent one.
	 */
	@XmlElement(name = "PlayOnPhoneEnabled")
	protected boolean playOnPhoneEnabled;
	@XmlElement(name = "UmEnabled")
	protected boolean umEnabled;

	public String getPlayOnPhoneDialString()
	{
		return playOnPhoneDialString;
	}

	public void setPlayOnPhoneDialString(String value)
	{
		this.playOnPhoneDialString = value;
	}

	public boolean isPlayOnPhoneEnabled()
	{
		return playOnPhoneEnabled;
	}

	public void setPlayOnPhoneEnabled(boolean value)
	{
		this.playOnPhoneEnabled = value;
	}

	public boolean isUmEnabled()
	{
		return umEnabled;
	}

	public void setUmEnabled(boolean value)
	{
		this.umEnabled = value;
	}
}
