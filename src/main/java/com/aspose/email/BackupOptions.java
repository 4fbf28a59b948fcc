/*
 * Flag-style enum of backup options, registered as a flagged enum so None (0) and Recursive (1)
 * map to names.
 */
package com.aspose.email;

public final class BackupOptions extends com.aspose.email.system.Enum
{
	private BackupOptions() {}

	static
	{
		com.aspose.email.system.Enum.register(new FlaggedEnum(BackupOptions.class, Integer.class) {{
			addConstant(zbit.a(new byte[]{}), None);
			addConstant(zbit.a(new byte[]{}), Recursive);
		}});
	}

	public static final int None = 0;

	public static final int Recursive = 1;
}
