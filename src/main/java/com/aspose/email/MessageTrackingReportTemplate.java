package com.aspose.email;

/** 
 Enumeration defines two possible types of report template.
*/
public final class MessageTrackingReportTemplate extends com.aspose.email.system.Enum
{
    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MessageTrackingReportTemplate.class, Integer.class) {{
            addConstant(MessageDecoder.decode(new byte[]{}), 0L);addConstant(MessageDecoder.decode(new byte[]{}), 1L);
        }});
    }

    private MessageTrackingReportTemplate()
    {
    }

    /** 
     Message tracking report summary template.
    */
    public static final int Summary = 0;

    /** 
     Message tracking report recipient path template.
    */
    public static final int RecipientPath = 1;
}
