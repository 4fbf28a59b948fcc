/*
 * Defines eleven integer bit flags, each a distinct power of two from 1 to 1024, so several can be
 * combined with bitwise OR and tested with AND. A static block registers the same values with the
 * enum framework as a flagged enum backed by Integer.
 */
package com.aspose.email;

public final class MailTipsType extends com.aspose.email.system.Enum
{
    static {
        // The registered values follow the same order and numbers as the int fields below, so any
        // added or renumbered field needs a matching addConstant entry.
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(MailTipsType.class, Integer.class) {
            {
                addConstant(MessageDecoder.decode(new byte[] {}), 1L);
                addConstant(MessageDecoder.decode(new byte[] {}), 2L);
                addConstant(MessageDecoder.decode(new byte[] {}), 4L);
                addConstant(MessageDecoder.decode(new byte[] {}), 8L);
                addConstant(MessageDecoder.decode(new byte[] {}), 16L);
                addConstant(MessageDecoder.decode(new byte[] {}), 32L);
                addConstant(MessageDecoder.decode(new byte[] {}), 64L);
                addConstant(MessageDecoder.decode(new byte[] {}), 128L);
                addConstant(MessageDecoder.decode(new byte[] {}), 256L);
                addConstant(MessageDecoder.decode(new byte[] {}), 512L);
                addConstant(MessageDecoder.decode(new byte[] {}), 1024L);
            }
        });
    }
    
    /**
     * The private constructor stops instances from being made, so the class only holds constants.
     */
    private MailTipsType() {
    }
    
    public static final int All = 1;
    public static final int OutOfOfficeMessage = 2;
    public static final int MailboxFullStatus = 4;
    public static final int CustomMailTip = 8;
    public static final int ExternalMemberCount = 16;
    public static final int TotalMemberCount = 32;
    public static final int MaxMessageSize = 64;
    public static final int DeliveryRestriction = 128;
    public static final int ModerationStatus = 256;
    public static final int InvalidRecipient = 512;
    public static final int Scope = 1024;
}
