package com.aspose.email;

/** 
 Represents the user a folder permission or a delegation is given to.
*/
public class ExchangeFolderUserInfo
{
	/**
	 * Every field stays null until set, and the account type stays 0, the named or default user.
	 */
	private String primarySmtpAddress;
	private String displayName;
	private String sid;
	private int userAccountType;

	/**
	 Initializes a new instance of the ExchangeFolderUserInfo class.
	*/
	public ExchangeFolderUserInfo()
	{
	}

	/**
	 Initializes a new instance of the ExchangeFolderUserInfo class for the user of the address.

	 @param primarySmtpAddress The primary SMTP address of the user.
	 @param displayName The display name of the user.
	*/
	public ExchangeFolderUserInfo(String primarySmtpAddress, String displayName)
	{
		this.primarySmtpAddress = primarySmtpAddress;
		// The security identifier and account type are not given here, so they keep their
		// defaults.
		this.displayName = displayName;
	}

	/**
	 Gets the primary SMTP address of the user.
	*/
	public final String getPrimarySmtpAddress()
	{
		return primarySmtpAddress;
	}

	/**
	 Sets the primary SMTP address of the user.
	*/
	public final void setPrimarySmtpAddress(String value)
	{
		primarySmtpAddress = value;
	}

	/**
	 Gets the display name of the user.
	*/
	public final String getDisplayName()
	{
		return displayName;
	}

	/**
	 Sets the display name of the user.
	*/
	public final void setDisplayName(String value)
	{
		displayName = value;
	}

	/**
	 Gets the security identifier of the user's account.
	*/
	public final String getSid()
	{
		return sid;
	}

	/**
	 Sets the security identifier of the user's account.
	*/
	public final void setSid(String value)
	{
		sid = value;
	}

	/**
	 Gets the kind of the user's account (0: a named user or the default user, 1: the anonymous user).
	*/
	public final int getUserAccountType()
	{
		return userAccountType;
	}

	/**
	 Sets the kind of the user's account.
	*/
	public final void setUserAccountType(int value)
	{
		userAccountType = value;
	}
}
