package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Enumerates actions that can be flagged for action within an email message.
 *
 */
public final class FlaggedForAction extends Enum {
    static {
        Enum.register(new SimpleEnum(FlaggedForAction.class, Integer.class) {
            {
                addConstant(MessageDecoder.decode(new byte[] {}), -1);
                addConstant(MessageDecoder.decode(new byte[] {}), 0);
                addConstant(MessageDecoder.decode(new byte[] {}), 1);
                addConstant(MessageDecoder.decode(new byte[] {}), 2);
                addConstant(MessageDecoder.decode(new byte[] {}), 3);
                addConstant(MessageDecoder.decode(new byte[] {}), 4);
                addConstant(MessageDecoder.decode(new byte[] {}), 5);
                addConstant(MessageDecoder.decode(new byte[] {}), 6);
                addConstant(MessageDecoder.decode(new byte[] {}), 7);
                addConstant(MessageDecoder.decode(new byte[] {}), 8);
                addConstant(MessageDecoder.decode(new byte[] {}), 9);
                addConstant(MessageDecoder.decode(new byte[] {}), 10);

            }
        });
    }

    private FlaggedForAction() {

    }

    /**
     * Specifies no action is assigned to the flagged message.
     */
    public static final int Undefined = -1;

    /**
     * Specifies that there is no flagged action.
     */
    public static final int Any = 0;

    /**
     * Specifies that the flagged action is to 'Call'.
     */
    public static final int Call = 1;

    /**
     * Specifies that the flagged action is to 'DoNotForward'.
     */
    public static final int DoNotForward = 2;

    /**
     * Specifies that the flagged action is to 'FollowUp'.
     */
    public static final int FollowUp = 3;

    /**
     * Specifies that the flagged action is to 'FYI'.
     */
    public static final int FYI = 4;

    /**
     * Specifies that the flagged action is to 'Forward'.
     */
    public static final int Forward = 5;

    /**
     * Specifies that the flagged action is to 'NoResponseNecessary'.
     */
    public static final int NoResponseNecessary = 6;

    /**
     * Specifies that the flagged action is to 'Read'.
     */
    public static final int Read = 7;

    /**
     * Specifies that the flagged action is to 'Reply'.
     */
    public static final int Reply = 8;

    /**
     * Specifies that the flagged action is to 'ReplyToAll'.
     */
    public static final int ReplyToAll = 9;

    /**
     * Specifies that the flagged action is to 'Review'.
     */
    public static final int Review = 10;
}
