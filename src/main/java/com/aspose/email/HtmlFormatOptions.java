package com.aspose.email;

/**
 * Represents the HTML format options.
 */
public final class HtmlFormatOptions extends com.aspose.email.system.Enum {
    /**
     * Do not write any extra data.
     */
    public static final int None = 0;

    /**
     * Write mail headers inside HTML format body.
     */
    public static final int WriteHeader = 1;

    /**
     * Write complete From, To, Cc and Bcc email addresses as well as display names.
     */
    public static final int WriteCompleteEmailAddress = 2;

    /**
     * Write complete To email addresses as well as display names.
     */
    public static final int WriteCompleteToEmailAddress = 4;

    /**
     * Write complete From email address as well as display name.
     */
    public static final int WriteCompleteFromEmailAddress = 8;

    /**
     * Write complete Cc email addresses as well as display names.
     */
    public static final int WriteCompleteCcEmailAddress = 16;

    /**
     * Write complete Bcc email addresses as well as display names.
     */
    public static final int WriteCompleteBccEmailAddress = 32;

    /**
     * Display Outlook like From, To, Cc and Bcc. i.e. Display Name &lt;Complete Email Address&gt;.
     */
    public static final int DisplayAsOutlook = 64;

    private HtmlFormatOptions() {
    }

    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum
                (HtmlFormatOptions.class, Integer.class) {
            {
                addConstant(StringDecoder.a(new byte[]{}), HtmlFormatOptions.None);
                addConstant(StringDecoder.a(new byte[]{}),
                        HtmlFormatOptions.WriteHeader);
                addConstant(
                        StringDecoder.a(new byte[]{}),
                        HtmlFormatOptions.WriteCompleteEmailAddress);
                addConstant(
                        StringDecoder.a(new byte[]{}),
                        HtmlFormatOptions.WriteCompleteToEmailAddress);
                addConstant(
                        StringDecoder.a(new byte[]{}),
                        HtmlFormatOptions.WriteCompleteFromEmailAddress);
                addConstant(
                        StringDecoder.a(new byte[]{}),
                        HtmlFormatOptions.WriteCompleteCcEmailAddress);
                addConstant(
                        StringDecoder.a(new byte[]{}),
                        HtmlFormatOptions.WriteCompleteBccEmailAddress);
                addConstant(
                        StringDecoder.a(new byte[]{}), HtmlFormatOptions.DisplayAsOutlook);
            }
        });

    }
}
