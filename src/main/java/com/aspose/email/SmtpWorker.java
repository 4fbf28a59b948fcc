/*
 * Drives an SMTP connection with two polling loops around a request queue. onRead takes pending
 * requests, writes each command and passes it to enqueue, waiting for its reply only when the
 * connection's options report pipelining off. onWrite takes queued commands, reads a full reply
 * with readResponseLines and hands the lines to the command. readResponseLines reads the stream in
 * chunks, and parseResponseBytes is a resumable state machine that marks line ends and the reply's
 * last line. Both loops wait up to 500 ms per poll, stop on cancellation or disposal, and dispose
 * the connection on I/O, timeout or abort errors.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.exceptions.IOException;
import com.aspose.email.system.exceptions.ThreadAbortException;

class SmtpWorker extends RequestQueueBase
{
    /**
     * Reused 32 KiB byte and char buffers, created on the first read; char positions mirror byte
     * positions one to one.
     */
    volatile byte[] readBuffer;
    volatile char[] charBuffer;
    /**
     * Parser state carried between parseResponseBytes calls: 0 means at the start of a line, and 8
     * means the reply's last line is complete.
     */
    volatile int parseState = 0;
    /**
     * Three-digit code of the line being parsed, rebuilt from its digits on every line.
     */
    volatile int responseCode;
    /**
     * Fourth character of the current line: a space on the last line, a hyphen on continuation
     * lines.
     */
    volatile char separator = '\0';

    public SmtpWorker(ManagedConnection connection)
    {
        super(connection);
    }

    @Override
    protected void onRead(Object owner)
    {
        CancellationToken token = (CancellationToken)owner;
        AsyncRequest request = null;

        try
        {
            while (!isDisposed())
            {
                try
                {
                    while (true)
                    {
                        // Checked on every poll, so a cancel or dispose stops the loop within
                        // about one 500 ms wait.
                        if (token.isSignaled() && token.isCancellationRequested() || isDisposed())
                        {
                            return;
                        }

                        request = dequeuePending();
                        if (request == null)
                        {
                            // Resetting before the wait means only a signal raised after this
                            // point wakes the loop early; otherwise it polls again after 500 ms.
                            writeEvent.reset();
                            writeEvent.waitOne(500);
                        }

                        if (request != null)
                        {
                            break;
                        }
                    }

                    // If sendCommand leaves the request unsent, this loop prepares and tries it
                    // again until it is sent or cancellation is requested.
                    while (true)
                    {
                        if (token.isSignaled() && token.isCancellationRequested())
                        {
                            return;
                        }

                        // The write timeout is set from each request before it is prepared and
                        // sent.
                        getConnectionInfo().getInnerStream().setWriteTimeout(request.getTimeout());
                        request.prepare();
                        request.updateStatus();
                        // A request already marked sent is not written again; updateStatus before
                        // and after sendCommand refreshes that mark.
                        if (request.isSent() == false)
                        {
                            request.sendCommand();
                            request.updateStatus();
                            enqueue(request);
                        }

                        if (request.isSent())
                        {
                            // Without pipelining, the loop blocks until the reply arrives before
                            // taking the next request; with it, later commands can be written
                            // ahead of their replies.
                            if (!PipeliningStatus.to_Boolean(getConnectionInfo().getOptions().getPipeliningStatus()))
                            {
                                request.awaitResponse();
                            }

                            request = null;
                            break;
                        }
                    }
                }
                catch (ThreadAbortException ex)
                {
                    // An abort disposes the connection and ends the loop without completing the
                    // current request.
                    getConnectionInfo().dispose();
                    return;
                }
                catch (IOException ex)
                {
                    // I/O and timeout errors complete the request with the error and dispose the
                    // connection; only the timeout is rethrown to the thread's caller.
                    completeRequest(request, ex);
                    getConnectionInfo().dispose();
                    return;
                }
                catch (TimeoutException ex)
                {
                    completeRequest(request, ex);
                    getConnectionInfo().dispose();
                    throw ex;
                }
                catch (RuntimeException ex)
                {
                    // Any other runtime error fails only the current request, and the outer loop
                    // goes on with the next one.
                    completeRequest(request, ex);
                }
            }
        }
        finally
        {
            // clearReader runs however the loop ends, including when the timeout is rethrown.
            clearReader();
        }
    }

    @Override
    protected void onWrite(Object owner)
    {
        CancellationToken token = (CancellationToken)owner;
        SmtpMultilineCommand command = null;

        try
        {
            while (!isDisposed())
            {
                try
                {
                    while (true)
                    {
                        if (token.isSignaled() && token.isCancellationRequested() || isDisposed())
                        {
                            return;
                        }

                        command = (SmtpMultilineCommand)dequeueQueued();
                        if (command == null)
                        {
                            readEvent.reset();
                            readEvent.waitOne(500);
                        }

                        if (command != null)
                        {
                            break;
                        }
                    }

                    // The read timeout is taken from each command before its reply is read.
                    command.updateStatus();
                    getConnectionInfo().getInnerStream().setReadTimeout(command.getTimeout());
                    // Order matters: the lines are stored on the command, then parseResponse
                    // checks them (EhloCommand, for one, throws unless the code is 250), and only
                    // then is complete called.
                    command.processLines(readResponseLines());
                    command.updateStatus();
                    command.parseResponse();
                    command.complete();

                    command = null;
                }
                catch (ThreadAbortException ex)
                {
                    getConnectionInfo().dispose();
                    return;
                }
                catch (IOException ex)
                {
                    // As in onRead, I/O and timeout failures complete the command with the error
                    // and dispose the connection, and only the timeout escapes.
                    completeRequest(command, ex);
                    getConnectionInfo().dispose();
                    return;
                }
                catch (TimeoutException ex)
                {
                    completeRequest(command, ex);
                    getConnectionInfo().dispose();
                    throw ex;
                }
                catch (RuntimeException ex)
                {
                    completeRequest(command, ex);
                }
            }
        }
        finally
        {
            clearWriter();
        }
    }

    // State machine over the reply code digits, the separator and the CRLF line ending;
    // the state is kept in parseState between calls.
    private int parseResponseBytes(byte[] bytes, int srcIndex, int count, boolean beforeLastCRLF)
    {
        // A zero count means the read returned no data, which is taken as the peer closing the
        // connection.
        if (count == 0)
        {
            throw new IOException(StringHelper.format("Unable to read data from the transport connection: {0}.", new Object[]{"The connection was closed."}));
        }

        int startIndex = srcIndex;
        int endIndex = srcIndex + count;
        // Works on a local copy of the state and writes it back only when input runs out or a line
        // or reply ends, so a later call can resume mid-line.
        int state = parseState;
        while (state >= 0)
        {
            switch (state)
            {
                case 0:
                    if (srcIndex < endIndex)
                    {
                        // Masking with 255 treats the signed byte as 0 to 255 before the digit
                        // check.
                        int value = bytes[srcIndex++];
                        if ((value & 255) < '0' || (value & 255) > '9')
                            throw new FormatException("Smtp server returned an invalid response.");
                        // Example: digits 2, 5 and 0 give 200, then 250, then 250 across states 0
                        // to 2.
                        responseCode = 100 * ((value & 255) - '0');
                        state = 1;
                    }
                    else
                    {
                        parseState = 0;
                        state = -1;
                    }
                    break;
                case 1:
                    if (srcIndex < endIndex)
                    {
                        int value = bytes[srcIndex++];
                        if ((value & 255) < '0' || (value & 255) > '9')
                            throw new FormatException("Smtp server returned an invalid response.");
                        responseCode += 10 * ((value & 255) - '0');
                        state = 2;
                    }
                    else
                    {
                        parseState = 1;
                        state = -1;
                    }
                    break;
                case 2:
                    if (srcIndex < endIndex)
                    {
                        int value = bytes[srcIndex++];
                        if ((value & 255) < '0' || (value & 255) > '9')
                            throw new FormatException("Smtp server returned an invalid response.");
                        responseCode += ((value & 255) - '0');
                        state = 3;
                    }
                    else
                    {
                        parseState = 2;
                        state = -1;
                    }
                    break;
                case 3:
                    if (srcIndex < endIndex)
                    {
                        int value = bytes[srcIndex++];
                        separator = (char)(value & 255);
                        // A space leads to the last-line states 6 to 8; a hyphen leads to the
                        // continuation states 4 and 5; anything else is rejected.
                        if ((value & 255) == ' ')
                        {
                            state = 6;
                        }
                        else if ((value & 255) == '-')
                        {
                            state = 4;
                        }
                        else
                        {
                            throw new FormatException("Smtp server returned an invalid response.");
                        }
                    }
                    else
                    {
                        parseState = 3;
                        state = -1;
                    }
                    break;
                case 4:
                    boolean found = false;
                    while (srcIndex < endIndex)
                    {
                        // The line text is only scanned for a carriage return, not checked.
                        if ((bytes[srcIndex++] & 255) == '\r')
                        {
                            state = 5;
                            found = true;
                            break;
                        }
                    }

                    if (found)
                    {
                        continue;
                    }

                    parseState = 4;
                    state = -1;
                    break;
                case 5:
                    if (srcIndex < endIndex)
                    {
                        if ((bytes[srcIndex++] & 255) == '\n')
                        {
                            // With beforeLastCRLF set, parsing stops after each continuation line
                            // and returns the bytes it took, with the state back at 0 so the
                            // caller can close that line.
                            if (beforeLastCRLF)
                            {
                                int count1 = (srcIndex - startIndex);

                                parseState = 0;
                                return count1;
                            }

                            // Without beforeLastCRLF, the parser goes straight on to the next
                            // line's code digits in the same call.
                            state = 0;
                        }
                        else
                        {
                            throw new FormatException("Smtp server returned an invalid response.");
                        }
                    }
                    else
                    {
                        parseState = 5;
                        state = -1;
                    }
                    break;
                case 6:
                    found = false;
                    while (srcIndex < endIndex)
                    {
                        if ((bytes[srcIndex++] & 255) == '\r')
                        {
                            state = 7;
                            found = true;
                            break;
                        }
                    }

                    if (found)
                    {
                        continue;
                    }

                    parseState = 6;
                    state = -1;
                    break;
                case 7:
                    if (srcIndex < endIndex)
                    {
                        if ((bytes[srcIndex++] & 255) == '\n')
                        {
                            state = 8;
                        }
                        else
                        {
                            // A carriage return not followed by a line feed is rejected on either
                            // kind of line.
                            throw new FormatException("Smtp server returned an invalid response.");
                        }
                    }
                    else
                    {
                        parseState = 7;
                        state = -1;
                    }
                    break;
                case 8:
                    {
                        int count2 = (srcIndex - startIndex);

                        // State 8 is sticky: a later call in this state returns 0 bytes, so the
                        // caller must reset parseState before a new reply, as readResponseLines
                        // does.
                        parseState = 8;
                        return count2;
                    }
                default:
                    state = -1;
                    break;
            }
        }

        // Reached only once input ran out in a numbered state, so all count bytes were consumed.
        return (srcIndex - startIndex);
    }

    public final SmtpResponseLine[] readResponseLines()
    {
        // Each call starts a fresh reply, clearing any last-line state left by the previous one.
        parseState = 0;
        if (readBuffer == null)
        {
            readBuffer = new byte[32768];
        }
        
        if (charBuffer == null)
        {
            charBuffer = new char[32768];
        }

        TextBuilder responseBuilder = new TextBuilder();
        List<SmtpResponseLine> responseLines = new List<SmtpResponseLine>();

        int available = 0;
        // hldr counts how many of the current line's first four bytes (code and separator) have
        // been skipped; the count survives a line split across reads.
        int hldr = 0;
        int srcIndex = 0;
        int count;

        while (true)
        {
            // A new read happens only once the buffer is fully used, and srcIndex then restarts at
            // 0.
            if (srcIndex == available)
            {
                available = getConnectionInfo().read(readBuffer);
                srcIndex = 0;
            }

            // With beforeLastCRLF true, each call stops at the end of a line at the latest, so one
            // pass of this loop handles at most one line.
            count = parseResponseBytes(readBuffer, srcIndex, (available - srcIndex), true);
            // The reply code and separator of each line are not copied into the text.
            if (hldr < 4)
            {
                // Example: "250 OK\r\n" split after "25" gives count 2, both skipped (hldr 2); the
                // next read "0 OK\r\n" gives count 6, skips 2 more and copies "OK\r\n".
                int skipCount = IntMath.min((4 - hldr), count);
                
                hldr += skipCount;
                srcIndex += skipCount;
                count -= skipCount;
                // When a chunk held only header bytes, nothing is appended and the loop reads or
                // parses again.
                if (count == 0)
                    continue;
            }

            for (int index = srcIndex; index < srcIndex + count; index++)
            {
                // Each byte becomes the char of the same value, a widening with no charset
                // decoding.
                charBuffer[index] = (char)(readBuffer[index] & 255);
            }

            responseBuilder.append(charBuffer, srcIndex, count);
            srcIndex += count;
            if (parseState == 0)
            {
                hldr = 0;
                // The last two chars, the CRLF, are cut from the text, and hldr is reset so the
                // next line's code and separator are skipped as well.
                responseLines.addItem(new SmtpResponseLine(responseCode, responseBuilder.substring(0, responseBuilder.length() - 2), separator));
                responseBuilder = new TextBuilder();
            }
            else if (parseState == 8)
            {
                responseLines.addItem(new SmtpResponseLine(responseCode, responseBuilder.substring(0, responseBuilder.length() - 2), separator));
                // Bytes after the final CRLF are handed to pushBack rather than dropped.
                getConnectionInfo().pushBack(readBuffer, srcIndex, available - srcIndex);
                for (srcIndex = 0; srcIndex < readBuffer.length && (readBuffer[srcIndex] & 255) != 0; srcIndex++) ;
                return (SmtpResponseLine[]) responseLines.toArray(new SmtpResponseLine[0]);
            }
        }
    }
}
