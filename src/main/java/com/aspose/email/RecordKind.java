package com.aspose.email;

/**
 * The kinds of the records of a {@link TextRope}: the root record that a rope starts with, and the
 * kinds that the writers filling the rope number themselves (blocks, lists, tables, cells...). A
 * dump of the rope shows a kind by its name where it has one, else by its number.
 */
final class RecordKind extends com.aspose.email.system.Enum
{
	/**
	 * The root record, which holds the whole text.
	 */
	public static final int Root = 1;

	/**
	 * Registering lets a dump show kind 1 as Root. Kinds without a registered name show as
	 * numbers.
	 */
	static
	{
		com.aspose.email.system.Enum.register(new SimpleEnum(RecordKind.class, Integer.class)
		{
			{
				addConstant("Root", Root);
			}
		});
	}

	/**
	 * Holds constants only and is never instantiated.
	 */
	private RecordKind()
	{
	}
}
