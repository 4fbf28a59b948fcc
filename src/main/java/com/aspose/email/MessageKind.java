package com.aspose.email;

/** 
 Specifies the kind of the specified message.
*/
public final class MessageKind extends com.aspose.email.system.Enum
{
    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(MessageKind.class, Integer.class) {{
            addConstant(MessageDecoder.decode(new byte[]{}), 1L);addConstant(MessageDecoder.decode(new byte[]{}), 2L);
        }});
    }

    private MessageKind()
    {
    }

    /** 
     Indicates that this message is a normal message.
    */
    public static final int Normal = 1;

    /** 
     Indicates that this message is a folder associated information message.
    */
    public static final int FolderAssociatedInformation = 2;
}
