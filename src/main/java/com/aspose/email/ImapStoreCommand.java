package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;

/**
 * Represents the command to modify the message flags. The command do the following:
 * Sends the store command to ImapOriginServer.
 * Receives the store command result
 */


class ImapStoreCommand extends ImapCommand {
    /**
     * Determines the UIDs of the command
     */
    private volatile Iterable<Integer> uids;

    /**
     * Determines the range end of the command
     */
    private volatile int rangeEnd;

    /**
     * Determines the range start of the command
     */
    private volatile int rangeStart;

    /**
     * Determines the message flags of the command
     */
    private final ImapMessageFlags flags;

    /**
     * Determines the store mode of the command
     */
    private final int storeMode;

    /**
     * Determines the modified since UID of the command
     */
    private final long modifiedSince;

    /**
     * Initializes a new instance of ImapStoreCommand.
     *
     * @param nextRequest   the command expected to get the response from the ImapOriginServer
     * @param uids          Determines  the message uids
     * @param storeMode     Determines the store mode flag to set
     * @param messageFlags  Determines the store messge flag
     * @param modifiedSince Determines the message modified since uid
     */

    public ImapStoreCommand(CompletableRequest nextRequest, final Iterable<Integer> uids, int storeMode,
                            ImapMessageFlags messageFlags, long modifiedSince) {
        super(StringDecoder.decode(new byte[]{}), nextRequest);
        this.uids = uids;
        this.flags = messageFlags;
        this.storeMode = storeMode;
        this.modifiedSince = modifiedSince;
    }

    /**
     * Initializes a new instance of ImapStoreCommand.
     *
     * @param nextRequest   the command expected to get the response from the ImapOriginServer
     * @param uid           Determines  the message uids
     * @param storeMode     Determines the store mode flag to set
     * @param messageFlags  Determines the store message flag
     * @param modifiedSince Determines the message modified since uid
     */
    public ImapStoreCommand(CompletableRequest nextRequest, int uid, int storeMode,
                            ImapMessageFlags messageFlags, long modifiedSince) {
        super(StringDecoder.decode(new byte[]{}), nextRequest);
        this.rangeStart = uid;
        this.flags = messageFlags;
        this.storeMode = storeMode;
        this.modifiedSince = modifiedSince;
    }

    /**
     * Initializes a new instance of ImapStoreCommand.
     *
     * @param nextRequest   the command expected to get the response from the ImapOriginServer
     * @param rangeStart    Determines the starting position of the uids
     * @param rangeEnd      Determines the ending position of the uids
     * @param storeMode     Determines the store mode flag to set
     * @param messageFlags  Determines the store message flag
     * @param modifiedSince Determines the message modified since uid
     */

    public ImapStoreCommand(CompletableRequest nextRequest, int rangeStart, int rangeEnd, int storeMode,
                            ImapMessageFlags messageFlags, long modifiedSince) {
        super(StringDecoder.decode(new byte[]{}), nextRequest);
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.flags = messageFlags;
        this.storeMode = storeMode;
        this.modifiedSince = modifiedSince;
    }

    /**
     * Builds the command text
     */
    @Override
    public String buildCommand() {
        int total = 0;
        TextBuilder builder = new TextBuilder();
        TextBuilder modSinceBuilder = new TextBuilder();

        if (this.uids != null) {
            for (int uid : this.uids) {
                builder.append(total++ > 0 ? "," : "").appendInt(uid);
            }
        } else if (this.rangeStart > 0 && this.rangeEnd <= 0) {
            builder.appendInt(this.rangeStart);
        } else {
            builder.append(StringHelper.format(StringDecoder.decode(new byte[]{}),
                    new Object[]{Integer.valueOf(this.rangeStart), Integer.valueOf(this.rangeEnd)}));
        }

        builder.append(" ");
        if (this.getSession().getOptions().getUseModSequence() != null && this.getSession().getOptions().getUseModSequence() && modifiedSince > 0) {
            modSinceBuilder.append(StringDecoder.decode(new byte[]{})).append(modifiedSince);
        }
        if (modSinceBuilder.length() > 0) {
            builder.append("(").append(modSinceBuilder.toString()).append(") ");
        }
        switch (this.storeMode) {
        case 0:
            builder.append(StringDecoder.decode(new byte[]{}));
            break;
        case 1:
            builder.append(StringDecoder.decode(new byte[]{}));
            break;
        case 2:
            builder.append(StringDecoder.decode(new byte[]{}));
            break;
        default:
            throw new ImapException("Unexpected value is discovered: {0}", this.storeMode);
        }

        builder.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{this.flags.toFlagString()});
        return builder.toString();
    }

    /**
     * Reads the server response of the message flag modification command
     */
    @Override
    public void parseResponse() {

        for (ImapResponseLine token : getResponseLines()) {
            switch (token.getLineType()) {
            case 2:
                if (token.getResultType() == 2) {
                    throw new ImapException(token.getResultType(), token.getMessage());
                }

                break;
            }
        }
    }
}
