/*
 * Response message for one delegate user, adding a DelegateUser element to what
 * ResponseMessageType holds. AddDelegateResponseMessageType keeps an array of these.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DelegateUserType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DelegateUserResponseMessage")
public class DelegateUserResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "DelegateUser")
	protected DelegateUserType delegateUser;

	public DelegateUserType getDelegateUser()
	{
		// Null when the response carried no DelegateUser element.
		return delegateUser;
	}

	public void setDelegateUser(DelegateUserType value)
	{
		this.delegateUser = value;
	}
}
