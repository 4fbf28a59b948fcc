package com.aspose.email;

import com.aspose.email.system.Enum;

/** 
 Represents the optional settings for deleting the task.
*/
@Deprecated
public final class DeleteTaskOptions extends Enum
{
	/** 
	 No options specified.
	*/
	public static final int None = 0;

	/** 
	 Delete the item rather than sending it to the deleted items folder.
	*/
	public static final int DeletePermanently = 1;

    static
    {
        Enum.register(new FlaggedEnum(DeleteTaskOptions.class, Integer.class) {
            {
                addConstant(StringDecoder.decode(new byte[]{}), (long) DeleteTaskOptions.None);
                addConstant(StringDecoder.decode(new byte[]{}), (long) DeleteTaskOptions.DeletePermanently);
            }
        });
    }

    private DeleteTaskOptions() { } 
}
