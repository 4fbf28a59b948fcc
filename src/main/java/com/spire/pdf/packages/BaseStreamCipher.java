package com.spire.pdf.packages;

/** 
The key/cipher class
*/
public abstract class BaseStreamCipher
{
	public  int   permissions;
	public abstract CipherParameters createObjectEncryptor(int index);
	public abstract CipherParameters createStreamEncryptor(int index, int generationVersion);
	public abstract CipherParameters createStringEncryptor(int index);
	public byte[] ownerKey;
	public byte[] userKey;

	/**
	Gets the user key.
	@return user key
	*/
	public byte[] getUserKey() { return userKey; }

	
	/**
	Helper function:
	Creates unicode string bytes (Big endian and trailing zero included).
	<param name='password'>Input password string.</param>
	<returns>Unicode string bytes.</returns>
	*/
	public static byte[]  toUnicodeBytes(char[] password)
	{
		if (password == null || password.length <= 0) return new byte[0];
		int index = 0;
		byte[] bytes = new byte[(password.length) * 2 + 2];
		for (int i = 0; i != password.length; i++) {
			bytes[index++] = (byte)(password[i] >>> 8);
			bytes[index++] = (byte)password[i];
		}
		return bytes;
		
	}

	/**
	Helper function:
	Creates binary string bytes (low byte of each character).
	<param name='password'>Input password string.</param>
	<returns>Binary string bytes.</returns>
	*/
	public static byte[] toAsciiBytes( char[] password)
	{
		if(password == null)
			return new byte[0];
		
		byte[] bytes = new byte[password.length];
		for (int i = 0; i != bytes.length; i++)
			bytes[i] = (byte)(password[i]);
		
		return bytes;
	}

	public int getPermissions()
	{
		return permissions;
	}
	
	/**
	Helper function converts the password characters to bytes.
	<returns>Encoded string bytes.</returns>
	*/
	public static byte[] toBytes(char[] password)
	{
		if (password != null)
		{
			return Utf8Codec.encodeUtf8Chars(password);
		}
		return new byte[0];
	}

	public void setKeys( byte[] owner, byte[]  user, int permissions)
	{
		this.ownerKey = owner;
		this.userKey = user;
		this.permissions = permissions;
	}
	
	public byte[]  getOwnerKey()
	{
		return ownerKey;
	}
}
