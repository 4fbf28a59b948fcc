/*
 * Runs as a request on a client or a connection and sets a list of parsed messages as its result.
 * Each constructor stores one of the two iterables and leaves the other null, which picks how run
 * reads the messages. A unique id is first turned into a sequence number, then every message is
 * fetched by number in the order given.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

/**
 * Retrieves a series of POP3 messages, by sequence number or by unique identifier.
 */
class FetchMessagesOperation extends CompletableRequest
{
    private final Iterable<Integer> sequenceNumbers;

    private final Iterable<String> uniqueIds;

    /**
     * The unused int and boolean marker arguments let the overloads differ, since both iterables
     * erase to the same type.
     */
    public FetchMessagesOperation(EmailClient client, Iterable<Integer> sequenceNumbers, int marker)
    {
        super("FetchMessages", client);
        this.sequenceNumbers = sequenceNumbers;
        this.uniqueIds = null;
    }

    public FetchMessagesOperation(IConnection connection, Iterable<Integer> sequenceNumbers, int marker)
    {
        super("FetchMessages", connection);
        this.sequenceNumbers = sequenceNumbers;
        this.uniqueIds = null;
    }

    public FetchMessagesOperation(EmailClient client, Iterable<String> uniqueIds, boolean marker)
    {
        super("FetchMessages", client);
        this.sequenceNumbers = null;
        this.uniqueIds = uniqueIds;
    }

    public FetchMessagesOperation(IConnection connection, Iterable<String> uniqueIds, boolean marker)
    {
        super("FetchMessages", connection);
        this.sequenceNumbers = null;
        this.uniqueIds = uniqueIds;
    }

    @Override
    void run()
    {
        List<MailMessage> messages = new List<MailMessage>();
        // If the caller passed a null iterable, neither branch runs and the result is an empty
        // list.
        if (sequenceNumbers != null)
        {
            for (Integer number : sequenceNumbers)
            {
                messages.addItem(fetch(number.intValue()));
            }
        }
        else if (uniqueIds != null)
        {
            for (String uniqueId : uniqueIds)
            {
                // The id is resolved to its sequence number through this request before the fetch.
                messages.addItem(fetch(Pop3MessageLookup.findSequenceNumber(this, uniqueId)));
            }
        }

        setResult(messages);
    }

    private MailMessage fetch(int sequenceNumber)
    {
        MemoryStream stream = new MemoryStream();
        new MessageAppender(this, sequenceNumber, stream).execute();
        // Writing leaves the stream at its end, so it is rewound to the start before it is parsed.
        stream.seek(0L, 0);
        return MailMessage.loadFromStream(stream);
    }
}
