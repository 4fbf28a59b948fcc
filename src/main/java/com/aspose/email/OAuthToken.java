/*
 * Holds an OAuth token string, an integer type and an expiration time, and reports expiry against
 * the current UTC time. Every public constructor converts its arguments and funnels into the
 * package-private three-argument constructor, which validates the token and stores the date.
 * Equality compares the token and its type but not the expiration.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.DateTime;

import java.util.Date;

public class OAuthToken
{
	private final int tokenType;
	private final String token;
	private final DateTime expirationDate = new DateTime();
	
	public OAuthToken(String token)
	{
		// With no date, type 1 and the maximum DateTime are used, so getExpired turns true only
		// once the current time reaches that maximum.
		this(token, 1, DateTime.MaxValue.Clone());
	}

	public OAuthToken(String token, Date expirationDate)
	{
		this(token, DateTime.fromJava(expirationDate));
	}

	OAuthToken(String token, DateTime expirationDate)
	{
		// A date without a type gives type 0, unlike the token-only constructor, which gives 1.
		this(token, 0, expirationDate.Clone());
	}

	public OAuthToken(String token, int tokenType, Date expirationDate)
	{
		this(token, tokenType, DateTime.fromJava(expirationDate));
	}

	OAuthToken(String token, int tokenType, DateTime expirationDate)
	{
		// A null or empty token is rejected before any field is set.
		if (StringHelper.isNullOrEmpty(token))
		{
			throw new AsposeArgumentException(StringDecoder.a(new byte[] {}));
		}
		
		this.tokenType = tokenType;
		this.token = token;
		// The expirationDate field is final, so the value is written into its existing instance.
		expirationDate.CloneTo(this.expirationDate);
	}

	public final int getTokenType()
	{
		return tokenType;
	}

	public final String getToken()
	{
		return token;
	}

	public final Date getExpirationDate()
	{
		return DateTime.toJava(getExpirationDateTime());
	}

	DateTime getExpirationDateTime()
	{
		return expirationDate;
	}

	public final boolean getExpired()
	{
		// Both sides are compared in UTC with >=, so an expiration of 10:00 UTC counts as expired
		// exactly when now is 10:00 UTC.
		return DateTime.op_GreaterThanOrEqual(DateTime.getNow().toUniversalTime(), getExpirationDateTime().toUniversalTime());
	}

	@Override
	public boolean equals(Object obj)
	{
		OAuthToken token = ArrayHelper.as(obj, OAuthToken.class);
		if (token == null)
		{
			return false;
		}
		
		// Two tokens that differ only in expiration compare equal.
		return StringHelper.areEqual(getToken(), token.getToken()) && getTokenType() == token.getTokenType();
    }

    
	@Override
	public int hashCode()
    {
        return this.toString().hashCode();
    }

    
	@Override
	public String toString()
    {
        return StringHelper.format(StringDecoder.a(new byte[] {}), new Object[] { ArrayHelper.box(tokenType), token, ArrayHelper.box(expirationDate) });
    }
}
