package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * How a STORE command changes the flags of the messages.
 */
final class ImapStoreAction extends Enum
{
	/** The flags are added. */
	public static final int Add = 0;

	/** The flags are removed. */
	public static final int Remove = 1;

	/** The flags replace those of the messages. */
	public static final int Replace = 2;

	/**
	 * Registers each constant under its name, so the enum helpers can map between the values and
	 * the names.
	 */
	static
	{
		register(new SimpleEnum(ImapStoreAction.class, Integer.class)
		{
			{
				addConstant("Add", (long)Add);
				addConstant("Remove", (long)Remove);
				addConstant("Replace", (long)Replace);
			}
		});
	}

	private ImapStoreAction()
	{
	}
}
