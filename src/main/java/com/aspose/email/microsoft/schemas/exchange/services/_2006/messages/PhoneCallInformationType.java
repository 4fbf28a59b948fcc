/*
 * Carries the state of a phone call as four optional elements: the call state, a connection
 * failure cause, and a SIP response code and text. JAXB maps each field straight to the element
 * named in its annotation, and every getter and setter is a plain field access with no checks.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConnectionFailureCauseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneCallStateType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PhoneCallInformation")
public class PhoneCallInformationType
{
	@XmlElement(name = "ConnectionFailureCause")
	protected ConnectionFailureCauseType connectionFailureCause;
	@XmlElement(name = "PhoneCallState")
	protected PhoneCallStateType phoneCallState;
	@XmlElement(name = "SIPResponseCode")
	protected Integer sIPResponseCode;
	@XmlElement(name = "SIPResponseText")
	protected String sIPResponseText;

	public ConnectionFailureCauseType getConnectionFailureCause()
	{
		return connectionFailureCause;
	}

	public void setConnectionFailureCause(ConnectionFailureCauseType value)
	{
		this.connectionFailureCause = value;
	}

	public PhoneCallStateType getPhoneCallState()
	{
		return phoneCallState;
	}

	public void setPhoneCallState(PhoneCallStateType value)
	{
		this.phoneCallState = value;
	}

	public Integer getSIPResponseCode()
	{
		return sIPResponseCode;
	}

	public void setSIPResponseCode(Integer value)
	{
		this.sIPResponseCode = value;
	}

	public String getSIPResponseText()
	{
		return sIPResponseText;
	}

	public void setSIPResponseText(String value)
	{
		this.sIPResponseText = value;
	}
}
