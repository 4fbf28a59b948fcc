package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Determines how restore operations are performed.
 * Flags may be combined.
*/
public final class RestoreOptions extends Enum
{
	/** 
	 Default value.
	 
	*/
	public static final int None =0;
	/** 
	 Specifies that restore should be performed recursively.
	 
	*/
	public static final int Recursive =0x0001;
	/** 
	 Remove folders existing in server folder but missing in backup.
	 
	*/
	public static final int RemoveNonexistentFolders =0x0002;
	/** 
	 Remove mails existing in server folder but missing in backup.
	 
	*/
	public static final int RemoveNonexistentItems =0x0004;
	private RestoreOptions()
	{
	}

	static 
	{
		Enum.register(new Enum.FlaggedEnum(RestoreOptions.class, Integer.class){{
			this.addConstant(zbit.a(new byte[]{}), (long)None);
			this.addConstant(zbit.a(new byte[]{}), (long)Recursive);
			this.addConstant(zbit.a(new byte[]{}), (long)RemoveNonexistentFolders);
			this.addConstant(zbit.a(new byte[]{}), (long)RemoveNonexistentItems);
		}});
	}
}
