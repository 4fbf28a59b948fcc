/*
 * Runs two loops over one IMAP connection: onRead takes pending commands and writes them, then
 * adds each written command to the queued list, and onWrite reads server responses and hands each
 * one to the command it belongs to. The queued list, guarded by queuedLock, is the hand-off
 * between the two loops; enqueue adds to it, while takeCommandByTag and dequeueQueued remove from
 * it. readResponse collects untagged lines and literals until a terminal continuation, tagged or
 * early-stopping untagged line arrives, merging literal bytes into the text with
 * substituteLiteral. Tags come from a per-connection prefix and a counter, and parseStatusCode
 * turns status words into small integer codes.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.regex.MatchGroup;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.regex.ParseResult;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.AuthenticationException;
import com.aspose.email.system.exceptions.IOException;
import com.aspose.email.system.exceptions.ThreadAbortException;

import java.io.ByteArrayOutputStream;

/** 
 This class is responsible for sending imap commands and decoding of imap responses
 
*/
class ImapSendReceiveWorker extends RequestQueueBase
{
    /**
     * Guards tagCounter so that two threads asking for a tag at the same time never get the same
     * number.
     */
    private final Object lock = new Object();
    private volatile int tagCounter;    
    /**
     * Built once from the settings' key index and the connection index; taggedResponsePattern
     * embeds it, so only lines that start with this prefix are matched as tagged replies.
     */
    private final String tagPrefix;
    /**
     * Decodes both response lines and literal bytes.
     */
    private final EncodingProvider textEncoding = EncodingProvider.getDefault();
    
    /**
     Initialize a new instance of  ImapSendReceiveWorker class
     
     @param transport Transport connection
    */
    public ImapSendReceiveWorker(ManagedConnection transport) {
        super(transport);
        tagPrefix = StringHelper.format(zbit.a(new byte[]{}),
                new Object[]{Integer.valueOf(transport.getSettings().getKeyIndex()), Integer.valueOf(transport.getConnectionIndex())});
        // Group 1 of this pattern is read as the reply's tag and group 2 as its status word in
        // readResponse.
        taggedResponsePattern = new PathSplitter(StringHelper.concat(new String[]{"^(", tagPrefix,
                zbit.a(new byte[]{})}), 0);
        // Group 1 of this pattern must hold the literal's byte count as an integer; readResponse
        // fails if it cannot be parsed.
        literalPattern = new PathSplitter(zbit.a(new byte[]{}), 0);
    }

    public final String getTagPrefix() {
        return tagPrefix;
    }
    
    
    private final PathSplitter taggedResponsePattern;
    private final PathSplitter literalPattern;
    
    /**
     * parseStatusCode returns a word's position in this table, so the order of the entries fixes
     * the numeric status codes that commands compare against.
     */
    private static final NameTable statusLookup = new NameTable("", "",
        zbit.a(new byte[]{}), zbit.a(new byte[]{}),
        zbit.a(new byte[]{}), zbit.a(new byte[]{}),
        zbit.a(new byte[]{}),
        zbit.a(new byte[]{}),
        zbit.a(new byte[]{}),
        zbit.a(new byte[]{}),
        zbit.a(new byte[]{}),
        zbit.a(new byte[]{}),
        zbit.a(new byte[]{}),
        zbit.a(new byte[]{}),
        zbit.a(new byte[]{}),
        zbit.a(new byte[]{}),
        zbit.a(new byte[]{}),
        zbit.a(new byte[]{}));
    
    
    public final ImapClientContext getTransport()
    {
        // Calls the superclass method, not the override below, so getConnectionInfo and
        // getTransport do not call each other without end.
        return (ImapClientContext)super.getConnectionInfo();
    }
    
    /** 
     generate next new command tag
     
     @return next imap command tag
    */
    public final String nextTag()
    {
        synchronized (lock)
        {
            // The counter is post-incremented inside the lock, so the first tag uses 0 and each
            // call after that uses the next integer.
            return StringHelper.format(zbit.a(new byte[]{}),
                    new Object[]{getTagPrefix(), Integer.valueOf(tagCounter++)});
        }
    }
    
