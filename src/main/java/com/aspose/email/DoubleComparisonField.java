package com.aspose.email;

/**
 * The DoubleComparisonField class contains operators to evaluate a comparison field whose value is
 * a floating-point number.
 */
public final class DoubleComparisonField extends ComparisonField
{
	/**
	 * Package-private: only code in this package creates the field, passing the name and the
	 * builder that createKey works with.
	 */
	DoubleComparisonField(String fieldName, MailQueryBuilder builder)
	{
		super(fieldName, builder);
	}

	/**
	 * The field value equals the given value.
	 */
	public final MailQuery equals(double value)
	{
		// Double.toString gives the operand text, e.g. 2.5 gives "2.5" and 10000000.0 gives
		// "1.0E7"; NaN gives "NaN". The other operators differ only in their operator string.
		return createKey(FieldName, Double.toString(value), "=");
	}

	/**
	 * The field value does not equal the given value.
	 */
	public final MailQuery notEquals(double value)
	{
		return createKey(FieldName, Double.toString(value), "!=");
	}

	/**
	 * The field value is greater than the given value.
	 */
	public final MailQuery greater(double value)
	{
		return createKey(FieldName, Double.toString(value), ">");
	}

	/**
	 * The field value is greater than or equal to the given value.
	 */
	public final MailQuery greaterOrEqual(double value)
	{
		return createKey(FieldName, Double.toString(value), ">=");
	}

	/**
	 * The field value is less than the given value.
	 */
	public final MailQuery less(double value)
	{
		return createKey(FieldName, Double.toString(value), "<");
	}

	/**
	 * The field value is less than or equal to the given value.
	 */
	public final MailQuery lessOrEqual(double value)
	{
		return createKey(FieldName, Double.toString(value), "<=");
	}
}
