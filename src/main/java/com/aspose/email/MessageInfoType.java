package com.aspose.email;

/** 
 Specifies the type of information contained in a message.
*/
public final class MessageInfoType extends com.aspose.email.system.Enum
{
    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MessageInfoType.class, Integer.class) {{
            addConstant(MessageDecoder.decode(new byte[]{}), 0L);addConstant(MessageDecoder.decode(new byte[]{}), 1L);addConstant(MessageDecoder.decode(new byte[]{}), 2L);addConstant(MessageDecoder.decode(new byte[]{}), 3L);addConstant(MessageDecoder.decode(new byte[]{}), 4L);addConstant(MessageDecoder.decode(new byte[]{}), 5L);
        }});
    }

    private MessageInfoType()
    {
    }

    /** 
     Empty information type.
    */
    public static final int None = 0;

    /** 
     Outgoing or incoming information type.
    */
    public static final int MailMessage = 1;

    /** 
     Appointment information type.
    */
    public static final int Appointment = 2;

    /** 
     Task information type.
    */
    public static final int Task = 3;

    /** 
     Post information type.
    */
    public static final int Post = 4;

    /** 
     Contact information type.
    */
    public static final int Contact = 5;
}
