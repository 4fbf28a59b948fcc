package com.aspose.email;

import com.aspose.email.internal.numerics.Base64Utils;

/**
 * The BinaryComparisonField class contains operators to evaluate a comparison field whose value is
 * binary data (compared as its base64 text).
 */
public final class BinaryComparisonField extends ComparisonField
{
	BinaryComparisonField(String fieldName, MailQueryBuilder builder)
	{
		super(fieldName, builder);
	}

	/**
	 * The field value equals the given data.
	 */
	public final MailQuery equals(byte[] value)
	{
		return createKey(FieldName, Base64Utils.encode(value), "=");
	}

	/**
	 * The field value differs from the given data.
	 */
	public final MailQuery notEquals(byte[] value)
	{
		return createKey(FieldName, Base64Utils.encode(value), "!=");
	}
}