    /** 
     Adds specified imap command to worker queue unless a command with the same tag is already queued
     
     @param request Imap command
    */
    @Override
    protected void enqueue(AsyncRequest request)
    {            
        // A null request is ignored and does not wake the writer.
        if (request == null)
        {
            return;
        }
        synchronized (queuedLock) 
        {
            boolean exists = false;
            // Every queued entry and the new request are cast to ImapCommand, so only IMAP
            // commands may be queued here; the whole list is scanned for a tag equal by ordinal
            // comparison.
            for (AsyncRequest queued : queuedRequests) 
            {                    
                if (StringHelper.equalsOrdinal(((ImapCommand)queued).getTag(), ((ImapCommand)request).getTag())) {
                    exists = true;
                }
                
            }
            // The duplicate check is needed because the sending loop enqueues a request again each
            // time it rewrites one that is not yet marked written.
            if (!exists)
            {
                queuedRequests.addItem(request);
            }
        }
        // Called even when the request was a duplicate.
        startWriter();
    }
    
    /** 
     Take a stored command by tag
     
     @param tag Imap tag
     
     @return Imap command
    */
    protected final ImapCommand takeCommandByTag(String tag){
        // Searches from the front and removes only the first command whose tag matches, using the
        // comparison mode given by CodePageUtils.getDefaultSize(); with no match the list is left
        // unchanged and null is returned.
        synchronized (queuedLock) {
            if (queuedRequests.size() > 0) 
            {
                for (int i = 0; i < queuedRequests.size(); i++) 
                {           
                    ImapCommand command = (ImapCommand) queuedRequests.get_Item(i);
                    if (StringHelper.equalsWith(tag, command.getTag(), CodePageUtils.getDefaultSize())) {
                        queuedRequests.removeAt(i);
                        return command;
                    }
                }
                return null;
            }
            return null;
        }
    }
    
    /** 
     sending loop: writes pending requests to the server
     
     @param stateObject Worker state
    */
    @Override
    protected void onRead(Object stateObject)
    {
        // Despite its name, this is the sending side: it takes pending requests, writes them and
        // moves them into the queued list that onWrite reads against.
        WorkerState state = (WorkerState)stateObject;
        AsyncRequest request = null;
        try 
        {
            while (!disposed)
            {
                try 
                {
                    do
                    {
                        // Ends the loop when cancellation has been both requested and carried out,
                        // or when the worker is disposed.
                        if (state.isCancellationRequested() && state.isCancelled() || this.isDisposed()) 
                        {
                            return;
                        }
                        request = dequeuePending();
                        if (request == null) 
                        {
                            // Resetting the event before waiting makes the loop sleep until it is
                            // signalled or 500 ms pass, so disposal and cancellation are checked
                            // at least twice a second.
                            writeEvent.reset();
                            writeEvent.waitOne(500);
                        }
                    } while (request == null);
                    
                    do
                    {
                        if (state.isCancellationRequested() && state.isCancelled())
                        {
                            return;
                        }
                        // Each request brings its own write timeout, set on the channel before it
                        // is written.
                        getTransport().getChannel().setWriteTimeout(request.getTimeout());
                        request.prepare();
                        request.refreshState();
                        if (!request.isWritten()) 
                        {
                            try 
                            {
                                // The request's lock is held only during write, and the finally
                                // block releases it even when write throws.
                                request.acquireLock();
                                // write request
                                request.write();
                            }
                            finally 
                            {
                                request.releaseLock();
                            }
                            request.refreshState();
                            // Adding the command to the queued list after writing it lets the
                            // receiving loop find it when its reply arrives.
                            enqueue(request);
                        }
                    } while (!request.isWritten());
                    
                    // Without pipelining, the loop blocks until this command completes, so only
                    // one command is on the wire at a time; with pipelining it moves on to the
                    // next pending request at once.
                    if (!PipeliningStatus.to_Boolean(getTransport().getSettings().getPipeliningStatus())) 
                    {
                        request.waitForCompletion();
                    }
                    request = null;
                }
                catch (ThreadAbortException tae)
                {
                    // A thread abort disposes the transport and ends the loop without completing
                    // the current request.
                    getTransport().dispose();
                    
                    return;
                }
                catch (IOException ioe)
                {
                    // An I/O error fails the current request, disposes the transport and ends the
                    // loop, because the connection can no longer be used.
                    completeRequest(request, ioe);
                    getTransport().dispose();
                    
                    return;
                }
                catch (TimeoutException e2)
                {
                    completeRequest(request, e2);
                    getTransport().dispose();
                    
                    // A timeout fails the request and disposes the transport like an I/O error,
                    // but the exception is rethrown to the caller.
                    throw e2;
                }
                catch (RuntimeException re)
                {
                    // Any other error fails only the current request; the loop goes on with the
                    // next one.
                    completeRequest(request, re);
                    
                }
            } // while
        }
        finally 
        {
            // Runs on every exit from the loop, whether by return or by exception.
            clearReader();
        }

    }
    
