package com.aspose.email;

import com.aspose.email.system.Enum;

///** 
/// The state of an object in a message. These flags are returned in the PR_MESSAGE_FLAGS property on all messages.
///*/
public final class MapiMessageFlags extends Enum
{
    ///** 
    /// No state is set.
    ///*/
    public static final long MSGFLAG_ZERO = 0x0000L;
    ///** 
    /// Indicates the message has been read.
    ///*/
    public static final long MSGFLAG_READ = 0x0001L;
    ///** 
    /// Message has not been modified since last save.
    ///*/
    public static final long MSGFLAG_UNMODIFIED = 0x0002L;
    ///** 
    /// Message is in the outbox, waiting to be
    /// sent.
    ///*/
    public static final long MSGFLAG_SUBMIT = 0x0004L;
    ///** 
    /// Message is saved but not sent.
    ///*/
    public static final long MSGFLAG_UNSENT = 0x0008L;
    ///** 
    /// Message contains attachments.
    ///*/
    public static final long MSGFLAG_HASATTACH = 0x0010L;
    ///** 
    /// Row was created by the messaging system on
    /// behalf of the owner of the open mailbox. This
    /// row is auto-populated from the Address Book.
    ///*/
    public static final long MSGFLAG_FROMME = 0x0020L;
    ///** 
    /// Message is an FAI message.
    ///*/
    public static final long MSGFLAG_ASSOCIATED = 0x0040L;
    ///** 
    /// Indicates that a resend of the message has been requested.
    ///*/
    public static final long MSGFLAG_RESEND = 0x0080L;
    ///** 
    /// Indicates that a mail user has requested a read reply.
    ///*/
    public static final long MSGFLAG_NOTIFYREAD = 0x0100L;
    ///** 
    /// Indicates that a mail user has requested a nonread reply.
    ///*/
    public static final long MSGFLAG_NOTIFYUNREAD = 0x0200L;
    ///** 
    /// Message was forwarded or saved after it was
    /// read.
    ///*/
    public static final long MSGFLAG_EVERREAD = 0x0400L;
    ///** 
    /// Message was received from a gateway and came
    /// from an X.400 network.
    ///*/
    public static final long MSGFLAG_ORIGIN_X400 = 0x1000L;
    ///** 
    /// Message was received from a SMTP server and
    /// came from an Internet mail network.
    ///*/
    public static final long MSGFLAG_ORIGIN_INTERNET = 0x2000L;
    ///** 
    /// Message was received from a gateway and came
    /// from a miscellaneous network.
    ///*/
    public static final long MSGFLAG_ORIGIN_MISC_EXT = 0x8000L;

    static {
        Enum.register(new Enum.FlaggedEnum(MapiMessageFlags.class, Long.class) {{
            addConstant(MessageDecoder.decode(new byte[]{}), 0x0000L);
            addConstant(MessageDecoder.decode(new byte[]{}), 0x0001L);
            addConstant(MessageDecoder.decode(new byte[]{}), 0x0002L);
            addConstant(MessageDecoder.decode(new byte[]{}), 0x0004L);
            addConstant(MessageDecoder.decode(new byte[]{}), 0x0008L);
            addConstant(MessageDecoder.decode(new byte[]{}), 0x0010L);
            addConstant(MessageDecoder.decode(new byte[]{}), 0x0020L);
            addConstant(MessageDecoder.decode(new byte[]{}), 0x0040L);
            addConstant(MessageDecoder.decode(new byte[]{}), 0x0080L);
            addConstant(MessageDecoder.decode(new byte[]{}), 0x0100L);
            addConstant(MessageDecoder.decode(new byte[]{}), 0x0200L);
            addConstant(MessageDecoder.decode(new byte[]{}), 0x0400L);
            addConstant(MessageDecoder.decode(new byte[]{}), 0x1000L);
            addConstant(MessageDecoder.decode(new byte[]{}), 0x2000L);
            addConstant(MessageDecoder.decode(new byte[]{}), 0x8000L);
        }});
    }

    private MapiMessageFlags()
    {
        
    }
}
