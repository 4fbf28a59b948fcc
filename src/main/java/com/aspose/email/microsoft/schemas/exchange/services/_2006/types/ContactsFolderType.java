/*
 * Binds a contacts-folder element through JAXB, adding one permission-set child to the fields it
 * inherits from the base folder type.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContactsFolder")
public class ContactsFolderType extends BaseFolderType
{
	/**
	 * Stays null when the element is absent, because JAXB fills this field directly and does not
	 * go through the setter.
	 */
	@XmlElement(name = "PermissionSet")
	protected PermissionSetType permissionSet;

	public PermissionSetType getPermissionSet()
	{
		return permissionSet;
	}

	public void setPermissionSet(PermissionSetType value)
	{
		this.permissionSet = value;
	}
}