    /** 
     receiving loop: reads responses and hands them to the waiting commands
     
     @param stateObject Worker state
    */
    @Override
    protected void onWrite(Object stateObject){
        // Despite its name, this is the receiving side: it reads replies and matches them to
        // commands in the queued list.
        WorkerState state = (WorkerState)stateObject;
        try 
        {
            ImapCommand writtenCommand = null;
            
            while (!this.isDisposed()) 
            {
                ImapCommand cmd;
                do
                {                    
                    if (state.isCancellationRequested() && state.isCancelled() || this.isDisposed()) 
                    {
                        return;
                    }
                    
                    synchronized (queuedLock){
                        // Peeks at the head without removing it; the command is removed only after
                        // its reply has been matched below.
                        cmd = queuedRequests.size() > 0 ? (ImapCommand) queuedRequests.get_Item(0) : null;
                    }
                    if (cmd == null) 
                    {
                        readEvent.reset();
                        readEvent.waitOne(500);
                    }
                } while (cmd == null);
                
                // Logout and idle commands use a read that may stop on an untagged line, and their
                // reply is matched to the head of the queue rather than by tag.
                boolean nopWrapped = ArrayHelper.isInstanceOf(cmd, ImapLogoutCommand.class) || 
                        ArrayHelper.isInstanceOf(cmd, ImapIdleCommand.class);
                try 
                {                                        
                    // The read timeout comes from the command at the head, even though the reply
                    // read may belong to another queued command.
                    getTransport().getChannel().setReadTimeout(cmd.getTimeout());
                    ImapResponseLine[] lines = readResponse(nopWrapped, cmd);                           
                    if (lines != null && lines.length != 0) 
                    {
                        // readResponse puts the line that ended the read last, so that line
                        // decides which command the reply belongs to.
                        ImapResponseLine status = lines[lines.length - 1];
                        String tag = null;
                        if (!nopWrapped) 
                        {
                            // For normal commands, a reply that ends in an untagged line or has no
                            // tag is dropped; readResponse types are 0 for "+", 1 for "*" and 2
                            // for tagged lines.
                            if (status.getType() == 1 || StringHelper.isNullOrEmpty(status.getTag())
                                    || status.getType() == 0 && cmd == null) 
                            {
                                continue;
                            }
                            tag = status.getTag();
                        }
                        // A continuation goes to the head command, which stays in the queue so
                        // that its tagged completion can still be matched later.
                        if (status.getType() == 0) 
                        {
                            writtenCommand = cmd;
                            if (writtenCommand == null) 
                            {
                                continue;
                            }
                            writtenCommand.setResponse(lines);                                            
                        }
                        else 
                        {
                            // No-tag commands take the head of the queue, while tagged replies
                            // remove the queued command with the same tag; a reply for no known
                            // tag is dropped.
                            writtenCommand = tag == null ? (ImapCommand) dequeueQueued() : takeCommandByTag(tag);
                            if (writtenCommand == null) 
                            {
                                continue;
                            }
                            writtenCommand.setResponse(lines);                                            
                        }                                        
                        // Process, refresh and signal must run in this order, so that a caller
                        // woken by signal sees the parsed result and the final state.
                        writtenCommand.processResponse();
                        writtenCommand.refreshState();
                        writtenCommand.signal();                                        
                        writtenCommand = null;
                    }
                }
                catch (ThreadAbortException tae)
                {
                    getTransport().dispose();
                    throw tae;
                }
                catch (IOException ioe)
                {
                    // Fails the matched command if there is one, otherwise the peeked head
                    // command, before the transport is disposed and the error rethrown.
                    completeRequest(writtenCommand != null ? writtenCommand : cmd, ioe);
                    getTransport().dispose();
                    throw ioe;
                }
                catch (TimeoutException e3)
                {
                    completeRequest(writtenCommand != null ? writtenCommand : cmd, e3);
                    getTransport().dispose();
                    throw e3;                                            
                }
                catch (RuntimeException re)
                {
                    // Any other error fails only that command; reading goes on with the next
                    // reply.
                    completeRequest(writtenCommand != null ? writtenCommand : cmd, re);
                }                                        
            }
        } 
        finally 
        {
            clearWriter();
        }
        
    }
    
