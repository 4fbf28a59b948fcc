/*
 * Collects POP3 message infos by running one MessageInfoOperation per sequence number, in input
 * order, as sub-operations of this request. The constructors take either the numbers or earlier
 * infos whose numbers are reused; the other source is left null, and the marker arguments are not
 * stored.
 */
package com.aspose.email;

/**
 * Gets the information of a series of POP3 messages, by sequence number or from infos loaded
 * before (whose sequence numbers are used).
 */
class LoadMessageInfoListOperation extends CompletableRequest
{
    /**
     * The same fields value is passed to every MessageInfoOperation.
     */
    private static final int ALL_FIELDS = 15;

    private final Iterable<Integer> sequenceNumbers;

    private final Iterable<Pop3MessageInfo> messageInfos;

    public LoadMessageInfoListOperation(EmailClient client, Iterable<Integer> sequenceNumbers, boolean marker)
    {
        super("LoadMessageInfoList", client);
        this.sequenceNumbers = sequenceNumbers;
        this.messageInfos = null;
    }

    public LoadMessageInfoListOperation(IConnection connection, Iterable<Integer> sequenceNumbers, boolean marker)
    {
        super("LoadMessageInfoList", connection);
        this.sequenceNumbers = sequenceNumbers;
        this.messageInfos = null;
    }

    public LoadMessageInfoListOperation(EmailClient client, Iterable<Pop3MessageInfo> messageInfos, int marker)
    {
        super("LoadMessageInfoList", client);
        this.sequenceNumbers = null;
        this.messageInfos = messageInfos;
    }

    public LoadMessageInfoListOperation(IConnection connection, Iterable<Pop3MessageInfo> messageInfos, int marker)
    {
        super("LoadMessageInfoList", connection);
        this.sequenceNumbers = null;
        this.messageInfos = messageInfos;
    }

    @Override
    void run()
    {
        Pop3MessageInfoCollection result = new Pop3MessageInfoCollection();
        // Sequence numbers win when set; with both sources null the result is an empty collection.
        if (sequenceNumbers != null)
        {
            for (Integer number : sequenceNumbers)
            {
                // A null element in the numbers fails on unboxing.
                add(result, number.intValue());
            }
        }
        else if (messageInfos != null)
        {
            for (Pop3MessageInfo info : messageInfos)
            {
                add(result, info.getSequenceNumber());
            }
        }

        setResult(result);
    }

    private void add(Pop3MessageInfoCollection result, int sequenceNumber)
    {
        MessageInfoOperation operation = new MessageInfoOperation(this, sequenceNumber, ALL_FIELDS);
        // An exception from execute leaves the loop, and setResult is never reached.
        operation.execute();
        Pop3MessageInfo info = (Pop3MessageInfo) operation.getResult();
        // A null info is dropped, so the result can be shorter than the input; a repeated number
        // is fetched and added again.
        if (info != null)
        {
            result.addItem(info);
        }
    }
}
