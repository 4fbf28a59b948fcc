/*
 * Collection of folder permissions bound to Permission elements. It adds size, get and add
 * shortcuts that all go through the lazily created list.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfPermissions")
public class ArrayOfPermissionsType
{
	@XmlElement(name = "Permission")
	protected List<PermissionType> permission;

	public List<PermissionType> getPermission()
	{
		if (permission == null)
			permission = new ArrayList<PermissionType>();
		return this.permission;
	}

	public void setPermission(List<PermissionType> value)
	{
		this.permission = value;
	}

	/**
	 * Calls the getter first, so on an untouched object it returns 0 instead of failing on a null
	 * field.
	 */
	public int size()
	{
		return getPermission().size();
	}

	public PermissionType get(int index)
	{
		return getPermission().get(index);
	}

	/**
	 * Appends through the lazy getter, so the first add also creates the list.
	 */
	public boolean add(PermissionType item)
	{
		return getPermission().add(item);
	}
}