    /** 
     read response lines
     
     @param nopWrapped True to stop reading after an untagged line
     @param cmd Command for response reading
     
     @return Response lines
    */
    private ImapResponseLine[] readResponse(boolean nopWrapped, ImapCommand cmd)
    {
        boolean logout = false;
        // Each read takes at most 32768 bytes; bytes past the end of a line are passed back to the
        // transport with pushBack rather than dropped.
        byte[] buffer = new byte[32768];
        List<byte[]> literals = new List<byte[]>();
        ByteArrayOutputStream lineBuffer = new ByteArrayOutputStream();
        
        List<ImapResponseLine> result = new List<ImapResponseLine>();
        // Kept across reads, so a CR at the end of one chunk and an LF at the start of the next
        // still end the line.
        boolean previousIsCR = false;
        while (true) 
        {
            int read;
            try 
            {
                read = getTransport().read(buffer);
            }
            catch (AuthenticationException ae)
            {
                throw new ImapException("Unable to read data from the transport connection.", ae);
            }
            
            // A read of zero bytes is retried; it is not treated as end of stream.
            if (read == 0) 
            {
                continue;
            }
            
            boolean loaded = false;
            int bufferRead;
            // Stops at the first CRLF; bufferRead then points one past the LF, because the for
            // loop's increment runs before the exit test.
            for (bufferRead = 0; bufferRead < read && !loaded; bufferRead++)
            {
                byte b = buffer[bufferRead];
                lineBuffer.write(b);
                
                // Checking for the end of the line
                if (previousIsCR && b == 10) 
                {
                    loaded = true;
                }
                previousIsCR = (b == 13);
            }
            
            if (!loaded) 
            {
                continue;
            }
            
            // Example: 100 bytes read with the LF at index 39 gives bufferRead 40 and pushes back
            // the remaining 60 bytes.
            int restBuffer = read - bufferRead;
            if (restBuffer > 0) 
            {
                getTransport().pushBack(buffer, bufferRead, restBuffer);
            }
            
            String currentLine = textEncoding.getString(lineBuffer.toByteArray());
            
            // try to catch literals and load them from stream
            if (StringHelper.indexOfChar(currentLine, '{') > -1) 
            {
                // When the line ends in a literal header, the announced bytes are read raw, and
                // lineBuffer is kept so that the line after the literal is appended to it and both
                // are handled as one response line.
                ParseResult literalMatch = literalPattern.match(currentLine);
                if (literalMatch.isSuccess()) 
                {
                    // literal group
                    MatchGroup group = literalMatch.getGroups().get(1);
                    int[] length = {0};
                    boolean invalidLength = !IntegerHelper.tryParse(group.getValue(), length);
                    if (invalidLength)
                    {
                        throw new ImapException("Literal length parsing error: '{0}'", currentLine);
                    }
                    // Literals are collected in order and substituted into the line only after its
                    // final CRLF has arrived.
                    literals.addItem(readBytes(length[0]));
                    continue;
                }
            }
            
            // Reached only once the line is complete, so the next line starts in an empty buffer.
            lineBuffer.reset();
            
            // Removes the trailing two characters, the CRLF, from the line.
            String lineEnd = StringHelper.remove(currentLine, currentLine.length() - 2, 2);
            
            // merge line with literals
            String message = lineEnd;
            // The raw text stays in lineEnd for parsing, while message gets each literal
            // substituted in turn.
            for (byte[] literal : literals) {
                try 
                {
                    message = substituteLiteral(message, literal);
                }
                catch (RuntimeException re)
                {        
                    // A lenient command skips a literal that cannot be substituted; any other
                    // command rethrows the error.
                    if (cmd != null && cmd.isLenientParsing()) 
                    {
                        continue;
                    }
                    throw re;
                }
                
            }
            
            // parse response
            
            try
            {
                // untagged
                if (StringHelper.startsWith(lineEnd, "* ") ||
                        "*".equals(StringHelper.trim(lineEnd))) 
                {
                    // The status word is the second token only when there are at least three
                    // tokens; "* OK ready" gives "OK", while "* OK" gives null.
                    String[] output = StringHelper.split(lineEnd, ' ');                            
                    String statusInfo = null;
                    if (output.length > 2) 
                    {
                        statusInfo = output[1];
                    }
                    int status = parseStatusCode(statusInfo);
                    // The literals list is copied because the finally block clears the shared list
                    // after each line.
                    ImapResponseLine lineInfo = new ImapResponseLine("*", 1, status,
                                lineEnd, message, new List<byte[]>(literals));
                    
                    result.addItem(lineInfo);
                    
                    // Response status 4 marks the session as logging out and puts the transport
                    // into state 3.
                    if (lineInfo.getResponseStatus() == 4) 
                    {
                        logout = true;
                        getTransport().setState(3);
                    }
                    
                    
                    // Reading normally goes on past untagged lines until a tagged or continuation
                    // line arrives; it stops early only when the transport does not keep reading
                    // and the line ended a logout or the command is no-tag.
                    if (!getTransport().keepsReading() && logout ||
                            !getTransport().keepsReading() && nopWrapped) 
                    {
                        break;
                    }
                    continue;
                }
                if (StringHelper.startsWith(lineEnd, "+ ") 
                        || "+".equals(StringHelper.trim(lineEnd))) 
                {
                    // A continuation line has no tag, gets type 0 and status 16, and ends the read
                    // so that the waiting command can send more.
                    result.addItem(new ImapResponseLine("+", 0,
                            16, lineEnd, message, new List<byte[]>(literals)));
                    break;
                }
                // find the tag
                ParseResult match = taggedResponsePattern.match(lineEnd);
                
                if (!match.isSuccess()) 
                {
                    // A line that is neither untagged, nor a continuation, nor prefixed with this
                    // connection's tag is rejected instead of being matched to a command.
                    throw new ImapException("Imap server returned an invalid response: '{0}'", lineEnd);
                }
                
                String tagInfo = match.getGroups().get(1).getValue();
                
                // extract return status
                int status = parseStatusCode(match.getGroups().get(2).getValue());
                
                result.addItem(new ImapResponseLine(tagInfo, 2, status, lineEnd,
                        message, new List<byte[]>(literals)));
            }
            finally {
                // Also runs on the continue and break above, so no literal carries over into the
                // next line.
                literals.clear();
            }
            break;
        } // end while
        
        // The array holds zero or more untagged lines followed by the line that ended the read.
        return result.toArray(new ImapResponseLine[0]);
    }
    
