/*
 * Identifies a user by display name, distinguished user kind, primary SMTP address or SID, each
 * bound from the child element of that name. A flag kept out of the XML records whether the
 * distinguished user was set. setDistinguishedUser raises the flag, and
 * setDistinguishedUserSpecified can set or clear it by hand.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserId")
public class UserIdType
{
	@XmlElement(name = "DisplayName")
	protected String displayName;
	@XmlElement(name = "DistinguishedUser")
	protected DistinguishedUserType distinguishedUser;
	@XmlElement(name = "PrimarySmtpAddress")
	protected String primarySmtpAddress;
	@XmlElement(name = "SID")
	protected String sID;
	/**
	 * XmlTransient keeps this flag out of the XML. With field access, unmarshalling writes
	 * distinguishedUser directly without calling the setter, so the flag stays false afterwards.
	 */
	@XmlTransient
	protected boolean distinguishedUserSpecified;

	public String getDisplayName()
	{
		return displayName;
	}

	public void setDisplayName(String value)
	{
		this.displayName = value;
	}

	public DistinguishedUserType getDistinguishedUser()
	{
		return distinguishedUser;
	}

	public void setDistinguishedUser(DistinguishedUserType value)
	{
		this.distinguishedUser = value;
		// The flag becomes true whatever value is passed, including null.
		this.distinguishedUserSpecified = true;
	}

	public String getPrimarySmtpAddress()
	{
		return primarySmtpAddress;
	}

	public void setPrimarySmtpAddress(String value)
	{
		this.primarySmtpAddress = value;
	}

	public String getSID()
	{
		return sID;
	}

	public void setSID(String value)
	{
		this.sID = value;
	}

	public boolean isDistinguishedUserSpecified()
	{
		return distinguishedUserSpecified;
	}

	/**
	 * Returns the same flag as isDistinguishedUserSpecified; the two names are interchangeable.
	 */
	public boolean getDistinguishedUserSpecified()
	{
		return distinguishedUserSpecified;
	}

	public void setDistinguishedUserSpecified(boolean value)
	{
		this.distinguishedUserSpecified = value;
	}
}
