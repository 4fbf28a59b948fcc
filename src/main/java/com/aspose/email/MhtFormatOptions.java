package com.aspose.email;

/**
 * Contains flags which specify various formatting options.
 * See {@link com.aspose.email.MhtSaveOptions#setMhtFormatOptions(int)}
 */
public final class MhtFormatOptions extends com.aspose.email.system.Enum {
    /**
     * Don't format anything. 
     */
    public static final int None = 0x0;
    /**
     * Write header information in the MIME file e.g the sender, recipients etc. 
     */
    public static final int WriteHeader = 0x1;
    /**
     * Write outline attachments if necessary. 
     */
    public static final int WriteOutlineAttachments = 0x2;
    /**
     * Write complete email addresses e.g. ‘User’ can also be written as ‘User &lt;user@mydomain.com&gt;’. 
     */
    public static final int WriteCompleteEmailAddress = 0x4;
    /**
     * Do not encode characters. 
     */
    public static final int NoEncodeCharacters = 0x8;
    /**
     * Hide the extra print header. 
     */
    public static final int HideExtraPrintHeader = 0x10;
    /**
     * Write complete To email address e.g. ‘User’ can also be written as ‘User &lt;user@mydomain.com&gt;’. 
     */
    public static final int WriteCompleteToEmailAddress = 0x20;
    /**
     * Write complete From email address 
     */
    public static final int WriteCompleteFromEmailAddress = 0x40;
    /**
     * Write complete Cc email address e.g. ‘User’ can also be written as ‘User &lt;user@mydomain.com&gt;’. 
     */
    public static final int WriteCompleteCcEmailAddress = 0x80;
    /**
     * Write complete Bcc email address e.g. ‘User’ can also be written as ‘User &lt;user@mydomain.com&gt;’. 
     */
    public static final int WriteCompleteBccEmailAddress = 0x100;
    /**
     * Render the Calendar event. 
     */
    public static final int RenderCalendarEvent = 0x200;
    /**
     * Do not add three extra bytes byte order mark in body content. 
     */
    public static final int SkipByteOrderMarkInBody = 0x400;
    /**
     * Render the Contact Information. 
     */
    public static final int RenderVCardInfo = 0x800;
    /**
     * Display as Outlook. 
     */
    public static final int DisplayAsOutlook = 0x1000;
    /**
     * Render MSG tasks fields with emphasize font. 
     */
    public static final int RenderTaskFields = 0x2000;
    private MhtFormatOptions() {}
    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(MhtFormatOptions.class, Integer.class){{
        addConstant(StringDecoder.decode(new byte[]{}), (long) None);
        addConstant(StringDecoder.decode(new byte[]{}), (long) WriteHeader);
        addConstant(StringDecoder.decode(new byte[]{}), (long) WriteOutlineAttachments);
        addConstant(StringDecoder.decode(new byte[]{}), (long) WriteCompleteEmailAddress);
        addConstant(StringDecoder.decode(new byte[]{}), (long) NoEncodeCharacters);
        addConstant(StringDecoder.decode(new byte[]{}), (long) HideExtraPrintHeader);
        addConstant(StringDecoder.decode(new byte[]{}), (long) WriteCompleteToEmailAddress);
        addConstant(StringDecoder.decode(new byte[]{}), (long) WriteCompleteFromEmailAddress);
        addConstant(StringDecoder.decode(new byte[]{}), (long) WriteCompleteCcEmailAddress);
        addConstant(StringDecoder.decode(new byte[]{}), (long) WriteCompleteBccEmailAddress);
        addConstant(StringDecoder.decode(new byte[]{}), (long) RenderCalendarEvent);
        addConstant(StringDecoder.decode(new byte[]{}), (long) SkipByteOrderMarkInBody);
        addConstant(StringDecoder.decode(new byte[]{}), (long) RenderVCardInfo);
        addConstant(StringDecoder.decode(new byte[]{}), (long) DisplayAsOutlook);
        addConstant(StringDecoder.decode(new byte[]{}), (long) RenderTaskFields);

        }});
    }

}
