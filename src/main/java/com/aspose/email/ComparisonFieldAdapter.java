/*
 * Wraps one comparison field and routes each typed operator to it. The private cast helper checks
 * that the wrapped field is the subclass matching the argument's type, and the call is then
 * forwarded with its MailQuery returned unchanged. A mismatch fails at run time, not at compile
 * time: an adapter over a date field accepts on, before and since but throws on equals(5L).
 */
package com.aspose.email;

import java.util.Date;

/**
 * The comparison field of an extended property: its operators compare the property with a value of
 * the property's own type (integer, floating-point, date, boolean, string or binary).
 */
public final class ComparisonFieldAdapter
{
	/**
	 * Set once by the package-private constructor; its runtime class decides which overloads work.
	 */
	private final ComparisonField field;

	ComparisonFieldAdapter(ComparisonField field)
	{
		this.field = field;
	}

	/**
	 * Uses isInstance, so a null field or a field of another subclass both throw; a subclass of
	 * the requested type passes.
	 */
	private <T extends ComparisonField> T as(Class<T> type)
	{
		if (!type.isInstance(field))
			throw new AsposeArgumentException("The extended property is not compared with this type of value.");
		return type.cast(field);
	}

	/**
	 * Java picks the overload by the argument's static type: equals(5) widens the int to this long
	 * version, and equals(5.0) takes the double one. A bare null is ambiguous between the String
	 * and byte[] versions unless it is cast.
	 */
	public final MailQuery equals(long value)
	{
		return as(IntComparisonField.class).equals(value);
	}

	public final MailQuery notEquals(long value)
	{
		return as(IntComparisonField.class).notEquals(value);
	}

	public final MailQuery greater(long value)
	{
		return as(IntComparisonField.class).greater(value);
	}

	public final MailQuery greaterOrEqual(long value)
	{
		return as(IntComparisonField.class).greaterOrEqual(value);
	}

	public final MailQuery less(long value)
	{
		return as(IntComparisonField.class).less(value);
	}

	public final MailQuery lessOrEqual(long value)
	{
		return as(IntComparisonField.class).lessOrEqual(value);
	}

	public final MailQuery equals(double value)
	{
		return as(DoubleComparisonField.class).equals(value);
	}

	public final MailQuery notEquals(double value)
	{
		return as(DoubleComparisonField.class).notEquals(value);
	}

	public final MailQuery greater(double value)
	{
		return as(DoubleComparisonField.class).greater(value);
	}

	public final MailQuery less(double value)
	{
		return as(DoubleComparisonField.class).less(value);
	}

	public final MailQuery equals(boolean value)
	{
		return as(BoolComparisonField.class).equals(value);
	}

	public final MailQuery notEquals(boolean value)
	{
		return as(BoolComparisonField.class).notEquals(value);
	}

	public final MailQuery equals(String value)
	{
		return as(StringComparisonField.class).equals(value);
	}

	public final MailQuery notEquals(String value)
	{
		return as(StringComparisonField.class).notEquals(value);
	}

	public final MailQuery contains(String value)
	{
		return as(StringComparisonField.class).contains(value);
	}

	public final MailQuery equals(byte[] value)
	{
		return as(BinaryComparisonField.class).equals(value);
	}

	public final MailQuery notEquals(byte[] value)
	{
		return as(BinaryComparisonField.class).notEquals(value);
	}

	public final MailQuery on(Date date)
	{
		return as(DateComparisonField.class).on(date);
	}

	public final MailQuery before(Date date)
	{
		return as(DateComparisonField.class).before(date);
	}

	public final MailQuery since(Date date)
	{
		return as(DateComparisonField.class).since(date);
	}
}
