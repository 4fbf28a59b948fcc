package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.StringHelper;

/// <summary>
/// Represents IMAP authentication mechanism.
/// </summary>
@Deprecated
public final class ImapAuthentication
{
	/// <summary>
	/// Initializes a new instance of the <see cref="ImapAuthentication"/> class.
	/// </summary>
	/// <param name="authenticationData">The authentication data.</param>
	private ImapAuthentication(Guid authenticationData)
	{
		authenticationData.copyTo(this.authenticationData);
	}
	/// <summary>
	/// The identifier of the authentication mechanism.
	/// </summary>
	private final Guid authenticationData = new Guid();

	@Override
	public boolean equals(Object obj)
	{
		ImapAuthentication castObj = ArrayHelper.as(obj, ImapAuthentication.class);
		return (castObj == null) ? false : Guid.areEqual(authenticationData, castObj.authenticationData);
	}


	@Override
	public int hashCode()
	{
		return authenticationData.hashCode();
	}
	/// <summary>
	/// This API supports the product infrastructure and is not intended to be used directly from your code.
	/// </summary>
	/// <returns>Returns the name of the enumerated constant.</returns>
	@Override
	public String toString()
	{
		if (this == getCramMD5Authentication())
		{
			return StringDecoder.decode(new byte[] {});
		}
		else if (this == getDigestMD5Authentication())
		{
			return StringDecoder.decode(new byte[] {});
		}
		else if (this == getPlainTextAuthentication())
		{
			return StringDecoder.decode(new byte[] {});
		}
		else if (this == getPlainTextLogin())
		{
			return StringDecoder.decode(new byte[] {});
		}
		else if (this == loginAuthentication)
		{
			return StringDecoder.decode(new byte[] {});
		}
		else
		{
			return StringHelper.concat(new Object[] { StringDecoder.decode(new byte[] {}), ArrayHelper.box(authenticationData), "]" });
		}
	}

	private static ImapAuthentication plainTextAuthentication = new ImapAuthentication(new Guid(StringDecoder.decode(new byte[] {})));

	/// <summary>
	/// Gets the plain text authentication.
	/// </summary>
	/// <value>The plain text authentication.</value>
	public static ImapAuthentication getPlainTextAuthentication()
	{
		return plainTextAuthentication;
	}
	private static ImapAuthentication loginAuthentication = new ImapAuthentication(new Guid(StringDecoder.decode(new byte[] {})));

	private static ImapAuthentication plainTextLogin = new ImapAuthentication(new Guid(StringDecoder.decode(new byte[] {})));

	/// <summary>
	/// Gets the plain text login.
	/// </summary>
	/// <value>The plain text login.</value>
	public static ImapAuthentication getPlainTextLogin()
	{
		return plainTextLogin;
	}
	private static ImapAuthentication digestMD5Authentication = new ImapAuthentication(new Guid(StringDecoder.decode(new byte[] {})));

	/// <summary>
	/// Gets the Digest-MD5 authentication.
	/// </summary>
	/// <value>The Digest-MD5 authentication.</value>
	public static ImapAuthentication getDigestMD5Authentication()
	{
		return digestMD5Authentication;
	}
	private static ImapAuthentication cramMD5Authentication = new ImapAuthentication(new Guid(StringDecoder.decode(new byte[] {})));

	/// <summary>
	/// Gets the CRAM-MD5 authentication.
	/// </summary>
	/// <value>The CRAM-MD5 authentication.</value>
	public static ImapAuthentication getCramMD5Authentication()
	{
		return cramMD5Authentication;
	}

}
