package com.spire.pdf.packages;

/**
 * Registers the named long values of {@link ValueType}.
 */
public final class LongTypeRegistrar
	extends EnumBase
{
	/** The long value <code>1</code>. */
	public static final long ONE = 1L;
	/** The long value <code>0</code>. */
	public static final long ZERO = 0L;

	static
	{
		EnumBase.register(new EnumRegistration(ValueType.class, Long.class)
		{
			{
				addValue(StringFormat.decode(""), 0L);
				addValue(PrintTicketWriter.decode(""), 1L);
			}
		});
	}
}
