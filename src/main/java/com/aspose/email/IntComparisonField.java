package com.aspose.email;

/**
 * The IntComparisonField class contains operators to evaluate a comparison field whose value is
 * an integer.
 */
public final class IntComparisonField extends ComparisonField
{
	/**
	 * Initializes a new instance of the IntComparisonField class.
	 *
	 * @param fieldName The comparison field name.
	 * @param builder The query builder.
	 */
	IntComparisonField(String fieldName, MailQueryBuilder builder)
	{
		super(fieldName, builder);
	}

	/**
	 * The field value equals the given value.
	 */
	public final MailQuery equals(long value)
	{
		// The value is written in plain decimal, with a leading minus when negative: equals(-5)
		// compares against "-5".
		return createKey(FieldName, Long.toString(value), "=");
	}

	/**
	 * The field value does not equal the given value.
	 */
	public final MailQuery notEquals(long value)
	{
		return createKey(FieldName, Long.toString(value), "!=");
	}

	/**
	 * The field value is greater than the given value.
	 */
	public final MailQuery greater(long value)
	{
		// Taking long, each operator also accepts values beyond the int range, e.g. 3000000000.
		return createKey(FieldName, Long.toString(value), ">");
	}

	/**
	 * The field value is greater than or equal to the given value.
	 */
	public final MailQuery greaterOrEqual(long value)
	{
		return createKey(FieldName, Long.toString(value), ">=");
	}

	/**
	 * The field value is less than the given value.
	 */
	public final MailQuery less(long value)
	{
		return createKey(FieldName, Long.toString(value), "<");
	}

	/**
	 * The field value is less than or equal to the given value.
	 */
	public final MailQuery lessOrEqual(long value)
	{
		return createKey(FieldName, Long.toString(value), "<=");
	}
}