    /** 
     merge literal with line
     
     @param line Response line without literal
     @param literal Literal
     
     @return Merged response line
    */
    static String substituteLiteral( String line, byte[] literal) 
    {
        // Uses the default encoding, the same one each worker instance keeps in textEncoding.
        return substituteLiteral(EncodingProvider.getDefault(), line, literal);
    }
    
    /** 
     merge literal with line
     
     @param textEncoding Text encoding
     @param line Response line without literal
     @param literal Literal
     
     @return Merged response line
    */
    static String substituteLiteral(EncodingProvider textEncoding, String line, byte[] literal) {
        TextBuilder result = new TextBuilder();
        int start = 0;
        if (literal != null && literal.length > 0) 
        {
            // The literal is decoded, its encoded words are expanded, each double quote inside it
            // is replaced, and the result is wrapped in quotes below.
            String literalMessage = StringHelper.replace(MailAddressParser.decodeEncodedWords(textEncoding.getString(literal)), "\"", zbit.a(new byte[]{}));
            // The marker searched for is built from the literal's byte count, so each literal
            // replaces the first marker that shows its own length.
            String literalLength = StringHelper.format(zbit.a(new byte[]{}),
                    new Object[]{Integer.valueOf(literal.length)});
            
            int index = StringHelper.indexOf(line, literalLength, start);
            if (index == -1) 
            {
                // Fails when the line does not contain the marker; readResponse rethrows this
                // unless the command is lenient.
                throw new ImapException("Index out of range: {0}",
                        StringHelper.concat(new String[] { literalLength, zbit.a(new byte[]{}), line }));
            }
            
            int length = index - start;
            if (length > 0) 
            {
                result.append(StringHelper.substring(line, start, length));
            }
            // inject literal
            result.append(StringHelper.concat(new String[] { "\"", literalMessage, "\"" }));
            
            // Example: a line of length 40 with the marker at index 12 and a marker of length L
            // keeps characters 0 to 11, then the quoted literal, then the 28 - L characters that
            // follow the marker.
            int end = start + length + literalLength.length();
            
            int endLength = line.length() - end;
            
            if (endLength > 0) 
            {
                result.append(StringHelper.substring(line, end, endLength));
            }
        }            
        else 
        {
            // A null or empty literal leaves the line unchanged.
            result.append(line);
        }
        return result.toString();
    }
    
