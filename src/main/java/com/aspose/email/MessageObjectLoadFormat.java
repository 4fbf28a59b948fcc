package com.aspose.email;

/** 
 Unified load formats of the supported message object documents.
*/
public final class MessageObjectLoadFormat extends com.aspose.email.system.Enum
{
    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MessageObjectLoadFormat.class, Integer.class) {{
            addConstant(MessageDecoder.decode(new byte[]{}), 0L);
        }});
    }

    private MessageObjectLoadFormat()
    {
    }

    /** 
     MSG format.
    */
    public static final int Msg = 0;
}
