/*
 * Transfers a selection of messages using one of six modes fixed at construction: a folder pair, a
 * UID start/end pair, a UID list, a last-N count, a sequence-number range, or an explicit sequence
 * set. Constructors come in pairs or triples that differ only in the connection argument handed to
 * the base class. run takes one of two paths depending on the client's unselect flag. One path
 * executes a single ImapStatusCommand or SequenceSetCommand and stores its string result. The
 * other executes a MailboxRequest, stores its result, and then runs ImapDeleteMessages on the same
 * selection.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;

/**
 * This task transfers a set of messages to another folder on an IMAP server.
 */
class MessageTransferTask extends ImapFolderRequest
{
    /**
     * This is "all" mode: the second folder goes into folderName and copyAll into includeHeaders,
     * while the range, list and count fields keep their Java defaults.
     */
    public MessageTransferTask(IConnection connection, String sourceFolder, String destinationFolder, boolean copyAll)
    {
        super(StringDecoder.decode(new byte[]{}), connection);
        this.mode = all;
        this.folderPath = sourceFolder;
        this.folderName = destinationFolder;
        this.includeHeaders = copyAll;
    }

    public MessageTransferTask(EmailClient client, String sourceFolder, String destinationFolder, boolean copyAll)
    {
        super(StringDecoder.decode(new byte[]{}), client);
        this.mode = all;
        this.folderPath = sourceFolder;
        this.folderName = destinationFolder;
        this.includeHeaders = copyAll;
    }

    /**
     * This is "startEnd" mode: the UID bounds are kept as strings and handed unchanged to the
     * commands built in run.
     */
    public MessageTransferTask(IConnection connection, String sourceFolder, String startUid, String endUid,
                boolean includeHeaders)
    {
        super(StringDecoder.decode(new byte[]{}), connection);
        this.mode = startEnd;
        this.folderPath = sourceFolder;
        this.rangeStart = startUid;
        this.rangeEnd = endUid;
        this.includeHeaders = includeHeaders;
    }

    public MessageTransferTask(EmailClient client, String sourceFolder, String startUid, String endUid, boolean includeHeaders)
    {
        super(StringDecoder.decode(new byte[]{}), client);
        this.mode = startEnd;
        this.folderPath = sourceFolder;
        this.rangeStart = startUid;
        this.rangeEnd = endUid;
        this.includeHeaders = includeHeaders;
    }

    /**
     * This is "list" mode: the UID iterable is stored by reference and iterated only when run
     * builds its commands.
     */
    public MessageTransferTask(IConnection connection, String sourceFolder, Iterable<String> uidList,
                boolean preserveHeaders, boolean multiCopy
    )
    {
        super(StringDecoder.decode(new byte[]{}), connection);
        this.mode = list;
        this.folderPath = sourceFolder;
        this.uniqueIds = uidList;
        this.includeHeaders = preserveHeaders;
    }

    public MessageTransferTask(EmailClient client, String sourceFolder, Iterable<String> uidList,
                boolean preserveHeaders, boolean multiCopy
    )
    {
        super(StringDecoder.decode(new byte[]{}), client);
        this.mode = list;
        this.folderPath = sourceFolder;
        this.uniqueIds = uidList;
        this.includeHeaders = preserveHeaders;
    }

    public MessageTransferTask(CompletableRequest connectionGroup, String sourceFolder, Iterable<String> uidList,
                boolean preserveHeaders, boolean multiCopy
    )
    {
        super(StringDecoder.decode(new byte[]{}), connectionGroup);
        this.mode = list;
        this.folderPath = sourceFolder;
        this.uniqueIds = uidList;
        this.includeHeaders = preserveHeaders;
    }

    /**
     * This is "last" mode: lastNumber is stored in count.
     */
    public MessageTransferTask(IConnection connection, String sourceFolder, int lastNumber, boolean preserveHeaders)
    {
        super(StringDecoder.decode(new byte[]{}), connection);
        this.mode = last;
        this.folderPath = sourceFolder;
        this.count = lastNumber;
        this.includeHeaders = preserveHeaders;
    }

    public MessageTransferTask(EmailClient client, String sourceFolder, int lastNumber, boolean preserveHeaders)
    {
        super(StringDecoder.decode(new byte[]{}), client);
        this.mode = last;
        this.folderPath = sourceFolder;
        this.count = lastNumber;
        this.includeHeaders = preserveHeaders;
    }

    /**
     * This is "numberedRange" mode: both bounds are stored as ints for the sequence-number
     * commands.
     */
    public MessageTransferTask(IConnection connection, String sourceFolder, int startNumber, int endNumber, boolean includeHeaders)
    {
        super(StringDecoder.decode(new byte[]{}), connection);
        this.mode = numberedRange;
        this.folderPath = sourceFolder;
        this.startIndex = startNumber;
        this.endIndex = endNumber;
        this.includeHeaders = includeHeaders;
    }

    public MessageTransferTask(EmailClient client, String sourceFolder, int startNumber, int endNumber, boolean includeHeaders)
    {
        super(StringDecoder.decode(new byte[]{}), client);
        this.mode = numberedRange;
        this.folderPath = sourceFolder;
        this.startIndex = startNumber;
        this.endIndex = endNumber;
        this.includeHeaders = includeHeaders;
    }

    /**
     * This is "range" mode: the Integer sequence set is stored, and includeOriginalAddress becomes
     * includeHeaders.
     */
    public MessageTransferTask(IConnection connection, String sourceFolder, Iterable<Integer> sequenceSet, boolean includeOriginalAddress, int dummyParam)
    {
        super(StringDecoder.decode(new byte[]{}), connection);
        this.mode = range;
        this.folderPath = sourceFolder;
        this.sequenceSet = sequenceSet;
        this.includeHeaders = includeOriginalAddress;
    }

