package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 * Provides properties and methods to modify a Contact's basic information image.
 */
public class ContactPhoto
{
	byte[] data;
	int photoImageFormat = -1;
	private final ObjectIdentifier id = new ObjectIdentifier();
	
	
	/**
	 * Gets the id of the {@link ContactPhoto}.
	 */
	public final ObjectIdentifier getId()
	{
		return id;
	}
	
	
	
	ContactPhoto()
	{
		
	}
	
	
	/**
	 * Initializes new instance of {@link ContactPhoto} class.
	 * 
	 * @param data Data of the photo.
	 * @param photoImageFormat Format of the photo.
	 */
	public ContactPhoto(byte[] data, int photoImageFormat)
	{
		if (data == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), "Parameter can not be null");
		}
		
		
		this.data = data;
		this.photoImageFormat = photoImageFormat;
	}
	
	/**
	 * Gets the Image format property
	 */
	public final int getPhotoImageFormat()
	{
		
		return photoImageFormat;
	}
	final void setPhotoImageFormat(int photoImageFormat)
	{
		this.photoImageFormat = photoImageFormat;
	}
	
	/**
	 * Gets the Image data
	 */
	public final byte[] getData()
	{
		return data;
	}
	
	final void setData(byte[] data)
	{
		this.data = data;
	}
	
	
}
