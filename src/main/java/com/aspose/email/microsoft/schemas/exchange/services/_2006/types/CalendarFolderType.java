/*
 * Calendar-folder binding that adds a PermissionSet element to the fields inherited from
 * BaseFolderType. That set wraps one CalendarPermissionType, which in turn carries the user id and
 * the nested permission entries.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalendarFolder")
public class CalendarFolderType extends BaseFolderType
{
	@XmlElement(name = "PermissionSet")
	protected CalendarPermissionSetType permissionSet;

	public CalendarPermissionSetType getPermissionSet()
	{
		return permissionSet;
	}

	public void setPermissionSet(CalendarPermissionSetType value)
	{
		this.permissionSet = value;
	}
}