    public MessageTransferTask(EmailClient emailClient, String sourceFolder, Iterable<Integer> sequenceSet, boolean includeOriginalAddress, int dummyParam)
    {
        super(StringDecoder.decode(new byte[]{}), emailClient);
        this.mode = range;
        this.folderPath = sourceFolder;
        this.sequenceSet = sequenceSet;
        this.includeHeaders = includeOriginalAddress;
    }

    @Override
    void run()
    {
        // getUnselectSupported returns a Boolean, so the null check comes before unboxing; both
        // null and false take the else branch.
        if (getClient().getUnselectSupported() != null && getClient().getUnselectSupported() == true)
        {
            ImapStatusCommand statusCommand = null;
            ImapCommand requestCommand = null;

            // all, startEnd and list build an ImapStatusCommand, while last, numberedRange and
            // range build a SequenceSetCommand, so exactly one of the two locals is non-null after
            // the switch.
            switch (mode)
            {
                case all:
                    statusCommand = new ImapStatusCommand(this, folderName, folderPath);
                    break;

                case startEnd:
                    statusCommand = new ImapStatusCommand(this, rangeStart, rangeEnd, folderPath);
                    break;

                case list:
                    statusCommand = new ImapStatusCommand(this, uniqueIds, folderPath);
                    break;

                case last:
                    // folderPath goes in as the SequenceSetCommand's item string, which its
                    // getCommandArguments appends UTF-7 encoded after the set; a count of 5 with
                    // lastSequence left at 0 yields the single-number form "5".
                    requestCommand = new SequenceSetCommand(this, count, folderPath);
                    break;

                case numberedRange:
                    // If startIndex is 3 and endIndex is 7, the first bound is positive and the
                    // last is not at or below zero, so the command uses its formatted first/last
                    // pair form.
                    requestCommand = new SequenceSetCommand(this, startIndex, endIndex, folderPath);
                    break;

                case range:
                    // A sequence set {1, 4, 9} becomes the comma list "1,4,9" in the command
                    // arguments.
                    requestCommand = new SequenceSetCommand(this, sequenceSet, folderPath);
                    break;

                // This can only be reached if mode holds a value other than the six constants, and
                // every constructor here sets one of them.
                default:
                    throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", mode);
            }

            // The executed status command is stored in requestCommand so that the result
            // extraction below works on a single variable for both kinds.
            if (statusCommand != null)
            {
                statusCommand.execute();
                requestCommand = statusCommand;
            }
            else
            {
                requestCommand.execute();
            }

            // The cast picks the getResult of whichever concrete command type actually ran.
            SequenceSetCommand sequenceCommand = ArrayHelper.castOrNull(requestCommand, SequenceSetCommand.class);

            String result;

            if (sequenceCommand != null)
            {
                result = sequenceCommand.getResult();
            }
            else
            {
                result = ((ImapStatusCommand) requestCommand).getResult();
            }

            setResult(result);
        }
        else
        {
            // Both commands are prepared in the switch, but the order of execution matters: the
            // MailboxRequest must run before ImapDeleteMessages so that messages are removed only
            // after they have been transferred.
            MailboxRequest openMailboxCmd = null;
            ImapDeleteMessages deleteMessages = null;

            switch (mode)
            {
                case all:
                    openMailboxCmd = new MailboxRequest(this, folderPath, folderName);
                    // Every delete command receives 0L and includeHeaders; includeHeaders is used
                    // only on this branch.
                    deleteMessages = new ImapDeleteMessages(this, folderName, 0L, includeHeaders);
                    break;

                case startEnd:
                    openMailboxCmd = new MailboxRequest(this, folderPath, rangeStart, rangeEnd);
                    deleteMessages = new ImapDeleteMessages(this, rangeStart, rangeEnd, 0L, includeHeaders);
                    break;

                case list:
                    openMailboxCmd = new MailboxRequest(this, folderPath, uniqueIds, true);
                    deleteMessages = new ImapDeleteMessages(this, uniqueIds, 0L, includeHeaders, true);
                    break;

                case last:
                    openMailboxCmd = new MailboxRequest(this, folderPath, count);
                    deleteMessages = new ImapDeleteMessages(this, count, 0L, includeHeaders);
                    break;

                case numberedRange:
                    openMailboxCmd = new MailboxRequest(this, folderPath, startIndex, endIndex);
                    deleteMessages = new ImapDeleteMessages(this, startIndex, endIndex, 0L, includeHeaders);
                    break;

                case range:
                    openMailboxCmd = new MailboxRequest(this, folderPath, sequenceSet, 1);
                    deleteMessages = new ImapDeleteMessages(this, sequenceSet, 0L, includeHeaders, 1);
                    break;

                default:
                    throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", mode);
            }

            openMailboxCmd.execute();
            // The result is recorded before the delete runs, so it is already set if
            // ImapDeleteMessages throws.
            setResult(openMailboxCmd.getResult());

            // Here we need to delete what was copied

            deleteMessages.execute();
        }
    }

    /**
     * mode is final and decides which of the fields below are meaningful; fields for other modes
     * stay null or zero.
     */
    private final int mode;
    private final String folderPath;
    private String folderName;
    private String rangeStart;
    private String rangeEnd;
    private Iterable<String> uniqueIds;
    private int count;
    private int startIndex;
    private int endIndex;
    private Iterable<Integer> sequenceSet;
    private final boolean includeHeaders;

    /**
     * The values 1 to 6 select the switch cases in run; any other value reaches default and throws
     * AsposeArgumentOutOfRangeException.
     */
    private static final int all = 1;
    private static final int startEnd = 2;
    private static final int list = 3;
    private static final int last = 4;
    private static final int numberedRange = 5;
    private static final int range = 6;
}
