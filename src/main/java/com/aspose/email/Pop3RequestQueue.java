/*
 * Drives one POP3 connection with two loops, each taking a CancellationToken as state. onRead
 * takes pending requests, calls sendCommand and hands them on with enqueue; onWrite takes those
 * queued commands, reads their replies with readReplies and completes them. A request is sent
 * again as long as it is not completed, which is how multi-round commands continue, and without
 * pipelining each request must finish before the next is taken.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.CharHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.IOException;
import com.aspose.email.system.exceptions.ThreadAbortException;

class Pop3RequestQueue extends RequestQueueBase {
    private final EncodingProvider stopEvent = EncodingProvider.getDefault();

    public Pop3RequestQueue(ManagedConnection connection) {
        super(connection);
    }

    @Override
    protected void onRead(Object state) {
        CancellationToken token = (CancellationToken) state;
        AsyncRequest request = null;
        try
        {
            while (!this.isDisposed())
            {
                try
                {
                    do
                    {
                        // Cancellation counts only when the token is both signaled and requesting
                        // cancellation; disposal also ends the loop.
                        if ((token.isSignaled() && token.isCancellationRequested()) || this.isDisposed()) {
                            return;
                        }
                        request = this.dequeuePending();
                        if (request == null) {
                            // Reset before the 500 ms wait, so a signal arriving during the wait
                            // wakes the loop; the timeout makes it recheck cancellation at least
                            // twice a second even without a signal.
                            this.writeEvent.reset();
                            this.writeEvent.waitOne(500);
                        }
                    } while (request == null);
                    do
                    {
                        if ((token.isSignaled() && token.isCancellationRequested())) {
                            return;
                        }
                        this.getConnectionInfo().getInnerStream().setWriteTimeout(request.getTimeout());
                        // For AuthCommand this blocks until the previous round's reply was loaded,
                        // or fails the command on timeout.
                        request.checkTimeout();
                        if (!request.isCompleted())
                        {
                            request.notifyStateChanged();
                            try
                            {
                                request.beginOperation();
                                request.sendCommand();
                                request.notifyStateChanged();
                            }
                            finally
                            {
                                // endOperation runs even when sendCommand throws, so the bracket
                                // is closed before the exception reaches the handlers below.
                                request.endOperation();
                            }
                            request.notifyStateChanged();
                            // Each send puts the request on the queue the reply loop reads from,
                            // so a command that needs three rounds is enqueued three times.
                            this.enqueue(request);
                        }
                    } while (!request.isCompleted());
                    // without pipelining the next request waits for this one
                    if (!PipeliningStatus.to_Boolean(this.getConnectionInfo().getPool().getPipeliningStatus())) {
                        request.waitForCompletion();
                    }
                    request = null;
                }
                catch (ThreadAbortException ex) { this.getConnectionInfo().dispose(); return; }
                catch (IOException ex) { this.completeRequest(request, ex); this.failAllRequests(ex); return; }
                catch (TimeoutException ex)
                {
                    // A timeout, like an IO error, fails the current request and then every other
                    // one, and the sending loop stops.
                    this.completeRequest(request, ex);
                    this.failAllRequests(ex);
                    return;
                }
                catch (RuntimeException ex) {
                    // Any other error fails only this request; the loop goes on with the next one.
                    this.completeRequest(request, ex);
                }
            }
        }
        finally
        {
            this.clearReader();
        }
    }

    @Override
    protected void onWrite(Object state) {
        CancellationToken token = (CancellationToken) state; ResultCommandBase command = null;
        try
        {
            while (!this.isDisposed())
            {
                try
                {
                    do
                    {
                        if ((token.isSignaled() && token.isCancellationRequested()) || this.isDisposed()) {
                            return;
                        }
                        command = (ResultCommandBase) this.dequeueQueued();
                        if (command == null) {
                            this.readEvent.reset();
                            this.readEvent.waitOne(500);
                        }
                    } while (command == null);
                    // The read timeout comes from the command being answered and is set before any
                    // of its reply bytes are read.
                    this.getConnectionInfo().getInnerStream().setReadTimeout(command.getTimeout());
                    command.startReading();
                    command.setReplies(this.readReplies(command.isSingleLine()));
                    // The result is loaded before the command is marked complete.
                    command.loadResult();
                    command.beginOperation();
                    command.complete();
                    command.notifyStateChanged();
                    command = null;
                }
                catch (ThreadAbortException ex) { this.getConnectionInfo().dispose(); return; }
                catch (IOException ex) { this.completeRequest(command, ex); this.getConnectionInfo().dispose(); return; }
                catch (TimeoutException ex)
                {
                    // Unlike the sending loop, a timeout here disposes the connection and rethrows
                    // instead of failing the other requests; clearWriter still runs.
                    this.completeRequest(command, ex);
                    this.getConnectionInfo().dispose();
                    throw ex;
                }
                catch (RuntimeException ex) {
                    this.completeRequest(command, ex);
                }
            }
        }
        finally
        {
            this.clearWriter();
        }
    }

    // Reads reply lines until the "." terminator, or a single line when only a status line is expected.
    private EncodedValue[] readReplies(boolean singleLine) {
        List replies = new List();
        List lineBytes = new List();
        // Kept across reads, so a CR at the end of one read and an LF at the start of the next
        // still end a line.
        int lastWasCr = 0;
        int offset = 0;
        int count = 0;
        byte[] buffer = new byte[32768];
        while (true) {
            int bytesRead;
            try
            {
                bytesRead = this.getConnectionInfo().read(buffer);
            }
            catch (RuntimeException ex)
            {
                throw new Pop3Exception("Unable to read data from the transport connection.", ex);
            }
            if (bytesRead==0)
                continue;
            int index;
            int lineComplete = 0;
            // Stops just after the first LF that follows a CR; index then points at the first byte
            // of the next line.
            for (index = 0; index < bytesRead && lineComplete==0; ++index)
            {
                byte value = buffer[index];
                lineBytes.addItem(value);
                if (lastWasCr!=0 && value == 10)
                    lineComplete = 1;
                lastWasCr = value == 13 ? 1 : 0;
            }
            if (lineComplete == 0)
                continue;
            // bytes after the line end are handed back to the connection
            int remaining = bytesRead - index;
            if (remaining > 0)
                this.getConnectionInfo().feedInput(buffer, index, remaining);
            // The LF and then the CR that ended the line are removed.
            if (lineBytes.size() > 0 && (((((Byte)lineBytes.get_Item(lineBytes.size() - 1)).byteValue() & 255) == 10)))
                lineBytes.removeAt(lineBytes.size() - 1);
            if (lineBytes.size() > 0 && (((((Byte)lineBytes.get_Item(lineBytes.size() - 1)).byteValue() & 255) == 13)))
                lineBytes.removeAt(lineBytes.size() - 1);
            // remove dot-stuffing
            int dotStuffed = lineBytes.size() > 1 && ((Byte)lineBytes.get_Item(0)).byteValue() == 46 ? 1 : 0;
            if (dotStuffed!=0)
                lineBytes.removeAt(0);
            byte[] line = new byte[lineBytes.size()];
            for (int pos = 0; pos < line.length; ++pos)
                line[pos] = ((Byte)lineBytes.get(pos)).byteValue();
            lineBytes.clear();
            // Up to four leading characters before any whitespace form the status token, which is
            // uppercased and looked up in responseCodes.
            TextBuilder status = new TextBuilder();
            for (int pos = 0; pos < 4 && pos < line.length; ++pos)
            {
                char character = (char)(line[pos] & 255);
                if (CharHelper.isWhiteSpace(character))
                    break;
                status.append(character);
            }
            // Position 0 in responseCodes gives code 1, position 1 gives code 2, and anything else
            // gives 0.
            int replyCode = 0;
            switch (responseCodes.indexOf(StringHelper.toUpperCase(status.toString()))) {
                case 0:
                    replyCode = 1;
                    break;
                case 1:
                    replyCode = 2;
                    break;
                default:
                    break;
            }

            // A code-2 line ends the read at once even in multi-line mode, and the lines gathered
            // so far are dropped; the "." terminator itself is never returned.
            if (replyCode == 2 || singleLine)
                return new EncodedValue[]
                        {
                        new EncodedValue(replyCode, this.stopEvent, line)
                        };
            else if (line.length == 1 && line[0] == 46 && dotStuffed == 0) return (EncodedValue[]) replies.toArray(new EncodedValue[0]);
            else replies.addItem(new EncodedValue(replyCode, this.stopEvent, line));
        }
    }

    /**
     * Only the positions matter: indexOf results 0 and 1 become reply codes 1 and 2 in
     * readReplies.
     */
    private static final NameTable responseCodes = new NameTable(MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
}
