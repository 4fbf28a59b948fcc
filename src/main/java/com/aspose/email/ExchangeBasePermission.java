package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;

/** 
 Represents the base Exchange folder permissions.
*/
public abstract class ExchangeBasePermission
{
	private ExchangeFolderUserInfo userInfo;
	/**
	 Represents permission set.
	*/
	protected int permissionSet;
	
	/**
	 Initialize a permission instance with the folder userInfo instance specified in the parameter.
	
	 @param userInfo The corresponding exchange folder user info.
	*/
	protected ExchangeBasePermission(ExchangeFolderUserInfo userInfo)
	{
		setUserInfo(userInfo);
	}
	
	/**
	 Gets the user info.
	*/
	public final ExchangeFolderUserInfo getUserInfo()
	{
		return userInfo;
	}
	/**
	 Sets the user info.
	*/
	public final void setUserInfo(ExchangeFolderUserInfo value)
	{
		if (value == null)
			throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
			
		userInfo = value;
	}
	
	/**
	 Gets a value indicating whether the user can create items.
	*/
	public final boolean canCreateItems()
	{
				return (permissionSet & 0x04) > 0;
	}
	/**
	 Sets a value indicating whether the user can create items.
	*/
	public final void canCreateItems(boolean value)
	{
		if (value)
		{
			
			permissionSet |= 0x04;

		}
		else
		{
			permissionSet &= ~0x04;
		}
	}
	
	/**
	 Gets a value indicating whether [folder create sub folders].
	 @return true if [folder create sub folders]; otherwise, false.
	*/
	public final boolean canCreateSubFolders()
	{
		
		return (permissionSet & 0x80) > 0;
	}
	/**
	 Sets a value indicating whether [folder create sub folders].
	 value true if [folder create sub folders]; otherwise, false.
	*/
	public final void canCreateSubFolders(boolean value)
	{
		if (value)
		{
			
			permissionSet |= 0x80;

		}
		else
		{
			
			permissionSet &= ~0x80;

		}
	}
	
	/**
	 Gets a value indicating whether the user has folder owner permission.
	*/
	public final boolean isFolderOwner()
	{
		return (permissionSet & 0x200) > 0;
	}
	/**
	 Sets a value indicating whether the user has folder owner permission.
	*/
	public final void setFolderOwner(boolean value)
	{
		if (value)
		{
			
			permissionSet |= 0x200;

		}
		else
		{
			
			permissionSet &= ~0x200;

		}
	}
	
	/**
	 Gets a value indicating whether the user can see folder items.
	*/
	public final boolean isFolderVisible()
	{
		return (permissionSet & 0x01) > 0;
	}
	/**
	 Sets a value indicating whether the user can see folder items.
	*/
	public final void setFolderVisible(boolean value)
	{
		if (value)
		{
			
			permissionSet |= 0x01;

		}
		else
		{
			
			permissionSet &= ~0x01;

		}
	}
	
	/**
	 Gets a value indicating whether the user has contact permission.
	*/
	public final boolean isFolderContact()
	{
		return (permissionSet & 0x100) > 0;
	}
	/**
	 Sets a value indicating whether the user has contact permission.
	*/
	public final void setFolderContact(boolean value)
	{
		if (value)
		{
			
			permissionSet |= 0x100;

		}
		else
		{
			
			permissionSet &= ~0x100;

		}
	}
	
	/**
	 Gets which items a user is allowed to edit.
	*/
	public final int getEditItems() 
	{
		return (permissionSet & 0x60) >> 5;
	}
	/**
	 Sets which items a user is allowed to edit.
	*/
	public final void setEditItems(int value)
	{
		permissionSet &= ~0x60;
		permissionSet |= value << 5;

	}
	
	/**
	 Gets which items a user is allowed to delete.
	*/
	public final int getDeleteItems() 
	{
		return (permissionSet & 0x18) >> 3;
	}
	/**
	 Sets which items a user is allowed to delete.
	*/
	public final void setDeleteItems(int value)
	{
		permissionSet &= ~0x18;
		permissionSet |= value << 3;

	}
}