    /** 
     read byte array from the stream
     
     @param length Byte array length
     
     @return Byte array
    */
    private byte[] readBytes(int length) {
        
        // A length of zero or less returns an empty array without reading.
        if (length < 1) 
        {
            return new byte[0];
        }
        // The buffer is no larger than the literal, so a small literal does not cause a 32768-byte
        // read.
        byte[] buffer = new byte[Math.min(length, 32768)];
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        int bytesRead = 0;
        int read = 0;
        int literalRead = 0;
        while (bytesRead < length) 
        {            
            try
            {
                read = getTransport().read(buffer);                
            }
            catch (AuthenticationException ae)
            {
                throw new ImapException("Unable to read data from the transport connection.", ae);
            }
            if (read == 0) 
            {
                continue;
            }
            
            // Copying stops at the literal's length even inside a chunk, so bytes past the literal
            // stay in the buffer.
            for (literalRead = 0; literalRead < read && bytesRead < length; literalRead++, bytesRead++)
            {
                result.write(buffer[literalRead]);
            }
        }
        
        // Only the last read can overrun; example: a 10-byte literal and a 25-byte read copy 10
        // bytes and pass the other 15 to pushBack for the line reader.
        int restBuffer = read - literalRead;
        if (restBuffer > 0) 
        {
            getTransport().pushBack(buffer, literalRead, restBuffer);
        }
        return result.toByteArray();
    }
    
    /** 
     parse status code
     
     @param statusCodeInfo Status code from response line
     
     @return Status code
    */
    private int parseStatusCode(String statusCodeInfo)
    {
        if (statusCodeInfo == null)
        {
            statusCodeInfo = "";
        }
        // The word is upper-cased first, so the lookup ignores case.
        switch (statusLookup.indexOf(StringHelper.toUpper(statusCodeInfo)))
        {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
            case 8:
                return 8;
            case 9:
                return 9;
            case 10:
                return 10;
            case 11:
                return 11;
            case 12:
                return 12;
            case 13:
                return 13;
            case 14:
                return 14;
            case 15:
                return 15;

            default:
                // A word that is not in the table gets code 16, the same code readResponse gives
                // continuation lines.
                return 16;
        }
    }
    
	@Override
	public ManagedConnection getConnectionInfo() {
		// Returns the context as ImapClientContext through getTransport, which calls the
		// superclass method and so does not come back here.
		return getTransport();
	}
}
