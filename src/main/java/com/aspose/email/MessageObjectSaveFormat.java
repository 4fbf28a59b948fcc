package com.aspose.email;

/** 
 Values of save formats for message storage support.
*/
public final class MessageObjectSaveFormat extends com.aspose.email.system.Enum
{
    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MessageObjectSaveFormat.class, Integer.class) {{
            addConstant(MessageDecoder.decode(new byte[]{}), 0L);
        }});
    }

    private MessageObjectSaveFormat()
    {
    }

    /** 
     MSG format.
    */
    public static final int Msg = 0;
}
