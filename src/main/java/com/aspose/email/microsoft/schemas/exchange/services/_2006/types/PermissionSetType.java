/*
 * Wraps a folder's permissions in a Permissions element, set either as a ready
 * ArrayOfPermissionsType or built from an array.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PermissionSet")
public class PermissionSetType
{
	@XmlElement(name = "Permissions")
	protected ArrayOfPermissionsType permissions;

	public ArrayOfPermissionsType getPermissions()
	{
		return permissions;
	}

	public void setPermissions(ArrayOfPermissionsType value)
	{
		this.permissions = value;
	}

	public void setPermissions(PermissionType[] value)
	{
		// A new wrapper is made even for a null array, so the field becomes non-null but empty.
		// The entries, nulls included, are added in array order.
		this.permissions = new ArrayOfPermissionsType();
		if (value != null)
		{
			for (PermissionType v : value)
				this.permissions.getPermission().add(v);
		}
	}
}
