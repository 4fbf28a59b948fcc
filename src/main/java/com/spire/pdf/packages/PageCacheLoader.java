/*
 * Resolves a host label into a FieldSpec of name, aliases and addresses by sending query packets
 * to a name server on port 53 and matching each reply to its pending request by a random id. The
 * constructor runs initialize before configureEngine, which connects to the first server found and
 * starts receiving. processRequest and submitAsync check the label and either answer locally or
 * send a query. handleResponse re-arms the receive, finds the request in entries, validates the
 * reply, then retries or notifies the listener. A per-request timer calls releaseEntry, which
 * resends once and then gives up.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.ObjectModel.ReadOnlyCollection;

import java.security.SecureRandom;

public final class PageCacheLoader implements Disposable
{

    public PageCacheLoader()
    {
        initialize();
        configureEngine();
    }

    public boolean processRequest(EventfulNode target)
    {
        if (target == null)
        {
            throw new NullArgumentException(StringDecoder.decode(""));
        }
        if (target.getLabel() == null)
        {
            throw new NullArgumentException(TextDecoder.decode(""));
        }
        if (target.getLabel().length() > 0xff)
        {
            throw new ArgumentException2(StringDecoder.decode(""));
        }

        target.reset(1);
        String name = target.getLabel();

        // An empty label never reaches the network: markEmpty fills in the loopback answer and
        // false is returned.
        if ("".equals(name))
        {
            markEmpty(target);
            return false;
        }

        boolean siaTry = false;
        IpAddress[] siaTryOut = new IpAddress[1];
        siaTry = IpAddress.tryParse(name, siaTryOut);
        IpAddress content = siaTryOut[0];

        if (siaTry)
        {
            FieldSpec newField = new FieldSpec();
            newField.setName(name);
            newField.setAliases(noStrings);
            newField.setElements(new IpAddress[] {content});

            target.setParent(newField);
            // A non-null block marks this as a reverse lookup; handleResponse and validateResponse
            // use it to choose retry and error handling.
            target.block = content;
            transmit(target, true);
        }
        else
        {
            sendDirect(target, true);
            return true;
        }

        return true;
    }

    /**
     * Runs on each completed receive. The remote endpoint is read before endReceive. A failing
     * endReceive is only logged and leaves len at 0, so the packet matches no request.
     */
    private void handleResponse(AsyncResult response)
    {
        if (disposed)
        {
            return;
        }

        int len = 0;
        PayloadBase srcAddress = codec.getRemoteEndPoint();

        try
        {
            len = codec.endReceive(response);
        }
        catch (RuntimeException ex)
        {
            ConsoleStreams.getError().writeLine(ex);
        }

        // The next receive starts before this reply is handled, so the socket keeps listening.
        // Each receive uses its own 512-byte array, which comes back here as the result's value.
        writeHeader();
        Byte[] buffer = VariantConverter.convert(response.getValue(), Byte[].class);

        if (len > 12)
        {
            RecordSet unpacked = new RecordSet(buffer, len);
            // The reply's id is the header field read by getLength. The entry is removed under the
            // lock, so a later duplicate reply or the timer finds nothing pending.
            int unpackedId = VariantConverter.toInt(unpacked.getHeader().getLength(), 8);
            EventfulNode request = null;

            synchronized (entries)
            {
                EventfulNode[] entry = new EventfulNode[1];
                boolean removeTry = entries.tryGetValue(unpackedId, entry);
                request = entry[0];

                if (removeTry)
                {
                    entries.removeItemByKey(unpackedId);
                }
            }

            if (request != null)
            {
                TaskScheduler tmr = request.scheduler;
                if (tmr != null)
                {
                    // An answer arrived, so the request's timeout is stopped.
                    tmr.schedule(Timeout.INFINITE, Timeout.INFINITE);
                }

                try
                {
                    validateResponse(request, unpacked, srcAddress);
                }
                catch (RuntimeException ex)
                {
                    // Any exception from validation ends the request with state -1 and the
                    // exception's message as its label.
                    request.setState(-1);

                    request.setLabel(ex.getMessage());
                }

                FieldSpec parent = request.getParent();

                // a failed lookup by block is sent again by name
                boolean retry = request.getState() != 0 && request.block != null
                            && parent != null && parent.getName() != null;

                // The retry asks for the parent's name with a fresh id and a new 5-second timeout.
                // Clearing block first means a second failure notifies the listener instead of
                // retrying again.
                if (retry)
                {
                    request.block = null;
                    sendNamed(request, parent.getName(), true);
                    request.scheduler.schedule(5000, Timeout.INFINITE);
                }
                else
                {
                    request.notifyListener(this);
                }
            }
        }

        onComplete(buffer);
    }

    /**
     * Timer callback for a request whose 5-second wait ran out. If its id is no longer in entries,
     * the reply already arrived and nothing happens; a different object under the same id throws.
     * limit rises on each timeout. While it is at most 1, the query is resent by label with the
     * same id, which still maps to this request. After that, the request ends with state 8 and the
     * listener is notified.
     */
    private void releaseEntry(Object callbackObject)
    {
        EventfulNode request = (EventfulNode) callbackObject;
        EventfulNode check = null;

        synchronized (entries)
        {
            EventfulNode[] entry = new EventfulNode[1];
            int key = VariantConverter.toInt(request.capacity, 8);

            boolean notfound = !entries.tryGetValue(key, entry);
            check = entry[0];

            if (notfound)
            {
                return;
            }

            if (request != check)
            {
                throw new com.spire.ms.System.Exception(StringDecoder.decode(""));
            }

            request.limit++;

            if (VariantConverter.toUnsignedShortAsInt(request.limit, 8) > 1)
            {
                request.setState(8);
                request.notifyListener(this);
            }
            else
            {
                sendDirect(request, false);
            }
        }
    }

    private void onComplete(Byte[] buffer)
    {
    }

    /**
     * Claims an id for a request. If the id is already pending, it returns false without changing
     * entries, so sendRequest draws again.
     */
    private boolean tryAdd(QueryPacket pduToSend, EventfulNode request)
    {
        synchronized (entries)
        {
            if (entries.containsKey(
                VariantConverter.toInt(pduToSend.getHeader().getLength(), 8)))
            {
                return false;
            }
            entries.set_Item(VariantConverter.toInt(pduToSend.getHeader().getLength(), 8), request);
            return true;
        }
    }

    /**
     * Builds a reverse-lookup query: the key name comes from formatKey applied to block, and the
     * query has type pdfCode12 and class 1.
     */
    private void transmit(EventfulNode target, boolean addr)
    {
        String name = formatKey(target.block);
        QueryPacket pduToSend = createKey(name, PdfTokenCodes.pdfCode12, 1);
        sendRequest(target, pduToSend, addr);
    }

    /**
     * Checks a matched reply and fills the request's parent; each failing check sets a state and a
     * label, then returns. A nonzero response code or an empty answer list sets a state only for
     * forward lookups (block null); reverse lookups are left to the retry by name in
     * handleResponse. Replies must come from port 53, have status bit 7 set, a depth of at most 1,
     * and exactly one mark of type pdfCode1, pdfCode28 or pdfCode12 with class 1.
     */
    private void validateResponse(EventfulNode request, RecordSet response, PayloadBase remoteAddress)
    {

        int responseCode = response.getHeader().getInfoNibble();

        if (responseCode != 0)
        {
            boolean badError = request.block == null;

            if (badError)
            {
                request.setState(responseCode);
            }

            return;
        }

        AddressedPayload addr = (AddressedPayload) remoteAddress;

        if (addr.getPort() != 53)
        {
            request.setState(6);

            request.setLabel(TextDecoder.decode(""));

            return;
        }

        PacketHeader header = response.getHeader();

        if (!header.isStatusBit7())
        {
            request.setState(6);

            request.setLabel(StringDecoder.decode(""));

            return;
        }

        if (VariantConverter.toUnsignedShortAsInt(header.getDepth(), 8) > 1)
        {
            request.setState(6);

            request.setLabel(TextDecoder.decode(""));

            return;
        }

        ReadOnlyCollection queries = response.getMarks();

        if (queries.size() != 1)
        {
            request.setState(6);

            request.setLabel(StringDecoder.decode(""));

            return;
        }

        Mark query = (Mark) queries.get_Item(0);

        if (query.getType() != PdfTokenCodes.pdfCode1
            && query.getType() != PdfTokenCodes.pdfCode28
            && query.getType() != PdfTokenCodes.pdfCode12)
        {
            request.setState(6);

            request.setLabel(StringFormatter.format(TextDecoder.decode(""), EnumBase.getName(PdfTokenCodes.class, query.getType())));

            return;
        }

        if (query.getQueryClass() != 1)
        {
            request.setState(6);

            request.setLabel(StringFormatter.format(StringDecoder.decode(""), EnumBase.getName(IntegerCodeTable.class, query.getQueryClass())));

            return;
        }

        ReadOnlyCollection answers = response.getSpans();

        if (answers.size() == 0)
        {
            boolean badFail = request.block == null;

            if (badFail)
            {
                request.setState(3);

                request.setLabel(TextDecoder.decode(""));
            }

            return;
        }

        List<String> aliases = null;
        java.lang.Iterable<OpenTypeTable> records = answers;
        java.util.Iterator<OpenTypeTable> recordsEnumerator = records.iterator();
        List<IpAddress> nested = null;

        // Only records with encoding id 1 count. Platform ids 1 and 28 add an address and 5 adds
        // an alias. A record with id 12 names the parent directly and ends validation, so the
        // parent must already exist, as it does for reverse lookups.
        while (recordsEnumerator.hasNext())
        {
            OpenTypeTable r = recordsEnumerator.next();

            if (r.getEncodingId() != 1)
            {
                continue;
            }

            if (r.getPlatformId() == 1
                || r.getPlatformId() == 28)
            {

                if (nested == null)
                {
                    nested = new List<IpAddress>();
                }

                nested.addItem(((AddressRecord) r).getAddress());
            }
            else
            {
                if (r.getPlatformId() == 5)
                {
                    if (aliases == null)
                    {
                        aliases = new List<String>();
                    }

                    aliases.addItem(((CmapTable) r).getDigest());
                }
                else
                {
                    if (r.getPlatformId() == 12)
                    {
                        FieldSpec pointer = request.getParent();

                        pointer.setName(((CmapTable) r).getDigest());
                        pointer.setAliases(aliases == null ? noStrings : (String[]) aliases.toArray(new String[0]));
                        pointer.setElements(noSymbols);

                        return;
                    }
                }
            }

        }

        FieldSpec pointer = request.getParent();
        if (pointer == null)
        {
            pointer = new FieldSpec();
        }

        // With no name known, the first alias becomes the name: aliases [a, b] give name a and
        // aliases [b].
        if (pointer.getName() == null && aliases != null && aliases.size() > 0)
        {
            pointer.setName(aliases.get_Item(0));
            aliases.removeAt(0);
        }

        pointer.setAliases(aliases == null ? noStrings : (String[]) aliases.toArray(new String[0]));
        pointer.setElements(nested == null ? noSymbols : (IpAddress[]) nested.toArray(new IpAddress[0]));
        request.setParent(pointer);

        // The identity comparison with noSymbols works because nested is either null, which gives
        // noSymbols, or holds at least one address.
        boolean issue = ((query.getType() == PdfTokenCodes.pdfCode1 || query.getType() == PdfTokenCodes.pdfCode28)
                     && pointer.getElements() == noSymbols);

        if (issue)
        {
            request.setState(3);

            request.setLabel(StringDecoder.decode(""));

            return;

        }
        else
        {
            // A reverse query that produced no name ends with state 3.
            if (query.getType() == PdfTokenCodes.pdfCode12 && pointer.getName() == null)
            {
                request.setState(3);

                request.setLabel(TextDecoder.decode(""));

                return;
            }
        }

    }

    /**
     * Answers an empty label locally with the loopback address, state 0 and no aliases, without
     * sending anything.
     */
    private void markEmpty(EventfulNode target)
    {
        FieldSpec pointer = new FieldSpec();
        pointer.setName(TextDecoder.decode(""));
        pointer.setElements(new IpAddress[] {IpAddress.IPV4_LOOPBACK});
        pointer.setAliases(noStrings);

        target.setState(0);
        target.setParent(pointer);
    }

    /**
     * Sends a forward query by name with type pdfCode1 and class 1; includeBytes decides whether a
     * new id is drawn.
     */
    private void sendNamed(EventfulNode target, String name, boolean includeBytes)
    {
        QueryPacket pduToSend = createKey(name, PdfTokenCodes.pdfCode1, 1);
        sendRequest(target, pduToSend, includeBytes);
    }

    private void sendDirect(EventfulNode target, boolean inclAddr)
    {
        sendNamed(target, target.getLabel(), inclAddr);
    }

    /**
     * Writes the address bytes in reverse order, each through the same format pattern, then
     * appends a fixed suffix. A 4-byte address gives four formatted parts, from the last byte to
     * the first.
     */
    public static String formatKey(IpAddress key)
    {
        byte[] bytes = key.getBytes();
        TextBuilder formated = new TextBuilder(28);

        for (int i = ArrayUtil.wrap(bytes).getLength() - 1; i >= 0; i--)
        {
            formated.appendFormat(StringDecoder.decode(""), new Object[] {VariantConverter.box(bytes[i])});
        }
        formated.append2(TextDecoder.decode(""));
        return formated.toString();
    }

    /**
     * Assigns an id, arms the timeout and sends the packet. With addKey, ids are drawn until
     * tryAdd accepts one, and the id is saved in capacity for the timer. Otherwise the saved id is
     * reused, which keeps a resend matched to the same entry.
     */
    private void sendRequest(EventfulNode target, QueryPacket pduToSend, boolean addKey)
    {
        if (addKey)
        {
            int i = 0;

            // pick a random id that is not pending yet
            while (true)
            {
                i++;
                // 1 + nextInt(0xfffd) draws a value from 1 to 0xfffd.
                pduToSend.getHeader().setLength(VariantConverter.toUnsignedShortAsInt(1 + idSource.nextInt(0xfffe - 1), 9));

                if (tryAdd(pduToSend, target))
                {
                    target.capacity = pduToSend.getHeader().getLength();
                    break;
                }

                // The counter rises before each draw, so 501 collisions in a row raise the
                // exception.
                if (i > 500)
                {
                    throw new InvalidOperationException2(TextDecoder.decode(""));
                }
            }
        }
        else
        {
            pduToSend.getHeader().setLength(target.capacity);
        }

        // Each request has one timer, created on the first send with the request as its state;
        // later sends only restart it at 5000 ms with no repeat.
        if (target.scheduler == null)
        {
            target.scheduler = new TaskScheduler(completionHandler, target, 5000, Timeout.INFINITE);
        }
        else
        {
            target.scheduler.schedule(5000, Timeout.INFINITE);
        }

        // Only the packet's length is sent, not the whole converted buffer.
        byte[] buffer = toPrimitiveBytes(pduToSend.getBuffer());
        codec.beginSend(buffer, 0, pduToSend.getLength(), 0, null, null);
    }

    /**
     * Unboxes element by element; a null element throws NullPointerException.
     */
    private byte[] toPrimitiveBytes(Byte[] ary)
    {
        int intermediateIndex = 0;
        byte[] retval = new byte[ary.length];

        for (byte b : ary)
        {
            retval[intermediateIndex++] = b;
        }

        return retval;
    }

    public static QueryPacket createKey(String name, int type, int clazz)
    {
        return new QueryPacket(name, type, clazz);
    }

    private byte[] allocateBuffer()
    {
        byte[] result;

        result = new byte[512];

        return result;
    }

    /**
     * Starts one asynchronous receive into a fresh 512-byte array. The array is passed as the
     * state, so handleResponse can read the data back from the result.
     */
    private void writeHeader()
    {
        byte[] buffer = allocateBuffer();

        codec.beginReceive(buffer, 0, ArrayUtil.wrap(buffer).getLength(), 0, responseCallback, buffer);
    }

    // The name servers asked: the system's IPv4 servers, or the addresses the setting pdf.dns.servers
    // names (comma-separated, for example 127.0.0.1), each on port 53.
    private void initialize()
    {
        java.util.List<String> servers;
        String configured = System.getProperty("pdf.dns.servers");
        if (configured != null && configured.trim().length() > 0)
        {
            servers = java.util.Arrays.asList(configured.trim().split("\\s*,\\s*"));
        }
        else
        {
            servers = sun.net.dns.ResolverConfiguration.open().nameservers();
        }

        List<AddressedPayload> endpoints = new List<AddressedPayload>();
        for (String server : servers)
        {
            IpAddress[] address = new IpAddress[1];
            // Only entries that parse and have address family 2 are kept, and a repeated server is
            // added once.
            if (!IpAddress.tryParse(server, address) || address[0].getAddressFamily() != 2)
            {
                continue;
            }
            AddressedPayload endpoint = new AddressedPayload(address[0], 53);
            if (!endpoints.contains(endpoint))
            {
                endpoints.addItem(endpoint);
            }
        }
        initialTokens = endpoints.toArray(new AddressedPayload[0]);
    }

    /**
     * Binds the socket to any local address on port 0 and connects it to the first endpoint only,
     * so every query goes to that server, then starts listening. It needs initialize to have found
     * at least one server.
     */
    private void configureEngine()
    {
        codec = new PdfDocumentRef(2,
                2,
                17);

        codec.setBlocking(true);
        codec.bind(new AddressedPayload(IpAddress.IPV4_ANY, 0));
        codec.connect(initialTokens[0]);

        writeHeader();
    }

    /**
     * Like processRequest, but it resets the target with 2 and answers address literals locally
     * with no query, returning false. True therefore means a query by name is on its way.
     */
    public boolean submitAsync(EventfulNode target)
    {
        if (target == null)
        {
            throw new NullArgumentException(StringDecoder.decode(""));
        }
        if (target.getLabel() == null)
        {
            throw new NullArgumentException(TextDecoder.decode(""));
        }
        if (target.getLabel().length() > 0xff)
        {
            throw new ArgumentException2(StringDecoder.decode(""));
        }

        target.reset(2);
        String name = target.getLabel();

        if ("".equals(name))
        {
            markEmpty(target);
            return false;
        }

        boolean siaTry = false;
        IpAddress[] siaTryOut = new IpAddress[1];
        siaTry = IpAddress.tryParse(name, siaTryOut);
        IpAddress content = siaTryOut[0];

        if (siaTry)
        {
            FieldSpec newField = new FieldSpec();
            newField.setName(name);
            newField.setAliases(noStrings);
            newField.setElements(new IpAddress[] {content});

            target.setParent(newField);
        }
        else
        {
            sendDirect(target, true);
            return true;
        }

        return false;

    }

    public void close()
    {
        dispose();
    }

    /**
     * 释放 SpirePdf.Packages.PageCacheLoader 类使用的所有资源。
     */
    @Override
    public void dispose()
    {
        // The flag makes repeated calls harmless and makes handleResponse ignore receives that
        // complete after the socket is closed.
        if (!disposed)
        {
            disposed = true;
            if (codec != null)
            {
                codec.close();
                codec = null;
            }
        }
    }

    /**
     * Pending requests by id. Sends, reply handling and timeouts all use it, so every access locks
     * on the dictionary.
     */
    private Dictionary<Integer, EventfulNode> entries = new Dictionary<Integer, EventfulNode>();
    private static final SecureRandom idSource = new SecureRandom();
    private AsyncCallback2 responseCallback = new AsyncCallback2()
    {

        @Override
        public void invoke(PdfFuture ar)
        {
            dispatchResponse(PageCacheLoader.this, (AsyncResult) ar);
        }

    };
    private PdfDocumentRef codec;
    private TimerCallback completionHandler = new TimerCallback()
    {
        @Override
        public void onCallback(Object value)
        {
            dispatchCallback(PageCacheLoader.this, value);
        }
    };
    private boolean disposed;

    /**
     * Shared empty results; validateResponse compares element arrays with noSymbols by identity.
     */
    public static String[] noStrings = new String[0];
    public static IpAddress[] noSymbols = new IpAddress[0];


    private AddressedPayload[] initialTokens;


    public static void dispatchResponse(final PageCacheLoader that, AsyncResult ar)
    {
        that.handleResponse(ar);
    }

    public static void dispatchCallback(final PageCacheLoader that, Object state)
    {
        that.releaseEntry(state);
    }

}
