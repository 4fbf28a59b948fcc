/*
 * Sends one or more mail messages, either over SMTP or by writing them as files into a pickup
 * folder, and records every outcome in a shared SendMessagesResult. run decides the path. Several
 * messages with a concurrency of 0 are spread over a pool of queue sessions by sendConcurrently,
 * which starts a child SendOperation per message and merges each child's result in its callback.
 * Otherwise sendSequentially drains the message list in order and hands each deep clone to
 * sendToRecipients or saveToPickupFolder according to sendMode. The messages list and result are
 * locked whenever callbacks may touch them from other threads.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.io.PathUtils;
import com.aspose.email.internal.threading.ResetEvent;
import com.aspose.email.internal.threading.TaskAction;
import com.aspose.email.internal.threading.TaskRunner;
import com.aspose.email.system.Array;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

/// <summary>
/// Class for asynchronously sending emails.
/// </summary>
class SendOperation extends SmtpSessionBase
{
    /**
     * Queue of messages still to be sent, always consumed from index 0; the concurrent path locks
     * on it because callbacks clear it from other threads.
     */
    private final List<MailMessage> messages = new List<MailMessage>();
    /**
     * Nullable: when null, each clone takes the client's default MIME-dirty flag instead of an
     * explicit value.
     */
    private Boolean flagOverride;
    /**
     * 1 writes to pickupFolder, 2 writes to the folder returned by
     * SystemSettings.getSystemProperty, and any other value sends over SMTP.
     */
    private int sendMode = 0;
    private String pickupFolder;
    /**
     * Optional handler, queued on TaskRunner after each successful send or file write, so it runs
     * off the sending thread.
     */
    private EventHandler<MailMessageEventArgs> onMessageSent;
    /**
     * Single result object handed to setResult in run; sent, failed and not-sent lists all
     * accumulate here, including merged child results.
     */
    private final SendMessagesResult result = new SendMessagesResult();
    /**
     * Volatile because the concurrent path reads it from completion callbacks running on other
     * threads.
     */
    private volatile boolean continueAfterFailure;

    /// <summary>
    /// Gets a value indicating whether the other messages are still sent once one has failed; the
    /// failed ones are listed in the result.
    /// </summary>
    final boolean continueOnError()
    {
        return continueAfterFailure;
    }

    final void setContinueOnError(boolean value)
    {
        continueAfterFailure = value;
    }

    /// <summary>
    /// Constructor for sending external stream.
    /// </summary>
    /// <param name="connection">SMTP connection used for operation.</param>
    /// <param name="from">From address.</param>
    /// <param name="recipients">Recipients.</param>
    /// <param name="data">External data stream.</param>
    public SendOperation(IConnection connection, MailAddress from, MailAddressCollection recipients, Stream data)
    {
        // The stream is parsed into a MailMessage up front, and the given From and recipients
        // overwrite whatever headers it carried; recipients end up in To only.
        super(MessageDecoder.decode(new byte[]{}), connection);
        MailMessage message = MailMessage.loadFromStream(data);
        message.setFrom(from);
        message.setTo(recipients);
        messages.addItem(message);
    }

    /// <summary>
    /// Constructor for sending external stream.
    /// </summary>
    /// <param name="client">SmtpClient used for operation.</param>
    /// <param name="from">From address.</param>
    /// <param name="recipients">Recipients.</param>
    /// <param name="data">External data stream.</param>
    public SendOperation(EmailClient client, MailAddress from, MailAddressCollection recipients, Stream data)
    {
        super(MessageDecoder.decode(new byte[]{}), client);
        MailMessage message = MailMessage.loadFromStream(data);
        message.setFrom(from);
        message.setTo(recipients);
        messages.addItem(message);
    }

    /// <summary>
    /// Constructor for sending mail.
    /// </summary>
    /// <param name="client">SmtpClient used for operation.</param>
    /// <param name="from">From address.</param>
    /// <param name="recipients">Recipients.</param>
    /// <param name="data">Mail message to send.</param>
    @Deprecated
    public SendOperation(EmailClient client, MailAddress from, MailAddressCollection recipients, MailMessage data)
    {
        super(MessageDecoder.decode(new byte[]{}), client);
        // The caller's message object is modified in place here, not copied.
        data.setFrom(from);
        data.setTo(recipients);
        messages.addItem(data);
    }

    /// <summary>
    /// Constructor for sending mail.
    /// </summary>
    /// <param name="connection">SMTP connection used for operation.</param>
    /// <param name="from">From address.</param>
    /// <param name="recipients">Recipients.</param>
    /// <param name="data">Mail message to send.</param>
    @Deprecated
    public SendOperation(IConnection connection, MailAddress from, MailAddressCollection recipients, MailMessage data)
    {
        super(MessageDecoder.decode(new byte[]{}), connection);
        data.setFrom(from);
        data.setTo(recipients);
        messages.addItem(data);
    }

    /// <summary>
    /// Constructor for sending mail message list.
    /// </summary>
    /// <param name="connection">SMTP connection used for operation.</param>
    /// <param name="data">Mail message to send.</param>
    /// <param name="flagOverride">Message flag; when null, the client default is used.</param>
    /// <param name="onMessageSent">Handler raised when a message is sent.</param>
    /// <param name="sendMode">Defines the send mode of message list.</param>
    /// <param name="pickupFolder">Path to the pickup directory folder.</param>
    public SendOperation(QueueSession connection, Iterable<MailMessage> data, Boolean flagOverride, EventHandler<MailMessageEventArgs> onMessageSent, int sendMode, String pickupFolder)
    {
        super(MessageDecoder.decode(new byte[]{}), connection);
        // Checked before any field is set, so a null sequence fails construction rather than
        // producing an empty send.
        if (data == null)
        {
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null", MessageDecoder.decode(new byte[]{}));
        }

        // Messages are copied into this operation's own list, so later changes to the caller's
        // sequence do not affect what is sent; null entries are kept and later skipped by
        // sendSequentially.
        for (MailMessage message : data)
        {
            this.messages.add(message);
        }
        this.flagOverride = flagOverride;
        this.onMessageSent = onMessageSent;
        this.sendMode = sendMode;
        this.pickupFolder = pickupFolder;
    }

    /// <summary>
    /// Constructor for sending mail message list.
    /// </summary>
    /// <param name="connection">SMTP connection used for operation.</param>
    /// <param name="data">Mail message to send.</param>
    /// <param name="flagOverride">Message flag; when null, the client default is used.</param>
    /// <param name="onMessageSent">Handler raised when a message is sent.</param>
    /// <param name="sendMode">Defines the send mode of message list.</param>
    /// <param name="pickupFolder">Path to the pickup directory folder.</param>
    public SendOperation(IConnection connection, Iterable<MailMessage> data, Boolean flagOverride, EventHandler<MailMessageEventArgs> onMessageSent, int sendMode, String pickupFolder)
    {
        super(MessageDecoder.decode(new byte[]{}), connection);
        if (data == null)
        {
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null", MessageDecoder.decode(new byte[]{}));
        }

        for (MailMessage message : data)
        {
            this.messages.add(message);
        }
        this.flagOverride = flagOverride;
        this.onMessageSent = onMessageSent;
        this.sendMode = sendMode;
        this.pickupFolder = pickupFolder;
    }

    /// <summary>
    /// Constructor for sending mail message list.
    /// </summary>
    /// <param name="client">SmtpClient used for operation.</param>
    /// <param name="data">Mail message to send.</param>
    /// <param name="flagOverride">Message flag; when null, the client default is used.</param>
    /// <param name="onMessageSent">Handler raised when a message is sent.</param>
    /// <param name="sendMode">Defines the send mode of message list.</param>
    /// <param name="pickupFolder">Path to the pickup directory folder.</param>
    public SendOperation(EmailClient client, Iterable<MailMessage> data, Boolean flagOverride, EventHandler<MailMessageEventArgs> onMessageSent, int sendMode, String pickupFolder)
    {
        super(MessageDecoder.decode(new byte[]{}), client);
        if (data == null)
        {
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null", MessageDecoder.decode(new byte[]{}));
        }

        for (MailMessage message : data)
        {
            this.messages.add(message);
        }
        this.flagOverride = flagOverride;
        this.onMessageSent = onMessageSent;
        this.sendMode = sendMode;
        this.pickupFolder = pickupFolder;
    }

    /// <summary>
    /// Constructor for sending mail message list.
    /// </summary>
    /// <param name="request">Request where callwas initiated.</param>
    /// <param name="data">Mail message to send.</param>
    /// <param name="flagOverride">Message flag; when null, the client default is used.</param>
    /// <param name="onMessageSent">Handler raised when a message is sent.</param>
    /// <param name="sendMode">Defines the send mode of message list.</param>
    /// <param name="pickupFolder">Path to the pickup directory folder.</param>
    public SendOperation(CompletableRequest request, Iterable<MailMessage> data, Boolean flagOverride, EventHandler<MailMessageEventArgs> onMessageSent, int sendMode, String pickupFolder)
    {
        super(MessageDecoder.decode(new byte[]{}), request);
        if (data == null)
        {
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null", MessageDecoder.decode(new byte[]{}));
        }

        for (MailMessage message : data)
        {
            this.messages.add(message);
        }
        this.flagOverride = flagOverride;
        this.onMessageSent = onMessageSent;
        this.sendMode = sendMode;
        this.pickupFolder = pickupFolder;
    }

    /// <summary>
    /// Constructor for sending mail message list.
    /// </summary>
    /// <param name="client">SmtpClient used for operation.</param>
    /// <param name="data">Mail message to send.</param>
    /// <param name="flagOverride">Message flag; when null, the client default is used.</param>
    /// <param name="onMessageSent">Handler raised when a message is sent.</param>
    public SendOperation(QueueSession client, Iterable<MailMessage> data, Boolean flagOverride, EventHandler<MailMessageEventArgs> onMessageSent) {
        // Defaults to sendMode 0 (SMTP) with no pickup folder; sendConcurrently uses this overload
        // for its per-message child operations.
        this(client, data, flagOverride, onMessageSent, 0, null);
    }

    /// <summary>
    /// Constructor for sending mail message list.
    /// </summary>
    /// <param name="request">Request where callwas initiated.</param>
    /// <param name="data">Mail message to send.</param>
    /// <param name="flagOverride">Message flag; when null, the client default is used.</param>
    /// <param name="onMessageSent">Handler raised when a message is sent.</param>
    public SendOperation(CompletableRequest request, Iterable<MailMessage> data, Boolean flagOverride, EventHandler<MailMessageEventArgs> onMessageSent) {
        this(request, data, flagOverride, onMessageSent, 0, null);
    }

    /// <summary>
    /// Runs task.
    /// </summary>
    @Override
    void run()
    {
        // The result is published before any work, so an empty list or an exception still leaves a
        // result object readable by the caller.
        this.setResult(this.result);
        if (this.messages.size() == 0)
        {
            return;
        }

        // Only a list of two or more messages with a concurrency of 0 goes concurrent; children
        // are created with concurrency 1, so they always take the sequential path.
        if (this.messages.size() > 1 && this.getConcurrency() == 0)
        {
            this.sendConcurrently();
        }
        else
        {
            this.sendSequentially();
        }
    }

    /// <summary>
    /// Concurrent sending from a list of messages.
    /// </summary>
    private void sendConcurrently()
    {
        //Create sessions.
        int sessionCount = this.messages.size() < this.getSmtpClient().getRetryCount() ? this.messages.size() : this.getSmtpClient().getRetryCount();

        // Signalled by completion callbacks whenever a session returns to the idle list, waking
        // the distributor or the final wait.
        ResetEvent resetEvent;
        // Maps session id to session for every session acquired here, so the finally block can
        // release each one.
        final Dictionary<Integer, QueueSession> dictionary = new Dictionary<Integer, QueueSession>();

        // Ids of idle sessions; every acquired session starts here, so the pool is full when its
        // size equals dictionary's size. An id of 0 is treated as "none found".
        List<Integer> completedIds = new List<Integer>();
        final List<RuntimeException> errors = new List<RuntimeException>();
        resetEvent = new ResetEvent(false);
        try
        {
            for (int i = 0; i < sessionCount; i++)
            {
                // Session count is the smaller of the message count and the client's retry count,
                // e.g. 5 messages with a retry count of 3 gives 3 sessions that each carry several
                // messages.
                QueueSession session = (QueueSession)com.aspose.email.internal.runtime.ArrayHelper.castAs(this.getSmtpClient().acquireConnection(false, null), QueueSession.class);
                dictionary.addItem(session.getId(), session);
                completedIds.addItem(session.getId());
            }

            //Distribute sessions
            while (true)
            {
                MailMessage message;
                int sessionId = 0;

                // The message is taken under the list lock because a failing callback may clear
                // the list concurrently; an empty list ends distribution.
                synchronized (this.messages)
                {
                    if (this.messages.size() > 0)
                    {
                        message = this.messages.get_Item(0);
                        this.messages.removeAt(0);
                    }
                    else
                    {
                        break;
                    }
                }

                // Spins until an idle session id is claimed; if none frees up within the timeout
                // the whole operation ends with a TimeoutException, and finally moves the unsent
                // messages to the not-sent list.
                while (sessionId == 0)
                {
                    synchronized (completedIds)
                    {
                        if (completedIds.size() > 0)
                        {
                            sessionId = completedIds.get_Item(0);
                            completedIds.removeAt(0);
                        }
                    }

                    if (sessionId == 0)
                    {
                        resetEvent.reset();
                        if (!resetEvent.waitOne(this.getTimeout()))
                        {
                            throw new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.", this.getOperationName(), this.getTimeoutText());
                        }
                    }
                }

                final QueueSession session = dictionary.get_Item(sessionId);

                // Each message gets its own child operation bound to one session, run
                // asynchronously; the session id is passed as async state so the callback can
                // return that session to the idle list.
                SendOperation sendOperation = new SendOperation(session,
                    Array.toGenericList(new MailMessage[]{message}), this.flagOverride, null);
                sendOperation.setConcurrency(1);
                sendOperation.setTimeout(this.getTimeout());
                sendOperation.beginExecute(new AsyncCallback()
                {
                    @Override
                    public void invoke(IAsyncResult ar)
                    {
                        // The async result is the child operation itself, so its result and error
                        // are read straight from it.
                        SendOperation sendTask = (SendOperation)ar;
                        SendMessagesResult taskResult = (SendMessagesResult)sendTask.getResult();

                        synchronized (result)
                        {
                            result.merge(taskResult);
                        }

                        RuntimeException exception = sendTask.getErrorInfo();
                        if (exception != null)
                        {
                            synchronized (errors)
                            {
                                errors.addItem(exception);
                            }

                            // Without continue-on-error, one failure moves every
                            // not-yet-distributed message to the not-sent list and empties the
                            // queue, which makes the distributor loop stop at its next take.
                            if (!SendOperation.this.continueOnError())
                            {
                                synchronized (messages)
                                {
                                    synchronized (result)
                                    {
                                        result.getNotSentList().addRange(messages);
                                    }
                                    messages.clear();
                                }
                            }
                        }

                        // Returns the session that carried this message to the idle pool and
                        // signals, while holding the same lock the final wait uses for its check.
                        int retrieveMessage = com.aspose.email.internal.runtime.ArrayHelper.unbox(ar.getAsyncState(), int.class).intValue();
                        synchronized (completedIds)
                        {
                            completedIds.addItem(retrieveMessage);
                            resetEvent.set();
                        }
                    }
                }, Integer.valueOf(sessionId));
            }

            //Wait for clients
            do
            {
                // Reset and count check share the completedIds lock with the callbacks, so a
                // signal raised after the check is not lost and is seen by waitOne.
                synchronized (completedIds)
                {
                    resetEvent.reset();
                    // All sessions idle means every child has finished; errors turn into an
                    // SmtpException carrying the merged result unless continue-on-error is set.
                    if (completedIds.size() == dictionary.size())
                    {
                        synchronized (errors)
                        {
                            if (errors.size() > 0)
                            {
                                if (!continueOnError())
                                {
                                    SmtpException ex = new SmtpException("Operation failed.");
                                    ex.setSendResult(result);
                                    throw ex;
                                }
                            }
                        }

                        return;
                    }
                }
            }
            while (resetEvent.waitOne(this.getTimeout()));

            // Reached only when the wait timed out; with continue-on-error set, the method returns
            // normally and the unfinished messages are reported only through the result.
            if (!this.continueOnError())
            {
                TimeoutException ex = new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.", this.getOperationName(), this.getTimeoutText());
                ex.setSendResult(result);
                throw ex;
            }
        }
        finally
        {
            // Whatever is still queued on any exit path, normal or exceptional, is reported as not
            // sent.
            synchronized (this.messages)
            {
                synchronized (result)
                {
                    result.getNotSentList().addRange(this.messages);
                }

                this.messages.clear();
            }

            // Sessions are removed from the client on a queued task rather than inline, so the
            // caller is not blocked by connection teardown.
            TaskRunner.queue(new TaskAction()
            {
                @Override
                public void invoke(Object state)
                {
                    resetEvent.close();

                    for (QueueSession sess : dictionary.getValues())
                    {
                        SendOperation.this.getSmtpClient().removeConnections(new int[] { sess.getId() });
                    }
                }
            });
        }
    }

    /// <summary>
    /// Sequently send a list of messages.
    /// </summary>
    private void sendSequentially()
    {
        // Declared outside the try so the catch can attribute the failure to the message being
        // processed.
        MailMessage message = null;
        try
        {
            String targetFolder = null;
            // Each message is removed before processing; on failure it lands in the failed list,
            // not in the not-sent list added by finally.
            while (this.messages.size() > 0)
            {
                message = this.messages.get_Item(0);
                this.messages.removeAt(0);

                if (message != null)
                {
                    // Work is done on a deep clone, so clearing Bcc and setting the MIME flag
                    // never change the caller's message; the original is what goes into the sent
                    // list.
                    MailMessage sendingMsg = message.deepClone();
                    sendingMsg.setMimeDirty(flagOverride == null ? this.getSmtpClient().getDefaultMimeDirty() : flagOverride.booleanValue());
                    switch (sendMode)
                    {
                        case 1:
                            // The folder is resolved once, on the first message, and reused for
                            // the rest of the list.
                            if (targetFolder == null)
                            {
                                targetFolder = pickupFolder;
                            }

                            this.saveToPickupFolder(sendingMsg, targetFolder);
                            break;
                        case 2:
                            if (targetFolder == null)
                            {
                                targetFolder = SystemSettings.getSystemProperty();
                            }

                            this.saveToPickupFolder(sendingMsg, targetFolder);
                            break;
                        default:
                            //From for SMTP
                            if (sendingMsg.getFrom() == null)
                            {
                                throw new InvalidOperationException("A from address must be specified.");
                            }
                            //Create recipient collection
                            MailAddressCollection recipients = new MailAddressCollection();
                            if (sendingMsg.getTo() != null)
                            {
                                for (MailAddress recipient : sendingMsg.getTo())
                                {
                                    recipients.addMailAddress(recipient);
                                }
                            }

                            if (sendingMsg.getBcc() != null)
                            {
                                for (MailAddress recipient : sendingMsg.getBcc())
                                {
                                    recipients.addMailAddress(recipient);
                                }

                                // Bcc is emptied on the clone after its addresses are captured, so
                                // they go into the envelope but not into the written headers.
                                sendingMsg.getBcc().clear();
                            }

                            if (sendingMsg.getCC() != null)
                            {
                                for (MailAddress recipient : sendingMsg.getCC())
                                {
                                    recipients.addMailAddress(recipient);
                                }
                            }

                            // The envelope sender is the reverse path if set, else Sender, else
                            // From; with only From set, From is used.
                            MailAddress senderAddress = sendingMsg.getSender();
                            if (senderAddress == null)
                            {
                                senderAddress = sendingMsg.getFrom();
                            }
                            MailAddress from = senderAddress;

                            MailAddress pathAddress = sendingMsg.getReversePath();
                            if (pathAddress == null)
                            {
                                pathAddress = from;
                            }

                            this.sendToRecipients(pathAddress, recipients, sendingMsg, null);
                            break;
                    }

                    // Only the original is marked non-draft and listed as sent, after the clone
                    // was delivered without throwing.
                    message.isDraft(false);
                    result.getSentList().addItem(message);
                }
            }
        }
        catch (RuntimeException e)
        {
            // Library exceptions are rethrown as they are; any other runtime failure is wrapped in
            // SmtpException. Either way the failed message and the result are attached when known.
            if (com.aspose.email.internal.runtime.ArrayHelper.isInstance(e, AsposeException.class))
            {
                AsposeException ex = (AsposeException)com.aspose.email.internal.runtime.ArrayHelper.castAs(e, AsposeException.class);
                if (message != null)
                {
                    result.getFailed().addItem(message, ex);
                    ex.setSendResult(result);
                }

                throw e;
            }
            else
            {
                SmtpException ex = new SmtpException("Failure sending mail.", e);
                if (message != null)
                {
                    result.getFailed().addItem(message, ex);
                    ex.setSendResult(result);
                }

                throw ex;
            }
        }
        finally
        {
            // Runs on success too, when the list is empty and nothing is added.
            result.getNotSentList().addRange(this.messages);
        }
    }

    /// <summary>
    /// Sends mail to recipients.
    /// </summary>
    /// <param name="from">From address.</param>
    /// <param name="recipients">Recipient collection.</param>
    /// <param name="data">Mail message to send.</param>
    /// <param name="stream">External stream to send.</param>
    private void sendToRecipients(MailAddress from, MailAddressCollection recipients, MailMessage data, Stream stream)
    {
        // Preconditions are checked before any command is sent, so invalid input leaves the
        // connection untouched.
        if (recipients == null || recipients.size() == 0)
        {
            throw new AsposeInvalidOperationException("A recipient must be specified.");
        }

        if (from == null)
        {
            throw new AsposeInvalidOperationException("Parameter can not be null");
        }

        if (data == null && stream == null)
        {
            throw new AsposeInvalidOperationException("Parameter can not be null");
        }

        //Add failure statuses
        List<SmtpFailedRecipientException> failures =
            new List<SmtpFailedRecipientException>();

        // RCPT commands are kept with their pending results so responses can be read after all
        // commands have been sent.
        Dictionary<SmtpMessageCommand, IAsyncResult> pipelinedCommands =
            new Dictionary<SmtpMessageCommand, IAsyncResult>();

        //Send from
        SmtpMailCommand fromCommand = new SmtpMailCommand(this, from.getAngleAddress());
        IAsyncResult fromResult = fromCommand.beginSend();

        //Send to
        String options = data != null ? data.getOptionsString() : StringHelper.EMPTY;
        for (MailAddress address : recipients)
        {
            // The message's options string is appended to each recipient only when the connection
            // reports support for recipient options.
            String toAddress = this.getSmtpConnection().supportsRecipientOptions() ? StringHelper.concat(new String[] { address.getAngleAddress(), options }) : address.getAngleAddress();
            SmtpMessageCommand cmdRcpt = new SmtpMessageCommand(this, toAddress);
            pipelinedCommands.addItem(cmdRcpt, cmdRcpt.beginSend());
        }

        //Send data
        SmtpDataCommand dataCommand;
        MemoryStream dataStream = null;
        if (data != null)
        {
            // The message is serialized fully into memory first, so DATA is sent from a byte
            // array; an external stream is passed through instead.
            dataStream = new MemoryStream();
            MimeHeaderWriter writer = new MimeHeaderWriter(dataStream);
            writer.setContext((com.aspose.email.internal.text.EncodingProvider)null);
            data.writeTo(dataStream, null);
            byte[] buffer = dataStream.toArray();
            dataCommand = new SmtpDataCommand(this, buffer);

        }
        else
        {
            dataCommand = new SmtpDataCommand(this, stream);
        }
        IAsyncResult dataResult = dataCommand.beginSend();

        // Responses are consumed in the order the commands were sent: MAIL first, then each RCPT,
        // then DATA.
        fromCommand.endSend(fromResult);
        //Read to response.
        for (KeyValuePair<SmtpMessageCommand, IAsyncResult> pair : pipelinedCommands)
        {
            SmtpMessageCommand cmd = pair.getKey();
            cmd.endSend(pair.getValue());
            // 250 and 251 count as accepted; any other code records a failed recipient.
            if (cmd.getStatusCode() != 250 && cmd.getStatusCode() != 251)
            {
                failures.addItem(new SmtpFailedRecipientException(cmd.getStatusCode(), cmd.getArgumentText(), cmd.getResponseText()));
            }

            if (failures.size() > 0)
            {
                SmtpFailedRecipientException ex = null;
                if (failures.size() == 1)
                {
                    ex = failures.get_Item(0);
                }
                else
                {
                    ex = new SmtpFailedRecipientsException(failures, failures.size() == recipients.size());
                }

                // Only a rejection of every recipient aborts, with an AsposeException wrapping the
                // recipient exception; e.g. 1 of 3 rejected continues and the message is still
                // delivered to the other 2.
                if (failures.size() == recipients.size())
                {
                    ex.allRecipientsFailed = true;
                    throw new AsposeException(ex.getMessage(), ex);
                }
            }
        }

        //Read data response.
        dataCommand.endSend(dataResult);
        if (data != null)
        {
            // Marks the message it was given, which sendSequentially passes as the clone.
            data.isDraft(false);
            if (onMessageSent != null)
            {
                TaskRunner.queue(new TaskAction()
                {
                    @Override
                    public void invoke(Object state)
                    {
                        onMessageSent.invoke(this, new MailMessageEventArgs(data));
                    }
                });
            }
        }
    }

    /// <summary>
    /// Saves a email message to pickup folder.
    /// </summary>
    /// <param name="data">Mail message that will be saved.</param>
    /// <param name="pickupFolder">Path to the PickupDirectory folder.</param>
    private void saveToPickupFolder(final MailMessage data, String pickupFolder)
    {
        //Retry a few times on failure.
        int retries = 20;
        // Each attempt writes to a new random file name in the folder, so a retry never reuses a
        // file from a failed attempt.
        while (retries > 0)
        {
            try
            {
                String path = PathUtils.combine(pickupFolder,
                    StringHelper.concat(new String[] { Guid.newGuid().toString(), MessageDecoder.decode(new byte[]{}) }));
                // The file is written through this stream, and disposing the writer in the finally
                // below is what releases it.
                FileStream stream = new FileStream(path, 1);
                MimeHeaderWriter writer = new MimeHeaderWriter(stream);
                try
                {
                    // The flag is set only for the duration of writeTo and reset in finally even
                    // if writing fails.
                    data.setMailDataFlag(true);
                    try
                    {
                        data.writeTo(stream, null);
                        data.isDraft(false);
                        if (onMessageSent != null)
                        {
                            TaskRunner.queue(new TaskAction()
                            {
                                @Override
                                public void invoke(Object state)
                                {
                                    onMessageSent.invoke(this, new MailMessageEventArgs(data));
                                }
                            });
                        }
                    }
                    finally
                    {
                        data.setMailDataFlag(false);
                    }
                }
                finally
                {
                    if (writer != null)
                    {
                        writer.dispose();
                    }
                }

                return;
            }
            catch (RuntimeException e)
            {
                // Every failure sleeps 100 ms and uses up one attempt; after 20 failed attempts
                // the loop ends and the SmtpException below is thrown.
                if (retries > 0)
                {
                    ThreadUtils.sleep(100);
                    retries--;
                }
                else
                {
                    throw new SmtpException(ErrorMessages.pickupDirectoryError, e);
                }
            }
        }

        throw new SmtpException();
    }
}
